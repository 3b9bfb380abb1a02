package com.belridex.tracker.presentation.main.waypointstab

import android.view.View
import androidx.databinding.DataBindingUtil
import com.belridex.tracker.R
import com.belridex.tracker.app.room.Waypoint
import com.belridex.tracker.databinding.WaypointsMapBindingBase
import com.belridex.tracker.presentation.main.waypointstab.WaypointsTab.idleUntil
import com.belridex.tracker.presentation.main.waypointstab.WaypointsTab.screen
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
        shadowOf(activity).clickMenuItem(R.id.showMapMenuItem)
        WaypointsTab.idle()
        val fragment = screen(activity) as WaypointsMapFragment

        var map: GoogleMap? = null
        (fragment.childFragmentManager.findFragmentById(R.id.mapLayout) as SupportMapFragment)
            .getMapAsync { map = it }
        idleUntil { map != null && map!!.markers.size == 2 }
        assertEquals(setOf("Summit", "Lake"), map!!.markers.map { it.title }.toSet())

        val binding = DataBindingUtil.getBinding<WaypointsMapBindingBase>(fragment.requireView())!!
        val details = binding.layoutWaypointDetails
        assertEquals(View.GONE, details.root.visibility)

        map!!.performMarkerClick(map!!.markers.single { it.title == "Summit" })
        idleUntil { details.titleText.text == "Summit" }
        assertEquals(View.VISIBLE, details.root.visibility)
        assertEquals(View.GONE, binding.waypointList.visibility)
        assertEquals("Top of the ridge", details.headingText.text.toString())

        // back closes the details and shows the list again
        assertTrue(fragment.handleBackPress())
        WaypointsTab.idle()
        assertEquals(View.GONE, details.root.visibility)
        assertEquals(View.VISIBLE, binding.waypointList.visibility)
    }
}
