/*
 * Takes one waypoint through save, find, list, live observation, edit and delete on the DbFixture
 * repository, waiting on callbacks with await and on LiveData with awaitLive.
 */
package com.belridex.tracker.data.repository

import com.belridex.tracker.app.room.Waypoint
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class WaypointRepositoryTest {
    private val f = DbFixture()
    private val repo = f.waypointRepository

    @After
    fun close() = f.appDatabase.getDatabase().close()

    @Test
    fun waypointIsSavedFoundListedAndObserved() {
        val waypoint = Waypoint("Summit", 46.5, 7.25, 2950f, 1234L).apply { description = "top" }
        // Saving fills in waypoint.id, and the later lookups use that id.
        assertTrue(await<Boolean> { repo.saveWaypoint(waypoint, it) })
        val id = waypoint.id!!

        assertEquals(waypoint, await<Waypoint> { repo.findWaypoint(id, it) })
        assertEquals(listOf("Summit"), await<List<Waypoint>> { repo.loadAll(it) }.map { it.title })

        val live = repo.getLiveWaypoint(id)
        // The same LiveData is reused throughout: it must show the saved title, then the edited
        // one after the second save, and null once the waypoint is deleted.
        awaitLive(live) { it?.title == "Summit" }
        waypoint.title = "Summit (edited)"
        assertTrue(await<Boolean> { repo.saveWaypoint(waypoint, it) })
        val seen = awaitLive(live) { it?.title == "Summit (edited)" }!!
        assertEquals(46.5, seen.getLatitude(), 1e-6)
        assertEquals(listOf(id), awaitLive(repo.getAllWaypoints()) { it?.size == 1 }!!.map { it.id })

        // the list's delete action
        await<Unit> { done -> repo.deleteWaypoint(id) { done(Unit) } }
        assertNull(awaitLive(live) { it == null })
    }
}
