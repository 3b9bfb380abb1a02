/*
 * Seeds two waypoints and walks the list screen through search, share and delete as a user would,
 * reading the shown rows through titles(). Search goes through the toolbar's SearchView. A long
 * press starts the fragment's action mode, whose menu items are triggered through the mode read by
 * reflection. Share is checked through the chooser intent recorded by the activity shadow, and
 * delete is checked in both the list and the database.
 */
package com.belridex.tracker.presentation.main.waypointstab

import android.content.Intent
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.view.ActionMode
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import com.belridex.tracker.R
import com.belridex.tracker.app.room.Waypoint
import com.belridex.tracker.presentation.main.waypointstab.WaypointsTab.idleUntil
import com.belridex.tracker.presentation.main.waypointstab.WaypointsTab.screen
import com.belridex.tracker.presentation.main.waypointstab.WaypointsTab.titles
import com.belridex.tracker.presentation.main.waypointstab.list.WaypointsListFragment
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** J20: the Waypoints tab lists the stored waypoints; search, share and delete. */
@RunWith(RobolectricTestRunner::class)
class WaypointsListTest {

    @Test
    fun listShowsStoredWaypointsSearchFiltersShareSendsTextDeleteRemoves() {
        val activity = WaypointsTab.start(
            Waypoint("Summit", 46.5, 7.25, 2950f, 1000L).apply { description = "Top of the ridge" },
            Waypoint("Lake", 46.25, 7.5, 1800f, 2000L)
        )
        val fragment = screen(activity) as WaypointsListFragment
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.waypointList)
        idleUntil { list.adapter!!.itemCount == 2 }
        assertEquals(setOf("Summit", "Lake"), titles(list).toSet())

        // search, through the toolbar's SearchView; the description counts too
        val search = activity.findViewById<Toolbar>(R.id.toolbar).menu.findItem(R.id.search)
        (search.actionView as SearchView).setQuery("ridge", false)
        // Only Summit remains, because ridge appears in its description and in no title.
        assertEquals(listOf("Summit"), titles(list))
        (search.actionView as SearchView).setQuery("", false)
        assertEquals(2, titles(list).size)

        // share: long press, then the action mode's share item
        val lake = titles(list).indexOf("Lake")
        // titles() lays the rows out in shown order, so the index it gives matches the child
        // position used by getChildAt.
        list.getChildAt(lake).performLongClick()
        actionMode(fragment).menu.performIdentifierAction(R.id.shareWaypoint, 0)
        WaypointsTab.idle()
        // The share item starts a chooser, and the ACTION_SEND intent travels inside it as
        // EXTRA_INTENT.
        val chooser = shadowOf(activity).nextStartedActivity
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        val text = send.getStringExtra(Intent.EXTRA_TEXT)!!
        // The shared text must name the waypoint and carry its coordinates as an ll= pair, here
        // 46.25,7.5.
        assertTrue(text, text.contains("Lake") && text.contains("ll=46.25,7.5"))

        // delete: long press, delete, confirm; the reload keeps the search applied
        (search.actionView as SearchView).setQuery("lake", false)
        // With the query lake applied, Lake is the only row, so the delete runs on a filtered
        // list.
        list.getChildAt(titles(list).indexOf("Lake")).performLongClick()
        actionMode(fragment).menu.performIdentifierAction(R.id.deleteWaypoint, 0)
        WaypointsTab.idle()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // The delete and the reload finish asynchronously, so the test waits for the filtered list
        // to reach 0 rows.
        idleUntil { list.adapter!!.itemCount == 0 }
        (search.actionView as SearchView).setQuery("", false)
        assertEquals(listOf("Summit"), titles(list))
        // The database must hold only Summit, so the delete reached storage and not only the
        // adapter.
        assertEquals(listOf("Summit"), WaypointsTab.stored().map { it.title })
    }

    /**
     * Reads the fragment's private actionMode field by reflection. It is meant to be called after
     * a long press has started the mode, because the cast fails on a null field.
     */
    private fun actionMode(fragment: WaypointsListFragment): ActionMode =
        WaypointsListFragment::class.java.getDeclaredField("actionMode")
            .apply { isAccessible = true }.get(fragment) as ActionMode
}
