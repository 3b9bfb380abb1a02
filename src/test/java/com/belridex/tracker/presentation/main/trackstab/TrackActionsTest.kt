/*
 * Covers the long-press action mode of the Tracks tab's recorded list. Each test stores tracks
 * through TracksTab before starting the app, long-presses a row, picks an action item and confirms
 * with the dialog's positive button, then checks both the list rows and the database read back
 * through query. The action mode is read from BaseTracksListFragment's private actionMode field by
 * reflection, so the tests depend on that field's name.
 */
package com.belridex.tracker.presentation.main.trackstab

import android.content.DialogInterface
import android.widget.EditText
import com.belridex.tracker.R
import com.belridex.tracker.model.types.TrackType
import com.belridex.tracker.presentation.main.editTrack.EditTrackDialog
import com.belridex.tracker.presentation.main.trackstab.lists.common.BaseTracksListFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.belridex.tracker.presentation.main.trackstab.TracksTab.lists
import com.belridex.tracker.presentation.main.trackstab.TracksTab.query
import com.belridex.tracker.presentation.main.trackstab.TracksTab.titles
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** J14: a long press on a track offers delete (the track goes with its segments and points) and edit. */
@RunWith(RobolectricTestRunner::class)
class TrackActionsTest {

    @Test
    fun deleteRemovesTheTrackWithItsSegmentsAndPoints() {
        // store returns each track's id; with the default of 6 points each track has two segments.
        val gone = TracksTab.store("Morning run", TrackType.TRACK)
        val kept = TracksTab.store("Evening ride", TrackType.TRACK)
        val activity = TracksTab.start()
        val recorded = lists(activity)[0]

        longPressAndPick(recorded, "Morning run", R.id.deleteTrack)
        tapDialogButton(DialogInterface.BUTTON_POSITIVE)

        assertEquals(listOf("Evening ride"), titles(recorded))
        query { db ->
            val dao = db.getDatabase()
            assertNull(dao.trackDao().getTrackById(gone))
            assertEquals(0, dao.segmentDao().countByTrackId(gone))
            assertEquals(0, dao.trackPointDao().countByTrackId(gone))
            // The other track keeps all 6 points, so the delete reaches only the one track id.
            assertEquals(6, dao.trackPointDao().countByTrackId(kept))
        }
    }

    @Test
    fun editSavesTitleAndDescriptionButNotAnEmptyTitle() {
        val id = TracksTab.store("Morning run", TrackType.TRACK, descr = "old")
        val activity = TracksTab.start()
        val recorded = lists(activity)[0]

        longPressAndPick(recorded, "Morning run", R.id.editTrack)
        // The edit dialog is a fragment tagged EditTrack in the tabs screen's child fragment
        // manager, not in the activity's.
        val dialog = TracksTab.tabs(activity).childFragmentManager.findFragmentByTag("EditTrack") as EditTrackDialog
        val title = dialog.dialog!!.findViewById<EditText>(R.id.trackTitle)
        assertEquals("Morning run", title.text.toString())

        title.setText("")
        tapDialogButton(DialogInterface.BUTTON_POSITIVE)
        // The second try below reuses the same dialog's views, so it relies on the refused save
        // leaving that dialog open.
        assertEquals("Morning run", query { it.getDatabase().trackDao().getTrackById(id)!!.title })

        title.setText("Lake loop")
        dialog.dialog!!.findViewById<EditText>(R.id.trackDescription).setText("new path")
        tapDialogButton(DialogInterface.BUTTON_POSITIVE)

        val track = query { it.getDatabase().trackDao().getTrackById(id)!! }
        assertEquals("Lake loop" to "new path", track.title to track.descr)
        assertEquals(listOf("Lake loop"), titles(recorded))
    }

    @Test
    fun leavingTheTracksTabClosesTheActionMode() {
        TracksTab.store("Morning run", TrackType.TRACK)
        val activity = TracksTab.start()
        val recorded = lists(activity)[0]
        TracksTab.row(recorded, "Morning run").performLongClick()
        TracksTab.idle()
        val actionMode = BaseTracksListFragment::class.java.getDeclaredField("actionMode").apply { isAccessible = true }
        assertNotNull(actionMode.get(recorded))

        // Switching the bottom navigation to Home leaves the Tracks tab; the reflected field reads
        // null afterwards.
        activity.findViewById<BottomNavigationView>(R.id.navigation).selectedItemId = R.id.navigation_home
        TracksTab.idle()
        assertNull(actionMode.get(recorded))
    }
}
