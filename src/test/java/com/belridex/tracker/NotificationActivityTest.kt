/*
 * Builds the recorder service to get the PendingIntent behind its foreground notification, then
 * launches the activity that intent names and checks which activity it starts. The test first
 * asserts that the app is in its main launch mode.
 */
package com.belridex.tracker

import android.content.Intent
import com.belridex.tracker.app.service.TrackRecorderService
import com.belridex.tracker.presentation.main.MainActivity
import com.belridex.tracker.presentation.notification.NotificationActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** J3: tapping the recording notification opens the main screen, and NotificationActivity finishes. */
@RunWith(RobolectricTestRunner::class)
class NotificationActivityTest {

    @Test
    fun tappingTheRecordingNotificationOpensTheMainScreen() {
        val app = RuntimeEnvironment.getApplication() as App
        assertEquals(App.LAUNCH_MODE_MAIN, app.launchMode)
        // The recorder service's foreground notification, and the intent its tap sends.
        val service = Robolectric.buildService(TrackRecorderService::class.java).create().get()
        // The inner shadow gives the notification's content PendingIntent; the outer shadow's
        // savedIntent is the intent it would deliver.
        val tap = shadowOf(shadowOf(service).lastForegroundNotification.contentIntent).savedIntent
        assertEquals(NotificationActivity::class.java.name, tap.component!!.className)

        val activity = StartApp.launch(tap)
        // nextStartedActivity is the intent the activity started, taken from the shadow without
        // launching it.
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(MainActivity::class.java.name, started.component!!.className)
        // CLEAR_TOP must be among the flags; other flags may be set as well.
        assertTrue(started.flags and Intent.FLAG_ACTIVITY_CLEAR_TOP != 0)
        // By the time launch returns, the activity is already finishing.
        assertTrue(activity.isFinishing)
    }
}
