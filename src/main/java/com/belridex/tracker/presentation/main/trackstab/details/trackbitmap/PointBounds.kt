/*
 * Stores points in insertion order and widens the running extremes on each add, so a caller adds
 * every point first and then reads the minimums and ranges for scaling.
 */
package com.belridex.tracker.presentation.main.trackstab.details.trackbitmap

/**
 * Collects chart points and tracks the min/max X and Y across all of them.
 */
class PointBounds(color: Int, label: String) {
    private val points = mutableListOf<ChartPoint>()
    /**
     * The infinities let the first point set both bounds; with no points rangeX and rangeY are
     * negative infinity.
     */
    var minX = Float.POSITIVE_INFINITY
        private set
    private var maxX = Float.NEGATIVE_INFINITY
    var minY = Float.POSITIVE_INFINITY
        private set
    private var maxY = Float.NEGATIVE_INFINITY

    val size: Int get() = points.size
    /**
     * For x values 3 and 7 the range is 4; a single point gives 0.
     */
    val rangeX: Float get() = maxX - minX
    val rangeY: Float get() = maxY - minY

    fun getPoint(index: Int): ChartPoint = points[index]

    fun addPoint(point: ChartPoint) {
        updateBounds(point)
        points.add(point)
    }

    /**
     * Separate ifs rather than else-if let one point move both min and max, which the first point
     * must do.
     */
    private fun updateBounds(point: ChartPoint) {
        if (point.x > maxX) maxX = point.x
        if (point.x < minX) minX = point.x
        if (point.y > maxY) maxY = point.y
        if (point.y < minY) minY = point.y
    }
}
