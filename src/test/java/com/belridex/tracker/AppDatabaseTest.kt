/*
 * Checks database backup and restore against the fixture's database: restoring a backup brings
 * back a track deleted after it was taken, and a file that is not a database is refused while the
 * data stays. Each test saves a track first and later reads its title back through the track DAO
 * inside offMain.
 */
package com.belridex.tracker

import com.belridex.tracker.app.room.Track
import com.belridex.tracker.data.repository.DbFixture
import com.belridex.tracker.data.repository.await
import com.belridex.tracker.data.repository.offMain
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

@RunWith(RobolectricTestRunner::class)
class AppDatabaseTest {
    /**
     * JUnit builds a new instance for each test, so each test gets its own fixture.
     */
    private val f = DbFixture()
    private val db = f.appDatabase

    @After
    fun close() = db.getDatabase().close()

    /**
     * Null when no track has that id, which is how the deleted state is checked.
     */
    private fun title(id: Long) = offMain { db.getDatabase().trackDao().getTrackById(id)?.title }

    @Test
    fun backupIsRestored() {
        val id = await<Long> { f.trackRepository.saveTrack(Track("before backup"), it) }
        // backup passes the new file's name to its callback; the error callback rethrows, so a
        // failed backup surfaces as an exception.
        val name = await<String> { cb -> db.backup(cb) { throw it } }
        assertTrue(File("${f.appConfig.getStoragePath()}/backup/$name").isFile)
        assertTrue(name.endsWith(".db"))

        // Deleting before restoring means the title read after the restore can only come from the
        // backup.
        assertEquals(true, await<Boolean> { f.trackRepository.deleteTrack(id, it) })
        assertNull(title(id))
        await<Unit> { done -> db.restoreFromBackup(name, { done(Unit) }) { throw it } }
        assertEquals("before backup", title(id))
    }

    @Test
    fun aFileThatIsNoBackupIsRefusedAndTheDatabaseKept() {
        val id = await<Long> { f.trackRepository.saveTrack(Track("kept"), it) }
        // Written to the folder that backup() uses, under a .db name, so only its content can make
        // the restore refuse it.
        File("${f.appConfig.getStoragePath()}/backup/notes.db").writeText("not a database")

        // Here await completes through the error callback; the success callback throws, so an
        // accepted file fails the test.
        await<Throwable> { db.restoreFromBackup("notes.db", { throw AssertionError("restored") }, it) }
        assertEquals("kept", title(id))
    }
}
