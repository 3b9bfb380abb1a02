/*
 * Drives MainActivity, launched from the app's launcher intent, through the backup and restore
 * menu items and the restore picker dialog. Background work reports back on the main looper, so
 * every wait loop idles that looper, sleeps 5 ms and gives up after 10 s. Success and failure are
 * read from the activity's message row.
 */
package com.belridex.tracker.injection.presenters

import android.Manifest
import android.content.DialogInterface
import android.os.Looper
import android.preference.PreferenceManager
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.belridex.tracker.AppConfig
import com.belridex.tracker.AppPreferences
import com.belridex.tracker.R
import com.belridex.tracker.StartApp
import com.belridex.tracker.presentation.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

/** J9: the Home menu backs the database up to a file, and the restore picker lists and restores it. */
@RunWith(RobolectricTestRunner::class)
class BackupRestoreTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Backups are written to, and listed from, this folder under the app's storage path.
     */
    private val backups = File(AppConfig(app).getStoragePath(), "backup")
    private lateinit var activity: MainActivity

    @Before
    fun start() {
        // Quick help is switched off and the permissions are granted before launch, so the
        // activity has both from its first start.
        AppPreferences(PreferenceManager.getDefaultSharedPreferences(app)).isQuickHelp = false
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_BACKGROUND_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        activity = StartApp.launch(app.packageManager.getLaunchIntentForPackage(app.packageName)!!) as MainActivity
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** The message row's text once it shows [expected] (the Rx work ends on the main looper). */
    private fun awaitMessage(expected: String) {
        val deadline = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < deadline) {
            idle()
            val row = activity.findViewById<View>(R.id.messageLayout)
            // The row must be visible and its text must match, so an earlier message with other
            // text does not end the wait.
            if (row.visibility == View.VISIBLE &&
                activity.findViewById<TextView>(R.id.messageText).text.toString() == expected) return
            Thread.sleep(5)
        }
        throw AssertionError("no message \"$expected\" within 10 s")
    }

    private fun openPicker(): AlertDialog {
        shadowOf(activity).clickMenuItem(R.id.restoreMenuItem)
        idle()
        // The picker is looked up by its fragment tag once idling has run the fragment
        // transaction.
        val picker = activity.supportFragmentManager.findFragmentByTag("restore_database_dialog") as BackupDialogFragment
        return picker.dialog as AlertDialog
    }

    @Test
    fun backupWritesAFileThatThePickerListsAndRestores() {
        shadowOf(activity).clickMenuItem(R.id.backupMenuItem)
        val deadline = System.currentTimeMillis() + 10_000
        // Polls for the .db file the backup writes, because the completion message names that
        // file.
        while (backups.list().orEmpty().none { it.endsWith(".db") }) {
            assertTrue("a backup file within 10 s", System.currentTimeMillis() < deadline)
            idle()
            Thread.sleep(5)
        }
        val name = backups.list()!!.single { it.endsWith(".db") }
        awaitMessage(app.getString(R.string.backup_completed, name))

        val picker = openPicker()
        // The single backup is the only entry, and selecting it and pressing OK restores it and
        // closes the dialog.
        assertEquals(1, picker.listView.count)
        assertEquals(name, picker.listView.adapter.getItem(0))
        picker.listView.performItemClick(picker.listView, 0, 0)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        awaitMessage(app.getString(R.string.restore_completed))
        assertFalse(picker.isShowing)
    }

    @Test
    fun okWaitsForAChoiceAndAFileThatIsNoBackupIsReported() {
        backups.mkdirs()
        // A .db file holding plain text is listed, but restoring it reports restore_error.
        File(backups, "notes.db").writeText("not a database")
        val picker = openPicker()
        // Pressing OK before any entry is chosen leaves the picker open.
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        assertTrue(picker.isShowing)

        picker.listView.performItemClick(picker.listView, 0, 0)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        awaitMessage(app.getString(R.string.restore_error))
        assertFalse(picker.isShowing)
    }

    @Test
    fun withNoBackupsThePickerSaysSoAndOkCloses() {
        // Empties the backup folder so the picker shows its empty-folder message, after which OK
        // just closes it.
        backups.listFiles()?.forEach { it.delete() }
        val picker = openPicker()
        assertEquals(app.getString(R.string.source_folder_empty),
            picker.findViewById<TextView>(android.R.id.message)!!.text.toString())
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        assertFalse(picker.isShowing)
    }
}
