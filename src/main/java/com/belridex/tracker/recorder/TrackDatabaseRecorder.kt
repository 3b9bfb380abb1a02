package com.belridex.tracker.recorder

import android.content.Context
import android.location.Location
import com.belridex.tracker.app.room.Track
import com.belridex.tracker.app.room.TrackPoint
import com.belridex.tracker.data.format.UnitFormatter
import com.belridex.tracker.data.repository.TrackRepository
import com.belridex.tracker.model.types.TrackType
import com.belridex.tracker.telemetry.CrashReporter
import java.util.Date

class TrackDatabaseRecorder(
    context: Context,
    private val trackRepository: TrackRepository,
    private val crashReportManager: CrashReporter,
) : TrackRecorder(context) {

    /**
     * Set only by startTrack; calling saveTrack, recordTrackPoint or finishTrack before it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var track: Track

    /**
     * Prepares track for saving
     */
    fun saveTrack(callback: (Boolean) -> Unit) {
        // One timestamp serves both the title and finishTime so they agree.
        val finishTime = Date().time

        val title = UnitFormatter.dateTimeFormat.format(segmentStartTime) + "-" +
                UnitFormatter.timeFormat.format(finishTime)

        track.title = title
        track.distance = distance
        track.totalTime = totalTime
        track.movingTime = movingTime

        track.maxSpeed = maxSpeed

        track.maxElevation = maxElevation
        track.minElevation = minElevation
        track.elevationGain = elevationGain
        track.elevationLoss = elevationLoss

        // Marks the track as no longer being recorded; startTrack sets 1.
        track.recording = 0

        track.finishTime = finishTime

        // if there are less then two recorded points track is invalid
        // and should be deleted
        if (pointCount >= 2) {
            trackRepository.saveTrack(track, TrackSavedCallback(callback))
        } else {
            // The id exists only after startTrack's insert callback has run; without it the callback
            // reports false at once and the insert callback deletes the row.
            if (track.id == null) callback(false)
            track.id?.let { trackId ->
                trackRepository.deleteTrack(trackId, object : (Boolean) -> Unit {
                    /**
                     * Returns false since track was not saved at all
                     */
                    fun onDeleted(saved: Boolean) {
                        // Reports false whatever the deletion result.
                        callback(false)
                    }

                    override fun invoke(p1: Boolean) {
                        onDeleted(p1)
                    }
                })
            }
        }
    }

    /**
     * Prepares a new track for recording and saves it to the database
     *
     * @param callback - Callback function
     */
    fun startTrack(callback: (Long) -> Unit) {
        // initialize track object
        track = Track("New Track")
        track.activity = TrackType.TRACK.ordinal
        track.recording = 1
        track.startTime = segmentStartTime
        track.finishTime = segmentStartTime

        // track is saved right away
        trackRepository.saveTrack(track, object : (Long) -> Unit {
            /**
             * Executed when track record is inserted
             *
             * @param trackId
             */
            fun onInserted(trackId: Long) {
                // The id is stored before the caller is notified, so points recorded in response
                // already have a track id.
                track.id = trackId
                // saveTrack already ran before the id was known, so the row is not kept and the
                // stopped recorder is not given the id.
                if (track.recording == 0) {
                    trackRepository.deleteTrack(trackId) {}
                    return
                }
                callback(trackId)
            }

            override fun invoke(p1: Long) {
                onInserted(p1)
            }
        })
    }

    /**
     * Saves TrackPoint to database
     *
     * @param location - user location
     */
    fun recordTrackPoint(location: Location, segmentIndex: Int, callback: () -> Unit) {
        // Points that arrive before the insert callback assigns the id are dropped, and their
        // callback is not called.
        if (track.id == null) {
            crashReportManager.log("TrackStats.recordTrackPoint: track.id is null.")
            return
        }

        val trackPoint = TrackPoint(
            track.id!!,
            lat = location.latitude,
            lng = location.longitude,
            accuracy = location.accuracy,
            elevation = location.altitude,
            speed = location.speed,
            time = location.time
        )
        // The recorder's distance total at the moment this point is recorded.
        trackPoint.distance = distance
        trackPoint.segmentIndex = segmentIndex

        // Counted here, so saveTrack's check of two or more points sees the points sent to the store.
        addPoint()
        trackRepository.saveTrackPoint(trackPoint, PointRecordedCallback(callback))
    }

    /**
     * Saves all stats to track entry in a database
     */
    fun finishTrack(callback: () -> Unit = {}) {
        track.distance = distance
        track.totalTime = totalTime
        track.movingTime = movingTime

        track.maxSpeed = maxSpeed

        track.maxElevation = maxElevation
        track.minElevation = minElevation
        track.elevationGain = elevationGain
        track.elevationLoss = elevationLoss

        // Unlike saveTrack, the title and recording flag are left unchanged and the point count is
        // not checked.
        track.finishTime = Date().time

        trackRepository.saveTrack(track, TrackFinishedCallback(callback))
    }

    private class TrackSavedCallback(private val callback: (Boolean) -> Unit) :
        (Long) -> Unit {
        override fun invoke(p1: Long) {
            onSaved(p1)
        }

        fun onSaved(trackId: Long) {
            // Reports true for any returned id.
            callback(true)
        }
    }

    private class PointRecordedCallback(private val callback: () -> Unit) :
        (Long) -> Unit {
        override fun invoke(p1: Long) {
            complete(p1)
        }

        fun complete(pointId: Long) {
            callback()
        }

    }

    private class TrackFinishedCallback(private val callback: () -> Unit) :
        (Long) -> Unit {
        override fun invoke(p1: Long) {
            complete(p1)
        }

        fun complete(trackId: Long) {
            callback()
        }

    }

}
