package com.belridex.tracker.presentation.main.trackstab

import android.graphics.Canvas
import android.graphics.Paint
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.belridex.tracker.R
import com.belridex.tracker.databinding.TrackStatsBinding
import com.belridex.tracker.model.types.TrackType
import com.belridex.tracker.presentation.main.trackstab.TracksTab.lists
import com.belridex.tracker.presentation.main.trackstab.TracksTab.screen
import com.belridex.tracker.presentation.main.trackstab.details.TrackDetailsFragment
import com.belridex.tracker.presentation.main.trackstab.details.chart.TrackChartFragment
import com.belridex.tracker.presentation.main.trackstab.details.chart2.SummaryDetailsView
import com.belridex.tracker.presentation.main.trackstab.details.stats.TrackStatsFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** J15: track details: the stats page shows the track's figures; the chart page draws its series. */
@RunWith(RobolectricTestRunner::class)
class TrackDetailsTest {

    @Test
    fun statsShowTheTrackFiguresAndTheChartDrawsElevationAndSpeed() {
        TracksTab.store("Morning run", TrackType.TRACK, descr = "by the lake")
        val activity = TracksTab.start()
        longPressAndPick(lists(activity)[0], "Morning run", R.id.showTrackDetails)

        val details = screen(activity) as TrackDetailsFragment
        val pages = details.childFragmentManager.fragments
        val stats = DataBindingUtil.getBinding<TrackStatsBinding>(
            pages.filterIsInstance<TrackStatsFragment>().single().requireView()
        )!!
        // 6 points 100 m apart, 200 m to 250 m, over 6 s (5 s moving); units are metric by default.
        assertEquals("500 m", stats.distance.text.toString())
        assertEquals("200 m", stats.minAltitude.text.toString())
        assertEquals("250 m", stats.maxAltitude.text.toString())
        assertEquals("50 m", stats.totalAscent.text.toString())
        assertTrue(TracksTab.texts(stats.root).containsAll(listOf("Morning run", "by the lake", "Segments: 2")))

        // The next-segment button shows segment 1 (its own figures: an empty segment here).
        stats.shareButton.performClick()
        TracksTab.idle()
        assertTrue(TracksTab.texts(stats.root).contains("Segment: 1"))

        val chartPage = pages.filterIsInstance<TrackChartFragment>().single()
        val chart = (chartPage.requireView().findViewById<ViewGroup>(R.id.trackChartLayout)).getChildAt(0) as SummaryDetailsView
        TracksTab.layout(chart)
        val canvas = RecordingCanvas()
        chart.draw(canvas)
        assertTrue(canvas.texts.toString(), canvas.texts.containsAll(listOf("Elevation, m", "Speed, km/h", "Distance, km")))
        // Each series of 6 points draws 5 segments in its own colour.
        assertEquals(5, canvas.lines.count { it == 0xFFFF9800.toInt() })
        assertEquals(5, canvas.lines.count { it == 0xFF8BC34A.toInt() })
    }

    /** Keeps the texts and the colours of the lines drawn on it. */
    private class RecordingCanvas : Canvas() {
        val texts = mutableListOf<String>()
        val lines = mutableListOf<Int>()

        override fun drawText(text: String, x: Float, y: Float, paint: Paint) {
            texts += text
        }

        override fun drawLine(startX: Float, startY: Float, stopX: Float, stopY: Float, paint: Paint) {
            lines += paint.color
        }
    }
}
