package com.belridex.tracker

import android.content.Intent
import com.belridex.tracker.presentation.main.MainActivity
import com.belridex.tracker.presentation.notification.NotificationActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** J3: tapping the recording notification opens the main screen, and NotificationActivity finishes. */
@RunWith(RobolectricTestRunner::class)
class NotificationActivityTest {

    @Test
    fun notificationTapOpensMainScreenAndFinishes() {
        val app = RuntimeEnvironment.getApplication() as App
        assertEquals(App.LAUNCH_MODE_MAIN, app.launchMode)
        val activity = StartApp.launch(Intent(app, NotificationActivity::class.java))

        val started = shadowOf(activity).nextStartedActivity
        assertEquals(MainActivity::class.java.name, started.component!!.className)
        assertTrue(started.flags and Intent.FLAG_ACTIVITY_CLEAR_TOP != 0)
        assertTrue(activity.isFinishing)
    }
}
