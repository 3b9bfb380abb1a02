package com.belridex.tracker.presentation.main.trackstab.details.chart2

import android.content.Context
import android.graphics.Canvas
import com.belridex.tracker.data.format.UnitFormatter

/**
 * The elevation and speed chart against distance, drawn by [ChartRenderer]. The track chart page
 * (as ChartView) and the map's bottom sheet (as ElevationChart) both use it; the formatter that
 * labels the axes is injected by [SummaryDetailsViewBase] while it is constructed.
 */
class SummaryDetailsView(context: Context) : SummaryDetailsViewBase(context) {

    /**
     * Written by SummaryDetailsViewMembersInjector from the base constructor, so it must not have
     * an initializer (one would run afterwards and overwrite it).
     */
    lateinit var formatter: UnitFormatter

    private val renderer = ChartRenderer(this, formatter)

    private var elevationSeries: ChartSeries? = null
    private var speedSeries: ChartSeries? = null

    /**
     * Series 0 of the renderer: its Y labels and legend use the elevation unit.
     */
    fun setElevationSeries(series: ChartSeries) {
        elevationSeries = series
        resetSeries()
    }

    /**
     * Series 1 of the renderer, labelled with the speed unit.
     */
    fun setSpeedSeries(series: ChartSeries) {
        speedSeries = series
        resetSeries()
    }

    /**
     * Marks a distance (in the displayed distance unit) with a vertical line; -1 removes it. The
     * caller invalidates the view.
     */
    fun setVerticalLineLocation(x: Float) {
        renderer.setHighlight(x)
    }

    private fun resetSeries() {
        renderer.clearSeries()
        elevationSeries?.let { renderer.addSeries(it) }
        speedSeries?.let { renderer.addSeries(it) }
        invalidate()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        renderer.updateSize()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The renderer reads both series and scales by their ranges, so it draws only once both
        // hold points.
        val elevation = elevationSeries ?: return
        val speed = speedSeries ?: return
        if (elevation.getPointCount() == 0 || speed.getPointCount() == 0) return
        renderer.updateSize()
        renderer.draw(canvas)
    }
}
