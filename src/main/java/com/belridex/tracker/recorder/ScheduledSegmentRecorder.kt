/*
 * Records one segment of a track as a database row. startSegment builds a Segment stamped with the
 * start time, saves it and keeps the id the repository returns. finishSegment fills in the totals
 * computed by the TrackRecorder base and saves the row again, so it must only run after
 * startSegment has set the lateinit segment.
 */
package com.belridex.tracker.recorder

import android.content.Context
import com.belridex.tracker.app.room.Segment
import com.belridex.tracker.data.repository.TrackRepository
import java.util.Date

class ScheduledSegmentRecorder(
    context: Context,
    private val trackRepository: TrackRepository,
) : TrackRecorder(context) {

    lateinit var segment: Segment

    fun startSegment(trackId: Long, segmentIndex: Int, callback: () -> Unit) {
        segment = Segment(trackId, segmentIndex).apply {
            startTime = getSegmentStartTime()
            finishTime = getSegmentStartTime()
        }

        // The id is assigned only when the save reports it, and the caller's callback runs after
        // that, so anything it triggers sees segment.id already set.
        trackRepository.saveSegment(segment) { segmentId ->
            segment.id = segmentId
            callback()
        }
    }

    fun finishSegment(callback: () -> Unit) {
        segment.apply {
            distance = getDistance()
            totalTime = getTotalTime()
            movingTime = getMovingTime()
            maxSpeed = getMaxSpeed()
            maxElevation = getMaxElevation()
            minElevation = getMinElevation()
            elevationGain = getElevationGain()
            elevationLoss = getElevationLoss()
            // Wall-clock finish time, while the statistics above come from the base recorder's own
            // totals.
            finishTime = Date().time
        }

        trackRepository.saveSegment(segment) {
            callback()
        }
    }
}
