/*
 * Draws a track as a red line with circled start and end points. setTrackPoints replaces the held
 * list and requests a redraw. onDraw converts each latitude/longitude to UTM and keeps only the
 * points in the first point's zone. It gathers those points in PointBounds, scales both axes by
 * the larger of the two ranges and centres the shorter one. It flips Y so that northing grows
 * upward on screen. The size is read again on every draw, because width and height are 0 until
 * layout.
 */
package com.belridex.tracker.presentation.main.trackstab.details.trackbitmap

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.belridex.tracker.app.room.TrackPoint
import com.belridex.tracker.data.ui.toUTM
import com.google.android.gms.maps.model.LatLng

class TrackBitmapView(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    private var viewWidth: Int = 0
    private var viewHeight: Int = 0

    private val trackPoints = mutableListOf<TrackPoint>()

    private var padding: Int = 20

    init {
        // At construction no layout has happened, so this stores 0 for both; onDraw refreshes
        // them.
        updateSize()
    }

    /**
     * Returns the live internal list, so changes made through it show on the next draw.
     */
    fun getTrackPoints(): MutableList<TrackPoint> {
        return trackPoints
    }

    /**
     * Copies the entries, so later changes to the caller's list do not reach this view until the
     * next call.
     */
    fun setTrackPoints(trackPoints: List<TrackPoint>) {
        this.trackPoints.clear()
        this.trackPoints.addAll(trackPoints)
        invalidate()
    }

    fun updateSize() {
        viewWidth = this.width
        viewHeight = this.height
    }

    @SuppressLint("DrawAllocation")
    override fun onDraw(canvas: Canvas) {
        updateSize()

        // With no points, not even the start and end markers are drawn.
        if (trackPoints.isEmpty()) {
            return
        }

        val paint = Paint()
        paint.color = Color.RED
        paint.strokeWidth = 4f
        paint.style = Paint.Style.STROKE

        var prevX = 0f
        var prevY = 0f

        var firstX = 0f
        var firstY = 0f

        var lastX = 0f
        var lastY = 0f

        var utmZone: String = ""

        val pointBounds = PointBounds(paint.color, "")

        // Only points in the same UTM zone as the first point are drawn
        trackPoints.forEach { point ->
            val utmPoint = LatLng(point.latitude, point.longitude).toUTM()

            if (utmZone.isEmpty()) utmZone = utmPoint.zone

            if (utmZone == utmPoint.zone) {
                pointBounds.addPoint(ChartPoint(utmPoint.easting.toFloat(), utmPoint.northing.toFloat()))
            }
        }

        // E.g. an easting range of 800 and a northing range of 200 give 800.
        val maxXY = if (pointBounds.rangeX > pointBounds.rangeY) pointBounds.rangeX else pointBounds.rangeY

        // Each axis maps the larger range onto its own drawable extent: a 400x300 view with
        // padding 20 gives 360/800=0.45 and 260/800=0.325. A zero range, from one point or
        // identical points, makes both scales 0.
        val scaleX = if (maxXY > 0f) (viewWidth - padding*2) / maxXY else 0f
        val scaleY = if (maxXY > 0f) (viewHeight - padding*2) / maxXY else 0f

        var offsetX = 0f
        var offsetY = 0f

        // Centres the shorter axis: with the numbers above, offsetY = (260 - 200*0.325)/2 = 97.5.
        // With both ranges 0 the else branch runs, so a lone point lands at x 200 in a 400-wide
        // view and at height minus padding.
        if (pointBounds.rangeX > pointBounds.rangeY) {
            offsetY = (viewHeight - padding*2 - (pointBounds.rangeY*scaleY))/2
        } else {
            offsetX = (viewWidth - padding*2 - (pointBounds.rangeX*scaleX))/2
        }

        for (i in 0 until pointBounds.size) {
            val point = pointBounds.getPoint(i)

            // The first point only seeds the previous, first and last positions, so segments start
            // at the second point; a single point makes start and end coincide.
            if (i == 0) {
                prevX = padding + (point.x - pointBounds.minX) * scaleX + offsetX
                // Canvas Y grows downward, so the offset is subtracted from the bottom edge to put
                // north at the top.
                prevY = viewHeight - padding - (point.y - pointBounds.minY) * scaleY - offsetY
                firstX = prevX
                firstY = prevY
                lastX = prevX
                lastY = prevY
            } else {
                canvas.drawLine(
                    prevX,
                    prevY,
                    padding + (point.x - pointBounds.minX) * scaleX + offsetX,
                    viewHeight - padding - (point.y - pointBounds.minY) * scaleY - offsetY,
                    paint
                )

                // Only the final point overwrites the end marker position.
                if (i == pointBounds.size - 1) {
                    lastX = padding + (point.x - pointBounds.minX) * scaleX + offsetX
                    lastY =
                        viewHeight - padding - (point.y - pointBounds.minY) * scaleY - offsetY

                }

                prevX = padding + (point.x - pointBounds.minX) * scaleX + offsetX
                prevY = viewHeight - padding - (point.y - pointBounds.minY) * scaleY - offsetY
            }

        }

        // Each marker is a filled black circle of radius 7, then a red outline on the same circle.
        val startPaint = Paint()
        startPaint.color = Color.BLACK
        startPaint.style = Paint.Style.FILL

        canvas.drawCircle(
            firstX,
            firstY,
            7f,
            startPaint
        )

        startPaint.strokeWidth = 4f
        startPaint.color = Color.RED
        startPaint.style = Paint.Style.STROKE
        canvas.drawCircle(
            firstX,
            firstY,
            7f,
            startPaint
        )

        val endPaint = Paint()
        endPaint.color = Color.BLACK
        endPaint.style = Paint.Style.FILL

        canvas.drawCircle(
            lastX,
            lastY,
            7f,
            endPaint
        )

        endPaint.strokeWidth = 4f
        endPaint.color = Color.RED
        endPaint.style = Paint.Style.STROKE
        canvas.drawCircle(
            lastX,
            lastY,
            7f,
            endPaint
        )
    }
}
