package com.belridex.tracker.presentation.main.trackstab

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.belridex.tracker.R
import com.belridex.tracker.databinding.FragmentTrackMapBinding
import com.belridex.tracker.model.types.TrackType
import com.belridex.tracker.presentation.main.trackstab.TracksTab.idle
import com.belridex.tracker.presentation.main.trackstab.TracksTab.lists
import com.belridex.tracker.presentation.main.trackstab.TracksTab.screen
import com.belridex.tracker.presentation.main.trackstab.map.TrackMapFragment
import com.belridex.tracker.presentation.main.trackstab.trackpoints.TrackPointsFragment
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.bottomsheet.BottomSheetBehavior
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** J17 and J16: a tapped track opens on the map stand-in; its menu leads to the track's points. */
@RunWith(RobolectricTestRunner::class)
class TrackMapTest {

    private fun point(k: Int) = e6(LatLng(45.0 + 0.0009 * k, 7.0))

    /** The stand-in's LatLng has no equals: compared in micro-degrees. */
    private fun e6(p: LatLng) = Math.round(p.latitude * 1e6) to Math.round(p.longitude * 1e6)

    @Test
    fun mapGetsTheLineAndMarkersTheSliderMovesTheMarkerAndTheSheetShowsElevations() {
        TracksTab.store("Morning run", TrackType.TRACK)
        val activity = TracksTab.start()
        TracksTab.row(lists(activity)[0], "Morning run").performClick()
        idle()

        val mapScreen = screen(activity) as TrackMapFragment
        var map: GoogleMap? = null
        (mapScreen.childFragmentManager.findFragmentById(R.id.mapLayout) as SupportMapFragment).getMapAsync { map = it }
        idle()
        // Two segments: the second line starts at the first one's last point, so they join.
        assertEquals(listOf((0..2).map(::point), (2..5).map(::point)), map!!.polylines.map { it.points.map(::e6) })
        fun marker(title: String) = e6(map!!.markers.single { it.title == title }.position)
        assertEquals(point(0), marker("Start"))
        assertEquals(point(5), marker("Finish"))
        // The slider starts in the middle (point 3, 300 m along); the next-point button moves it on.
        assertEquals(point(3), marker("300 m"))
        val sheet = DataBindingUtil.getBinding<FragmentTrackMapBinding>(mapScreen.requireView())!!.mapControls
        sheet.root.findViewById<View>(R.id.nextButton).performClick()
        idle()
        assertEquals(4f, sheet.positionSlider.value)
        assertEquals(point(4), marker("400 m"))
        assertEquals(3, map!!.markers.size)

        // Expanded, the sheet shows the track's lowest and highest elevation.
        val behavior = BottomSheetBehavior.from(mapScreen.requireView().findViewById<View>(R.id.bottomSheet))
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
        idle(2000)
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, behavior.state)
        assertEquals(View.VISIBLE, sheet.minAltitudeText.visibility)
        assertEquals("200 m" to "250 m", sheet.minAltitudeText.text.toString() to sheet.maxAltitudeText.text.toString())

        // J16: the map's menu opens the track's points.
        activity.findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.showTrackPoints, 0)
        idle()
        val points = screen(activity) as TrackPointsFragment
        val list = points.requireView().findViewById<RecyclerView>(R.id.trackPointsList)
        TracksTab.layout(list)
        assertEquals(6, list.adapter!!.itemCount)
        val first = TracksTab.texts(list.getChildAt(0))
        assertTrue(first.toString(), first[0].startsWith("1. ") && first[1].contains("200") && first[2] == "0 m")
        assertTrue(TracksTab.texts(list.getChildAt(5)).contains("500 m"))
    }
}
