package com.belridex.tracker.telemetry

import android.content.Context
import android.content.Intent
import androidx.core.content.ContextCompat
import com.belridex.tracker.app.service.ScheduledTrackRecorderService
import com.belridex.tracker.app.service.TrackRecorderService

/**
 * Custom class for starting/stopping foreground services
 */
class RecorderServiceController(private val context: Context) {

    /**
     * Starts foreground service for scheduled track recording
     */
    fun startScheduledRecording() {
        // On API 26+, the started service must call startForeground within a few seconds, or the
        // system stops it. ContextCompat uses plain startService below API 26.
        ContextCompat.startForegroundService(
            context,
            Intent(context, ScheduledTrackRecorderService::class.java)
        )
    }

    /**
     * Starts foreground service for track recording
     */
    fun startTrackRecording() {
        // The same startForeground requirement applies to TrackRecorderService.
        ContextCompat.startForegroundService(
            context,
            Intent(context, TrackRecorderService::class.java)
        )
    }

    /**
     * Stops foreground service for scheduled track recording
     */
    fun stopScheduledRecording() {
        // Stopping a service that is not running does nothing, and the boolean result is ignored.
        context.stopService(
            Intent(context, ScheduledTrackRecorderService::class.java)
        )
    }

    /**
     * Stops foreground service for track recording
     */
    fun stopTrackRecording() {
        context.stopService(
            Intent(context, TrackRecorderService::class.java)
        )
    }
}
