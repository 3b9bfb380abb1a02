/*
 * Sends named events to Firebase Analytics, one public method per app action. Each public method
 * passes a fixed event name to one of two private helpers. Most events carry no parameters, while
 * the two recording-stopped methods first build a Bundle of track statistics. The
 * FirebaseAnalytics instance is taken once from the constructor's context and shared by every
 * call.
 */
package com.belridex.tracker.telemetry

import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * Custom analytics class
 *
 * Provides a flexible way to log firebase analytics events
 */
class AnalyticsLogger(context: Context) {

    /**
     * Firebase Analytics instance used for logging events
     */
    private val analytics: FirebaseAnalytics = FirebaseAnalytics.getInstance(context)

    /**
     * Helper method to log event
     * @param eventId String - event identifier to be logged
     */
    private fun logEvent(eventId: String) {
        // A null Bundle sends the event with no parameters attached.
        analytics.logEvent(eventId, null)
    }

    /**
     * Helper method to log event with additional parameters
     * @param eventId String - event identifier to be logged
     * @param extraParams Bundle - additional parameters to log
     */
    private fun logEventWithParams(eventId: String, extraParams: Bundle) {
        // The Bundle's keys become the event's parameter names.
        analytics.logEvent(eventId, extraParams)
    }

    fun logInterruptedTrackRecordingResumed() {
        logEvent("INTERRUPTED_TRACK_RECORDING_RESUMED")
    }

    /**
     * Adding a waypoint from the list and from the map are logged under two separate event names,
     * so the two entry points can be counted apart.
     */
    fun logWaypointAddedInList() {
        logEvent("WAYPOINT_ADD_IN_LIST")
    }

    fun logWaypointAddedInMap() {
        logEvent("WAYPOINT_ADD_IN_MAP")
    }

    fun logDatabaseBackedUp() {
        logEvent("DATABASE_BACKED_UP")
    }

    fun logDatabaseRestored() {
        logEvent("DATABASE_RESTORED")
    }

    fun logTrackDeleted() {
        logEvent("TRACK_DELETED")
    }

    fun logWaypointDeleted() {
        logEvent("WAYPOINT_DELETED")
    }

    fun logTrackEditInDetails() {
        logEvent("TRACK_EDIT_IN_DETAILS")
    }

    fun logTrackEditInList() {
        logEvent("TRACK_EDIT_IN_LIST")
    }

    fun logWaypointEditInList() {
        logEvent("WAYPOINT_EDIT_IN_LIST")
    }

    fun logTrackGpxExported() {
        logEvent("TRACK_GPX_EXPORTED")
    }

    fun logTrackGpxImported() {
        logEvent("TRACK_GPX_IMPORTED")
    }

    fun logTrackKmlExported() {
        logEvent("TRACK_KML_EXPORTED")
    }

    fun logTrackRecordingPaused() {
        logEvent("TRACK_RECORDING_PAUSED")
    }

    fun logTrackRecordingResumed() {
        logEvent("TRACK_RECORDING_RESUMED")
    }

    fun logTrackRecordingStarted() {
        logEvent("TRACK_RECORDING_STARTED")
    }

    fun logTrackRecordingStopped(distanceInMetres: Float, timeInMillis: Long, numberOfPoints: Int) {
        val params = Bundle()
        // toInt truncates toward zero, so 1234.9 metres is logged as 1234.
        params.putInt("distance_in_metres", distanceInMetres.toInt())
        // The argument is in milliseconds and is stored in seconds; integer division drops the
        // remainder, so 90_500 ms is logged as 90.
        params.putLong("time_in_seconds", timeInMillis / 1000)
        params.putInt("number_of_points", numberOfPoints)
        logEventWithParams("TRACK_RECORDING_STOPPED", params)
    }

    fun logScheduledTrackRecordingResumed() {
        logEvent("SCHEDULED_TRACK_RECORDING_RESUMED")
    }

    fun logScheduledTrackRecordingStarted() {
        logEvent("SCHEDULED_TRACK_RECORDING_STARTED")
    }

    /**
     * Builds the same three parameters as logTrackRecordingStopped, but under its own event name,
     * so scheduled and manual recordings are reported apart.
     */
    fun logScheduledTrackRecordingStopped(distanceInMetres: Float, timeInMillis: Long, numberOfPoints: Int) {
        val params = Bundle()
        params.putInt("distance_in_metres", distanceInMetres.toInt())
        params.putLong("time_in_seconds", timeInMillis / 1000)
        params.putInt("number_of_points", numberOfPoints)
        logEventWithParams("SCHEDULED_TRACK_RECORDING_STOPPED", params)
    }

    fun logWaypointSaved() {
        logEvent("WAYPOINT_SAVED")
    }

    fun logWaypointsExported() {
        logEvent("WAYPOINTS_EXPORTED")
    }

    fun logWaypointsImported() {
        logEvent("WAYPOINTS_IMPORTED")
    }
}
