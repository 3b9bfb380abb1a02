package com.belridex.tracker.telemetry

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.PowerManager
import androidx.core.app.NotificationCompat
import com.belridex.tracker.R
import com.belridex.tracker.app.receivers.StopSchedulerBroadcastReceiver
import com.belridex.tracker.app.receivers.TrackRecorderBroadcastReceiver
import com.belridex.tracker.data.format.UnitFormatter
import com.belridex.tracker.presentation.notification.NotificationActivity

/**
 * Helper Notification class
 */
class TrackNotifier(private val context: Context, private val formatter: UnitFormatter) {

    private val notificationManager: NotificationManager
    private val contentIntent: PendingIntent

    /**
     * This is set only by a show call that passes the refresh check. Reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var notification: Notification

    /**
     * Starting at 0 means the very first show call always passes the throttle check.
     */
    private var lastNotifiedTime: Long = 0

    init {
        notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // This is built once and shared by every notification, so tapping any of them opens
        // NotificationActivity.
        contentIntent = PendingIntent.getActivity(context, 0, Intent(context, NotificationActivity::class.java), 0)
        createNotificationChannels()
    }

    /**
     * Create intent for pause/resume button
     * @return PendingIntent - Pause/Resume button intent
     */
    private fun createPauseResumePendingIntent(): PendingIntent {
        val pauseIntent = Intent(context, TrackRecorderBroadcastReceiver::class.java)
        pauseIntent.action = "com.belridex.tracker.PAUSE_RESUME_TRACK_RECORDING"
        // The request code 0 is shared with the stop intent for the same receiver. The two
        // PendingIntents stay distinct because their actions differ.
        return PendingIntent.getBroadcast(context, 0, pauseIntent, 0)
    }

    /**
     * Create intent for stop scheduled recording button
     * @return PendingIntent - created intent
     */
    private fun createStopSchedulerPendingIntent(): PendingIntent {
        val stopSchedulerIntent = Intent(context, StopSchedulerBroadcastReceiver::class.java)
        stopSchedulerIntent.action = "com.belridex.tracker.STOP_SCHEDULED_RECORDING"
        return PendingIntent.getBroadcast(context, 0, stopSchedulerIntent, 0)
    }

    /**
     * Create intent for stop button
     * @return PendingIntent - Stop button intent
     */
    private fun createStopRecordingPendingIntent(): PendingIntent {
        val stopRecordingIntent = Intent(context, TrackRecorderBroadcastReceiver::class.java)
        stopRecordingIntent.action = "com.belridex.tracker.STOP_TRACK_RECORDING"
        return PendingIntent.getBroadcast(context, 0, stopRecordingIntent, 0)
    }

    /**
     * Creates notification channels
     */
    private fun createNotificationChannels() {
        // Create the NotificationChannel, but only on API 26+
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Create the track recording notification channel
            val name = context.getString(R.string.track_recording_channel_name)
            val description = context.getString(R.string.track_recording_channel_description)
            // The show methods repeat this literal ID in NotificationCompat.Builder. Both must
            // change together, or notifications will target a channel that does not exist.
            val TRACK_RECORDING_NOTIFICATION_CHANNEL_ID = "Belridex Track Recording Notification Channel"
            val importance = NotificationManager.IMPORTANCE_DEFAULT
            val channel = NotificationChannel(TRACK_RECORDING_NOTIFICATION_CHANNEL_ID, name, importance)
            channel.description = description
            // With no sound, the frequent refreshes on this channel stay silent.
            channel.setSound(null, null)
            // Register the channel with the system; you can't change the
            // importance or other notification behaviors after this
            notificationManager.createNotificationChannel(channel)

            // Create the default notification channel
            val defaultChannelName = context.getString(R.string.default_channel_name)
            val defaultChannelDescription = context.getString(R.string.default_channel_description)
            val DEFAULT_NOTIFICATION_CHANNEL_ID = "Belridex Default Notification Channel"
            val defaultChannelImportance = NotificationManager.IMPORTANCE_DEFAULT
            // This channel gets no setSound call, so it keeps the system's default sound.
            val defaultChannel = NotificationChannel(DEFAULT_NOTIFICATION_CHANNEL_ID, defaultChannelName, defaultChannelImportance)
            defaultChannel.description = defaultChannelDescription
            // Register the channel with the system; you can't change the
            // importance or other notification behaviors after this
            notificationManager.createNotificationChannel(defaultChannel)
        }
    }

    /**
     * Indicates if screen is on
     * @return true if screen is on, false otherwise
     */
    private fun isScreenInteractive(): Boolean {
        val powerManager = context.getSystemService(Context.POWER_SERVICE) as PowerManager

        // PowerManager.isInteractive exists only from API 20, so isScreenOn covers API 19 and
        // below.
        return if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
            @Suppress("DEPRECATION")
            powerManager.isScreenOn
        } else {
            powerManager.isInteractive
        }
    }

    /**
     * Indicates if notification is allowed to update
     * @return true if can update, false otherwise
     */
    private fun shouldRefreshNotification(): Boolean {
        // While the screen is on, every call refreshes. With the screen off, at most one refresh
        // is sent per 60 s. For example, if the last send was at 100_000 with the screen off, a
        // call at 150_000 is skipped and one at 160_001 is sent.
        return isScreenInteractive() || System.currentTimeMillis() > lastNotifiedTime + 60_000
    }

    /**
     * Cancels notification with given id
     * @param notificationId Int
     */
    fun cancelNotification(notificationId: Int) {
        // A failed cast yields null, and then nothing is cancelled and no error is raised.
        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager
        notificationManager?.cancel(notificationId)
    }

    /**
     * Method to show notification for scheduled recording
     *
     * @param notificationId Int - id of notification
     * @param durationMillis Long - recording duration in milliseconds
     * @param nextRequestTime Long - timestamp of next scheduled recording
     */
    fun showScheduledRecordingNotification(notificationId: Int, durationMillis: Long, nextRequestTime: Long) {
        // this check is to reduce system resources usage
        if (!shouldRefreshNotification()) {
            // A skipped call is not queued. The next allowed call shows the values current at that
            // moment, and the values in between are never displayed.
            return
        }

        // creating notification text
        val text: String = context.getString(
            R.string.recording_scheduled_track_details,
            formatter.formatDuration(durationMillis, false),
            formatter.formatTime(nextRequestTime)
        )

        // building a notification
        val builder =  NotificationCompat.Builder(context, "Belridex Track Recording Notification Channel")
            .setContentIntent(contentIntent)
            .setSmallIcon(2131230900)
            .setContentTitle(context.getString(R.string.recording_scheduled_track))
            .setContentText(text)
            .addAction(0, context.getString(R.string.stop_scheduler), createStopSchedulerPendingIntent())

        // sending (or re-sending) notification
        notification = builder.build()
        // Marking the notification ongoing keeps the user from swiping it away while recording
        // runs.
        notification.flags += Notification.FLAG_ONGOING_EVENT
        // Reusing the same id replaces the existing notification instead of stacking a new one.
        notificationManager.notify(notificationId, notification)

        // The throttle window is measured from this successful send, not from skipped calls.
        lastNotifiedTime = System.currentTimeMillis()
    }

    /**
     * Method to show notification for track recording
     *
     * @param notificationId Int - id of notification
     * @param durationMillis Long - recording duration since the start, pauses left out, in milliseconds
     * @param distanceInMeters Float - distance since recording start point, m
     * @param isWaiting indicates if user initiated pause for recording
     */
    fun showTrackRecordingNotification(
        notificationId: Int,
        durationMillis: Long,
        distanceInMeters: Float,
        isWaiting: Boolean
    ) {
        // this check is to reduce system resources usage
        if (!shouldRefreshNotification()) {
            return
        }

        // creating notification text
        val text: String = context.getString(
            R.string.recording_track_details,
            formatter.formatDuration(durationMillis, false),
            formatter.formatDistanceWithUnit(distanceInMeters)
        )

        // building a notification
        val builder =  NotificationCompat.Builder(context, "Belridex Track Recording Notification Channel")
            .setContentIntent(contentIntent)
            .setSmallIcon(2131230899)
            .setContentTitle(context.getString(R.string.recording_track))
            .setContentText(text)
            .addAction(0, context.getString(R.string.stop), createStopRecordingPendingIntent())
            .addAction(
                0,
                if (isWaiting) context.getString(R.string.resume) else context.getString(R.string.pause),
                createPauseResumePendingIntent()
            )

        // sending (or re-sending) notification
        notification = builder.build()
        // Marking the notification ongoing keeps the user from swiping it away while recording
        // runs.
        notification.flags += Notification.FLAG_ONGOING_EVENT
        // Reusing the same id replaces the existing notification, so the Pause/Resume label and
        // the figures update in place.
        notificationManager.notify(notificationId, notification)

        // The throttle window is measured from this successful send, not from skipped calls.
        lastNotifiedTime = System.currentTimeMillis()
    }
}
