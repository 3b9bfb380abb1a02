/*
 * Robolectric tests of the compass screen opened from the Home menu, driven through a HomeApp
 * instance whose start, menu, turn, rec.feed, binding and screen calls the tests use. The first
 * test checks the heading text, the rose angle as 360 minus the azimuth, the bubble's tilt and,
 * after a location fix, the coordinate text. The second locks the bezel and reads the shadow
 * vibrator's last duration after the lock and after the heading drifts.
 */
package com.belridex.tracker.presentation.main.hometab

import android.content.Context
import android.os.Vibrator
import android.view.View
import com.belridex.tracker.R
import com.belridex.tracker.databinding.CompassFragmentBinding
import com.belridex.tracker.presentation.main.hometab.compass.CompassFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** J11: Home menu → compass; heading from the rotation sensor, bubble level, vibration. */
@RunWith(RobolectricTestRunner::class)
class CompassTest {
    private val h = HomeApp()

    private fun openCompass(): CompassFragmentBinding {
        h.start()
        h.menu(R.id.compassMenuItem)
        // Fails unless the menu item put the compass on screen.
        assertTrue(h.screen() is CompassFragment)
        return h.binding()
    }

    @Test
    fun compassShowsTheSensorsHeadingAndTiltOnTheBubble() {
        var compass = openCompass()
        h.turn(azimuth = 90.0, pitch = 20.0)
        compass = h.binding()

        assertEquals(View.VISIBLE, compass.contentLayout.visibility)
        assertEquals("90° E", compass.headingView.text.toString())
        // A 90° azimuth turns the rose to 360 − 90 = 270, within half a degree.
        assertEquals(270f, compass.compassImageTwo.angle, 0.5f)
        assertEquals(View.VISIBLE, compass.bubbleView.visibility)
        // Only the size of the pitch is checked, not its sign.
        assertEquals(20f, kotlin.math.abs(compass.bubbleView.pitch), 0.5f)
        assertEquals(0f, compass.bubbleView.roll, 0.5f)

        h.rec.feed(h.fix(latitude = 45.5, longitude = 7.25), 1)
        // A fix at 45.5 and 7.25 is shown as decimal degrees with hemisphere letters.
        assertEquals("45.5°N 7.25°E", h.binding<CompassFragmentBinding>().bearingView.text.toString())
    }

    @Test
    fun lockedBezelVibratesWhenTheHeadingDrifts() {
        val compass = openCompass()
        h.turn(azimuth = 90.0)
        val vibrator = shadowOf(h.app.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator)

        compass.iconView.performClick()     // lock the bezel at the heading
        h.idle()
        // The shadow keeps the last vibration's length: 5 ms when the lock turns the bezel, then
        // 10 ms once the heading moves from 90° to 120°.
        assertEquals(5L, vibrator.milliseconds)   // the bezel turned
        h.turn(azimuth = 120.0)                   // 30° off the locked bezel
        assertEquals(10L, vibrator.milliseconds)
    }
}
