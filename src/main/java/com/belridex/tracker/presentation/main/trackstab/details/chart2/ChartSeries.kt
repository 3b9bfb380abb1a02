/*
 * Collects one series' points and tracks their bounds, widening each bound outward to two
 * significant digits so axis labels fall on round numbers. addPoint updates the bounds before
 * storing the point, and ChartRenderer reads the Y bounds and the largest X to scale and label the
 * chart.
 */
package com.belridex.tracker.presentation.main.trackstab.details.chart2

import kotlin.math.ceil
import kotlin.math.floor
import kotlin.math.pow

class ChartSeries(
    public val color: Int,
    public val label: String,
) {
    /**
     * Bounds start at the infinities so the first point sets all four; an empty series reports a Y
     * range of negative infinity, which the renderer treats like a flat series.
     */
    private val points = ArrayList<Point>()
    private var minX = Float.POSITIVE_INFINITY
    private var maxX = Float.NEGATIVE_INFINITY
    private var minY = Float.POSITIVE_INFINITY
    private var maxY = Float.NEGATIVE_INFINITY

    fun addPoint(p: Point) {
        updateBounds(p)
        points.add(p)
    }

    fun getPoint(index: Int): Point = points[index]

    fun getMinY(): Float = minY

    fun getMaxY(): Float = maxY

    fun getRangeY(): Float = maxY - minY

    fun getMaxX(): Float = maxX

    fun getPointCount(): Int = points.size

    /**
     * Keeps two significant digits of the integer part, rounding up: 347.2 has 3 digits, is
     * divided by 10, ceiled to 35 and returned as 350; 12345 becomes 13000. Values from 0 to just
     * under 10 are returned as is.
     */
    private fun roundUp(value: Float): Float {
        var result = value
        val digits = result.toInt().toString().length
        if (digits > 1) {
            result =
                ceil((result / 10f.pow(digits - 2)).toDouble()).toFloat() * 10f.pow(digits - 2)
        }
        return result
    }

    /**
     * Same digit rule rounding down, so 347.2 becomes 340.
     */
    private fun roundDown(value: Float): Float {
        var result = value
        val digits = result.toInt().toString().length
        if (digits > 1) {
            result =
                floor((result / 10f.pow(digits - 2)).toDouble()).toFloat() * 10f.pow(digits - 2)
        }
        return result
    }

    /**
     * Compares the raw value with an already rounded bound, so after 347.2 sets maxY to 350 a
     * later 349 changes nothing.
     */
    private fun updateBounds(p: Point) {
        if (p.x > maxX) maxX = roundUp(p.x)
        if (p.x < minX) minX = roundDown(p.x)
        if (p.y > maxY) maxY = roundUp(p.y)
        if (p.y < minY) minY = roundDown(p.y)
    }
}
