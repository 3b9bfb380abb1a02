/*
 * Image view that draws its content rotated by a settable angle about its center; a new angle
 * appears only on the next draw, since nothing here invalidates the view.
 */
package com.belridex.tracker.presentation.common.ui

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

class CompassImage : AppCompatImageView {
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {}

    var angle = 0f

    // rotates the whole drawing around the view's center by [angle] degrees
    override fun onDraw(canvas: Canvas) {
        canvas.rotate(angle, (measuredWidth / 2).toFloat(), (measuredHeight / 2).toFloat())
        super.onDraw(canvas)
    }

    override fun isInEditMode() = false
}
