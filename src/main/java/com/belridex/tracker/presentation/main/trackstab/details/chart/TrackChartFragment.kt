/*
 * Plots elevation and speed against distance for one track. onViewCreated creates a chart view and
 * requests the track's points. The repository callback then averages runs of consecutive points in
 * display units, fills both series and adds the chart to the layout. onDestroyView drops the chart
 * view, and buildSeries returns early when its view is no longer current.
 */
package com.belridex.tracker.presentation.main.trackstab.details.chart

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.belridex.tracker.AppPreferences
import com.belridex.tracker.R
import com.belridex.tracker.app.room.TrackPoint
import com.belridex.tracker.data.format.UnitFormatter
import com.belridex.tracker.data.repository.TrackRepository
import com.belridex.tracker.presentation.main.trackstab.details.chart2.ChartSeries
import com.belridex.tracker.presentation.main.trackstab.details.chart2.SummaryDetailsView as ChartView
import com.belridex.tracker.presentation.main.trackstab.details.chart2.Point
import javax.inject.Inject
import kotlin.math.ceil

class TrackChartFragment : SummaryDetailsFragmentBase() {

    companion object {
        fun newInstance(trackId: Long): TrackChartFragment {
            val trackDetailsChartFragment = TrackChartFragment()
            trackDetailsChartFragment.setArguments(
                Bundle().apply {
                    putLong("track_id", trackId)
                }
            )
            return trackDetailsChartFragment
        }
    }

    @Inject
    lateinit var appPreferences: AppPreferences

    @Inject
    lateinit var formatter: UnitFormatter

    @Inject
    lateinit var trackRepository: TrackRepository

    /**
     * Read from the arguments in onViewCreated. It defaults to 0 when the key is missing.
     */
    private var trackId: Long = 0

    private var chartView: ChartView? = null

    private var elevationSeries: ChartSeries? = null
    private var speedSeries: ChartSeries? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_track_chart, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A new ChartView is made for each view and released in onDestroyView().
        chartView = ChartView(requireContext())

        trackId = requireArguments().getLong("track_id", 0)
        trackRepository.loadTrackPoints(trackId) {
            buildSeries(view, it)
        }

    }

    private fun buildSeries(view: View, trackPoints: List<TrackPoint>) {
        // The repository callback may arrive after onDestroyView or after a newer view replaced
        // this one. The identity check and the null chart skip such stale results.
        if (getView() !== view || chartView == null) return

        val elevationColor = 0xFFFF9800.toInt()
        elevationSeries = ChartSeries(
            elevationColor,
            getString(R.string.elevation)
        )
        val speedColor = 0xFF8BC34A.toInt()
        speedSeries = ChartSeries(
            speedColor,
            getString(R.string.speed)
        )

        val nPoints = trackPoints.size.toDouble()
        val maxPoints = 100f
        // Bucket size is the point count over 100, rounded up: 250 points gives ceil(2.5) = 3, and
        // 100 or fewer gives 1. An empty list gives 0, so the loop never runs and both series stay
        // empty.
        val pointsPerAveragedPoint = ceil(nPoints / maxPoints).toFloat()

        // consecutive points are averaged so the chart gets about maxPoints points
        var distanceSum = 0f
        var elevationSum = 0f
        var speedSum = 0f
        // Counts the points already summed into the current bucket. It starts at 1 because the
        // point just added belongs to it.
        var pointsInTimeSlot = 1
        for (pointIndex in trackPoints.indices) {
            val trackPoint = trackPoints[pointIndex]
            // A null distance, elevation or speed is counted as 0 in that bucket's sums.
            distanceSum += formatter.convertMetersToCurrentDistance(trackPoint.distance ?: 0f)
            elevationSum += formatter.convertMetersToElevationUnit(trackPoint.elevation ?: 0f)
            speedSum += formatter.toDisplaySpeed(trackPoint.speed ?: 0f)
            // With a bucket size of 3, the first two points raise the count to 3 and the third
            // emits their average. The last point always flushes what is left: 250 points give 83
            // buckets of 3 plus one of 1, so 84 plotted points.
            if (pointsInTimeSlot < pointsPerAveragedPoint && pointIndex < trackPoints.size - 1) {
                pointsInTimeSlot++
            } else {
                // The x value is the bucket's average distance, and both series share it.
                elevationSeries?.addPoint(
                    Point(
                        distanceSum / pointsInTimeSlot.toFloat(),
                        elevationSum / pointsInTimeSlot.toFloat()
                    )
                )
                speedSeries?.addPoint(
                    Point(
                        distanceSum / pointsInTimeSlot.toFloat(),
                        speedSum / pointsInTimeSlot.toFloat()
                    )
                )
                distanceSum = 0f
                elevationSum = 0f
                speedSum = 0f
                pointsInTimeSlot = 1
            }
        }

        // Both series were assigned above, so the non-null assertions hold here.
        chartView?.setElevationSeries(elevationSeries!!)
        chartView?.setSpeedSeries(speedSeries!!)

        val linearLayout = view.findViewById<ViewGroup>(R.id.trackChartLayout)
        val params = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )

        // The chart fills trackChartLayout and is only attached once its data is ready.
        linearLayout.addView(chartView, params)
    }

    override fun onDestroyView() {
        // Clearing the reference also makes a late buildSeries call return early.
        chartView = null
        super.onDestroyView()
    }

}
