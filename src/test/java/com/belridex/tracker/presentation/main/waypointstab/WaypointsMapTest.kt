/*
 * Opens the waypoints map from the Waypoints menu and checks its markers, the details sheet shown
 * by a marker tap, an edit made from that sheet, and the back press that brings the list back. The
 * GoogleMap is obtained through getMapAsync and driven through its markers. The views are read
 * through the WaypointsMapBindingBase binding.
 */
package com.belridex.tracker.presentation.main.waypointstab

import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import com.belridex.tracker.R
import com.belridex.tracker.app.room.Waypoint
import com.belridex.tracker.databinding.WaypointsMapBindingBase
import com.belridex.tracker.presentation.main.waypointstab.WaypointsTab.idleUntil
import com.belridex.tracker.presentation.main.waypointstab.WaypointsTab.screen
import com.belridex.tracker.presentation.main.waypointstab.editwaypoint.EditWaypointDialogFragment
import com.belridex.tracker.presentation.main.waypointstab.map.WaypointsMapFragment
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** J21: Waypoints menu "map": a marker per waypoint; a tap on one shows its details in the sheet, back the list. */
@RunWith(RobolectricTestRunner::class)
class WaypointsMapTest {

    @Test
    fun mapHasAMarkerPerWaypointAndATapShowsItsDetails() {
        val activity = WaypointsTab.start(
            Waypoint("Summit", 46.5, 7.25, 2950f, 1000L).apply { description = "Top of the ridge" },
            Waypoint("Lake", 46.25, 7.5, 1800f, 2000L)
        )
        // The menu click swaps the host's container to WaypointsMapFragment, which screen()
        // returns once the looper has run.
        shadowOf(activity).clickMenuItem(R.id.showMapMenuItem)
        WaypointsTab.idle()
        val fragment = screen(activity) as WaypointsMapFragment

        var map: GoogleMap? = null
        (fragment.childFragmentManager.findFragmentById(R.id.mapLayout) as SupportMapFragment)
            .getMapAsync { map = it }
        // Markers are added only after the stored waypoints load, so the test waits until both are
        // on the map.
        idleUntil { map != null && map!!.markers.size == 2 }
        assertEquals(setOf("Summit", "Lake"), map!!.markers.map { it.title }.toSet())

        val binding = DataBindingUtil.getBinding<WaypointsMapBindingBase>(fragment.requireView())!!
        val details = binding.layoutWaypointDetails
        // Before any marker tap, the details sheet is hidden.
        assertEquals(View.GONE, details.root.visibility)

        map!!.performMarkerClick(map!!.markers.single { it.title == "Summit" })
        // The tap fills the sheet asynchronously. The sheet then shows, the list hides, and
        // headingText holds the description.
        idleUntil { details.titleText.text == "Summit" }
        assertEquals(View.VISIBLE, details.root.visibility)
        assertEquals(View.GONE, binding.waypointList.visibility)
        assertEquals("Top of the ridge", details.headingText.text.toString())

        // the button edits the shown waypoint; the map keeps one marker each, the new title's
        binding.fab.performClick()
        // The fab opens the edit dialog under the map fragment's own child fragment manager.
        WaypointsTab.idle()
        val dialog = (fragment.childFragmentManager.findFragmentByTag("edit_waypoint_dialog_fragment")
            as EditWaypointDialogFragment).dialog as AlertDialog
        val title = dialog.findViewById<EditText>(R.id.waypointTitleInput)!!
        idleUntil { title.text.toString() == "Summit" }
        title.setText("Peak")
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idleUntil { map!!.markers.any { it.title == "Peak" } }
        // Sorted, the titles must be exactly Lake and Peak: still two markers, with Summit's
        // replaced.
        assertEquals(listOf("Lake", "Peak"), map!!.markers.map { it.title }.sorted())

        // back closes the details and shows the list again
        assertTrue(fragment.handleBackPress())
        // handleBackPress returned true, and once the looper runs the sheet must be hidden and the
        // list shown again.
        WaypointsTab.idle()
        assertEquals(View.GONE, details.root.visibility)
        assertEquals(View.VISIBLE, binding.waypointList.visibility)
    }
}
