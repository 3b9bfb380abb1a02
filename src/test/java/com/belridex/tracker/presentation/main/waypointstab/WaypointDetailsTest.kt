/*
 * Opens a stored waypoint's details by tapping its row in the list, then feeds a fix and a
 * heading. It checks the panel's distance, bearing and latitude against values the test computes
 * the same way, using a UnitFormatter built on the app's default preferences. Finally it edits the
 * title from the details screen and checks that both the panel and the single map marker follow.
 */
package com.belridex.tracker.presentation.main.waypointstab

import android.location.Location
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import com.belridex.tracker.AppPreferences
import com.belridex.tracker.R
import com.belridex.tracker.app.room.Waypoint
import com.belridex.tracker.data.format.UnitFormatter
import com.belridex.tracker.databinding.FragmentWaypointDetailsBinding
import com.belridex.tracker.presentation.main.waypointstab.WaypointsTab.idleUntil
import com.belridex.tracker.presentation.main.waypointstab.WaypointsTab.screen
import com.belridex.tracker.presentation.main.waypointstab.details.WaypointDetailsFragment
import com.belridex.tracker.presentation.main.waypointstab.editwaypoint.EditWaypointDialogFragment
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** J22: a tap on a listed waypoint opens its details, which show distance and bearing from a fix. */
@RunWith(RobolectricTestRunner::class)
class WaypointDetailsTest {

    @Test
    fun detailsShowDistanceAndBearingFromTheFix() {
        val summit = Waypoint("Summit", 46.5, 7.25, 2950f, 1000L)
        val activity = WaypointsTab.start(summit)
        val list = screen(activity).requireView().findViewById<RecyclerView>(R.id.waypointList)
        idleUntil { list.adapter!!.itemCount == 1 }
        WaypointsTab.titles(list)
        // A plain click, not a long press, replaces the list with WaypointDetailsFragment in the
        // host's container, which screen() then returns.
        list.getChildAt(0).performClick()
        WaypointsTab.idle()
        val fragment = screen(activity) as WaypointDetailsFragment
        val panel = DataBindingUtil.getBinding<FragmentWaypointDetailsBinding>(fragment.requireView())!!.detailsBinding
        idleUntil { panel.titleText.text == "Summit" }

        // headNorth supplies a heading of 0, so the panel's bearing can be compared with the plain
        // bearing from this fix to the summit.
        val here = WaypointsTab.fix(46.4, 7.3)
        WaypointsTab.headNorth()

        val formatter = UnitFormatter(activity, AppPreferences(PreferenceManager.getDefaultSharedPreferences(activity)))
        val target = Location("t").apply { latitude = 46.5; longitude = 7.25 }
        var bearing = here.bearingTo(target)
        // Location.bearingTo returns -180 to 180 degrees, and adding 360 to a negative value maps
        // it into 0 to 360. From 46.4, 7.3 the summit lies about 11.1 km north and 3.8 km west, so
        // the bearing is about -19 degrees, which becomes about 341.
        if (bearing < 0) bearing += 360
        // Distance and bearing are written only after the fix and heading reach the panel, so the
        // test waits for them.
        idleUntil { panel.distanceText.text.isNotEmpty() }
        assertEquals(formatter.formatDistanceWithUnit(target.distanceTo(here)), panel.distanceText.text.toString())
        assertEquals(formatter.formatBearing(bearing), panel.bearingText.text.toString())
        // the latitude row (its value view is the binding's altitudeText)
        assertEquals(formatter.formatLatitude(46.5), panel.altitudeText.text.toString())

        // after an edit the map shows the one marker, with the new title
        var map: GoogleMap? = null
        (fragment.childFragmentManager.findFragmentById(R.id.mapLayout) as SupportMapFragment).getMapAsync { map = it }
        // The map is delivered asynchronously. Its single marker is the waypoint being shown.
        idleUntil { map?.markers?.size == 1 }
        DataBindingUtil.getBinding<FragmentWaypointDetailsBinding>(fragment.requireView())!!.editWaypointButton.performClick()
        WaypointsTab.idle()
        val dialog = (fragment.childFragmentManager.findFragmentByTag("edit_waypoint_dialog_fragment")
            as EditWaypointDialogFragment).dialog as AlertDialog
        val title = dialog.findViewById<EditText>(R.id.waypointTitleInput)!!
        idleUntil { title.text.toString() == "Summit" }
        title.setText("Peak")
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // Both the panel title and a marker have to pick up the edit before the check. The check
        // then requires Peak to be the only marker, so the old marker was replaced rather than
        // kept.
        idleUntil { panel.titleText.text == "Peak" && map!!.markers.any { it.title == "Peak" } }
        assertEquals(listOf("Peak"), map!!.markers.map { it.title })
    }
}
