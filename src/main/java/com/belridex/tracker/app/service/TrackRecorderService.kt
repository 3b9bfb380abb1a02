/*
 * Runs track recording as a foreground service. On creation it shows the track-recording
 * notification under id 1 and promotes itself with it, and it cancels id 1 when destroyed. onBind
 * returns null, so clients cannot bind to it.
 */
package com.belridex.tracker.app.service

import android.content.Intent
import android.os.IBinder
import com.belridex.tracker.telemetry.TrackNotifier
import javax.inject.Inject

class TrackRecorderService : TrackRecorderServiceBase() {

    @Inject
    lateinit var appNotificationManager: TrackNotifier

    override fun onCreate() {
        super.onCreate()
        // Id 1 must stay the same here, in startForeground and in cancelNotification, so that they
        // all refer to one notification.
        appNotificationManager.showTrackRecordingNotification(1, 0, 0f, false)
        startForeground(1, appNotificationManager.notification)
    }

    override fun onBind(intent: Intent): IBinder? {
        return null
    }

    override fun onDestroy() {
        appNotificationManager.cancelNotification(1)
        super.onDestroy()
    }
}
