/*
 * Draws a ball on a transparent surface that sits above other views, with its position driven by
 * pitch and roll angles. Callers push angles through setTilt, while a separate thread started by
 * start() redraws about every 100 ms under the same lock. The ball's offset from the centre
 * follows the tilt, and the tilt is clamped to a radius of 26. stop() ends the loop and waits for
 * the thread before returning.
 */
package com.belridex.tracker.presentation.main.hometab.compass.ui

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.PixelFormat
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.view.SurfaceHolder
import android.view.SurfaceView
import com.belridex.tracker.R
import kotlin.math.sqrt

/**
 * Bubble surface view
 */
class BubbleSurfaceView(context: Context, attrs: AttributeSet) : SurfaceView(context, attrs), Runnable {
    private lateinit var surfaceHolder: SurfaceHolder
    @Volatile
    private var running = false
    private var thread: Thread? = null
    private var ballBitmap: Bitmap? = null
    /**
     * Both pitch and roll are read and written under the lock on this view, by setTilt and by the
     * draw loop.
     */
    var pitch = 0f // shared with the BubbleSurfaceView thread (in run())
    var roll = 0f
    var bubbleX = 0f
    var bubbleY = 0f

    init {
        init()
    }

    private fun init() {
        surfaceHolder = holder

        // to allow surface view to lay on top of other views
        this.setZOrderOnTop(true)
        surfaceHolder.setFormat(PixelFormat.TRANSPARENT)

        // drawable
        ballBitmap = BitmapFactory.decodeResource(resources, R.drawable.ball)

        bubbleX = width.toFloat() / 2
        bubbleY = y
    }

    fun stop() {
        running = false
        try {
            // Joining here means no frame is drawn after stop() returns, so the surface can be
            // released safely afterwards.
            thread!!.join()
        } catch (e: InterruptedException) {
        }
        thread = null
    }

    fun start() {
        running = true
        thread = Thread(this)
        thread!!.start()
    }

    fun setTilt(pit: Float, rol: Float) {
        synchronized(this) {
            pitch = pit
            roll = rol
        }
    }

    /**
     * animating bubble
     */
    override fun run() {
        while (running) {
            // While the surface is not yet created, the loop skips the frame without drawing or
            // sleeping.
            if (!surfaceHolder.surface.isValid) {
                continue
            }
            try {
                Thread.sleep(100)
            } catch (e: Exception) {
            }
            // lockCanvas gives null when the surface is unavailable, so that frame is dropped.
            val canvas = surfaceHolder.lockCanvas() ?: continue

            val scaleX = width / 100f
            val scaleY = height / 100f
            synchronized(this) {
                // Each pass moves both angles by 0.01, adding when an angle is negative and
                // subtracting otherwise, until the tilt vector's length is 26 or less.
                while (sqrt(pitch * pitch + roll * roll) > 26) {
                    roll += (if (roll < 0) 0.01f else -0.01f)
                    pitch += (if (pitch < 0) 0.01f else -0.01f)
                }
                // One degree maps to 1% of the view size, and the ball is centred on the result:
                // with a width of 400, scaleX is 4, so roll 10 puts the ball's centre at 200 - 40
                // = 160.
                bubbleX = width / 2 + -roll * scaleX - ballBitmap!!.width / 2
                bubbleY = height / 2 + pitch * scaleY - ballBitmap!!.height / 2
            }

            // The surface is transparent, so the previous ball is cleared to transparent pixels
            // before each frame.
            canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)
            canvas.drawBitmap(ballBitmap!!, bubbleX, bubbleY, null)

            surfaceHolder.unlockCanvasAndPost(canvas)
        }
    }
}
