/*
 * Runs as a foreground service for scheduled recording. On creation it shows the
 * scheduled-recording notification under id 2 and uses it for startForeground, and on destruction
 * it cancels that id. Binding is not supported, so onBind returns null.
 */
package com.belridex.tracker.app.service

import android.content.Intent
import android.os.IBinder
import com.belridex.tracker.telemetry.TrackNotifier
import javax.inject.Inject

class ScheduledTrackRecorderService : ScheduledRecorderServiceBase() {

    @Inject
    lateinit var appNotificationManager: TrackNotifier

    override fun onCreate() {
        super.onCreate()
        // The injected notifier is used right after super.onCreate(), so it must already be set by
        // then.
        appNotificationManager.showScheduledRecordingNotification(
            2,
            0,
            System.currentTimeMillis()
        )
        startForeground(2, appNotificationManager.notification)
    }

    override fun onBind(intent: Intent): IBinder? {
        return null
    }

    override fun onDestroy() {
        // This uses the same id 2 as startForeground, so the notification is removed before the
        // base class tears down.
        appNotificationManager.cancelNotification(2)
        super.onDestroy()
    }
}
