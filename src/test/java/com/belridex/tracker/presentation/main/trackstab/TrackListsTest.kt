/*
 * Stores four tracks of three types, opens the Tracks tab and checks that each of the three list
 * pages shows only its own type. It then types into the toolbar's search view and checks that
 * every page filters by title or description and keeps the filter when the data changes.
 */
package com.belridex.tracker.presentation.main.trackstab

import android.content.DialogInterface
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import com.belridex.tracker.R
import com.belridex.tracker.model.types.TrackType
import com.belridex.tracker.presentation.main.trackstab.TracksTab.idle
import com.belridex.tracker.presentation.main.trackstab.TracksTab.lists
import com.belridex.tracker.presentation.main.trackstab.TracksTab.titles
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** J13: the Tracks tab lists recorded, scheduled and imported tracks apart; search filters them. */
@RunWith(RobolectricTestRunner::class)
class TrackListsTest {

    @Test
    fun eachListShowsItsTracksAndSearchFiltersByTitleOrDescription() {
        TracksTab.store("Morning run", TrackType.TRACK, descr = "by the lake")
        TracksTab.store("Evening ride", TrackType.TRACK)
        TracksTab.store("Hourly fixes", TrackType.SCHEDULED_TRACK)
        TracksTab.store("Alps crossing", TrackType.IMPORTED_TRACK, descr = "lake route")
        val activity = TracksTab.start()

        val (recorded, scheduled, imported) = lists(activity)
        // Compared as sets, since the order of the two recorded rows is not checked.
        assertEquals(setOf("Morning run", "Evening ride"), titles(recorded).toSet())
        assertEquals(listOf("Hourly fixes"), titles(scheduled))
        assertEquals(listOf("Alps crossing"), titles(imported))

        val search = activity.findViewById<Toolbar>(R.id.toolbar).menu.findItem(R.id.search)
        search.expandActionView()
        (search.actionView as SearchView).setQuery("LAKE", false)
        idle()
        assertEquals(listOf("Morning run"), titles(recorded))
        assertEquals(emptyList<String>(), titles(scheduled))
        assertEquals(listOf("Alps crossing"), titles(imported))

        // a change to the tracks keeps the search applied
        longPressAndPick(recorded, "Morning run", R.id.deleteTrack)
        tapDialogButton(DialogInterface.BUTTON_POSITIVE)
        // Evening ride does not come back, so the reloaded list still applies the search.
        assertEquals(emptyList<String>(), titles(recorded))

        (search.actionView as SearchView).setQuery("", false)
        idle()
        // With the query cleared, the one remaining recorded track shows again.
        assertEquals(listOf("Evening ride"), titles(recorded))
    }
}
