/*
 * Records a GPS track from location callbacks. start() creates a database-backed track recorder,
 * plus a first segment when a split mode is set, then registers with the location tracker and the
 * recording service. Each fix goes through onLocationChanged and onNewLocation. These update the
 * pause and stopped timers, add distance, speed and segment statistics, check whether the segment
 * must be split, and store a point once accuracy and spacing limits pass. The track id is kept
 * both in trackId and in TrackIdStore, so restoreRecording can rebuild the recorders from stored
 * rows after an interruption. stop() finishes the segment, saves the track, clears the id and
 * notifies listeners.
 */
package com.belridex.tracker.recorder

import android.content.Context
import android.location.Location
import android.os.Handler
import android.os.SystemClock
import com.belridex.tracker.AppPreferences
import com.belridex.tracker.VibrationHelper
import com.belridex.tracker.app.room.Segment
import com.belridex.tracker.app.service.LocationTracker
import com.belridex.tracker.data.format.UnitFormatter
import com.belridex.tracker.data.repository.TrackRepository
import com.belridex.tracker.telemetry.AnalyticsLogger
import com.belridex.tracker.telemetry.CrashReporter
import com.belridex.tracker.telemetry.RecorderServiceController
import com.belridex.tracker.telemetry.TrackNotifier
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Receives fixes only between start() or restoreRecording() and stop(). Even then, fixes are
 * dropped until trackId is non-zero.
 */
class ManualTrackRecorder(
    private val context: Context,
    private val locationService: LocationTracker,
    private val trackRepository: TrackRepository,
    private val appSettings: AppPreferences,
    private val appUtils: VibrationHelper,
    private val appNotificationManager: TrackNotifier,
    private val serviceManager: RecorderServiceController,
    private val analyticsManager: AnalyticsLogger,
    private val crashReportManager: CrashReporter,
    private val formatter: UnitFormatter,
    private val trackRecorderSession: TrackIdStore,
) : LocationTracker.LocationTrackerListener {

    /**
     * Both are filled by loadSettings. minDistance is compared with Location.distanceTo and
     * maxAccuracy with Location.accuracy, both in meters. maxAccuracy is read from the minAccuracy
     * preference.
     */
    private var minDistance: Int = 0
    private var maxAccuracy: Int = 0

    /**
     * lastLocation is the previous fix whether or not it was stored. lastSavedLocation is the last
     * fix stored as a point and is used only for the spacing check.
     */
    private var lastLocation: Location? = null
    private var lastSavedLocation: Location? = null

    /**
     * Zero is the "not recording" sentinel shared with isTracking and TrackIdStore.
     */
    private var trackId: Long = 0

    var currentTrack:TrackDatabaseRecorder? = null
    private var currentSegment: ScheduledSegmentRecorder? = null

    private var paused = false
    /**
     * lastPauseTime is the elapsedRealtime of the last fix seen while paused, or 0 when not
     * paused. stoppedSince is 0 whenever the device is not standing.
     */
    private var lastPauseTime: Long = 0
    private var stoppedSince: Long = 0
    private var currentTime: Long = 0
    private var pointCount: Int = 0

    /**
     * 0 means no segments, 1 means a new segment on resume, 2 splits by distance, 3 by time, and 4
     * or 5 by a custom interval list.
     */
    private var splitMode: Int = 0
    private var splitDistance: Float = 0f
    /**
     * Assigned only in modes 4 and 5. It is read only through checkIntervalSplit, which runs only
     * in those modes.
     */
    private lateinit var segmentIntervals: FloatArray
    private var splitTime: Long = 0

    private val listeners = CopyOnWriteArrayList<Listener>()

    /**
     * Starts at -1 so the first startNewSegment yields index 0. segmentNumber is therefore
     * 1-based.
     */
    private var segmentIndex: Int = -1

    val segmentNumber: Int
        get() {
            return segmentIndex + 1
        }

    /**
     *
     * Get track recording status
     *
     * @return boolean
     */
    val isTracking: Boolean
        get() = trackId != 0L

    fun getPointCount(): Int {
        return pointCount
    }

    fun isPaused(): Boolean {
        return paused
    }

    private fun addDistance(distance: Float) {
        currentTrack?.addDistance(distance)
        currentSegment?.addDistance(distance)
    }

    private fun addListener(listener: Listener) {
        listeners.add(listener)
    }

    private fun startNewSegment() {
        // The increment comes before the segment is created, so segmentIndex is already the new
        // index here. The vibration check runs in the callback and skips index 0, the first
        // segment.
        segmentIndex++

        val segment =
            ScheduledSegmentRecorder(context, trackRepository)
        currentSegment = segment
        segment.startSegment(trackId, segmentIndex) {
            if (appSettings.isNewSegmentVibration && segmentIndex > 0) {
                appUtils.vibrate(500)
            }
        }
    }

    private fun loadSettings() {
        minDistance = appSettings.minDistance.toInt()
        maxAccuracy = appSettings.minAccuracy.toInt()
        splitMode = appSettings.segmentingMode.toInt()

        when (splitMode) {
            2 -> {
                // By Distance
                splitDistance = appSettings.segmentDistanceValue
            }

            3 -> {
                // By Time
                splitTime = appSettings.segmentTimeMillis
            }

            4, 5 -> {
                // By Interval
                loadSegmentIntervals()
            }
        }
    }

    /**
     * Get next segment interval
     *
     * @return segment interval in meters
     */
    private fun getSegmentInterval(): Float {
        // The list holds cumulative marks, and their differences give segment lengths. With marks
        // [1000, 2500, 5000], index 0 gives 1000, index 1 gives 1500 and index 3 gives MAX_VALUE,
        // so the segment after the last mark never splits.
        var interval = Float.MAX_VALUE
        if (segmentIndex < segmentIntervals.size) {
            // calculate interval from previous segment
            interval =
                if (segmentIndex > 0) segmentIntervals[segmentIndex] - segmentIntervals[segmentIndex - 1] else segmentIntervals[segmentIndex]
        }
        return interval
    }

    /**
     * Update all timers
     *
     * @param location Location
     * @return if should proceed with recording path
     */
    private fun updateTimers(location: Location): Boolean {
        // elapsedRealtime is monotonic and keeps counting during sleep. Start times are taken from
        // the first fix that finds them at 0.
        currentTime = SystemClock.elapsedRealtime()
        currentTrack?.currentTime = currentTime
        if (currentTrack?.startTime == 0L) {
            currentTrack?.startTime = currentTime
        }

        currentSegment?.currentTime = currentTime
        if (currentSegment?.startTime == 0L) {
            currentSegment?.startTime = currentTime
        }

        // Pause accounting runs first. A paused fix still advances the timers but returns false,
        // so it adds no distance or point.
        updatePauseTime()

        return if (paused) {
            false
        } else {
            updateStoppedTime(location)
            true
        }
    }

    private fun notifyListeners() {
        for (listener in listeners) {
            listener.onStateChanged()
        }
    }

    /**
     * Update accumulated stopped time
     *
     * @param location Location
     */
    private fun updateStoppedTime(location: Location) {
        // Stopped time accrues between consecutive slow fixes. Slow fixes at 10000 and 13000 ms
        // add 3000 ms. A moving fix at 15000 then adds 2000 ms more and clears stoppedSince.
        if (location.speed < TrackRecorder.MOVING_SPEED) {
            // means we are standing (walking speed is above ~ 0.224 m/s)
            if (stoppedSince != 0L) {
                // means it was not the first measurement
                // => add to total stopped time
                currentTrack?.addStoppedTime(currentTime - stoppedSince)
                currentSegment?.addStoppedTime(currentTime - stoppedSince)
            }
            // mark current time as last stopped time
            stoppedSince = currentTime
        } else {
            // means we are moving => reset stopped time
            if (stoppedSince != 0L) {
                // means we were standing before => add to total stopped time
                currentTrack?.addStoppedTime(currentTime - stoppedSince)
                currentSegment?.addStoppedTime(currentTime - stoppedSince)
                // mark to indicate that we are not standing anymore
                stoppedSince = 0
            }
        }
    }

    private fun updatePauseTime() {
        if (paused) {
            // Closes any open stopped interval when pausing, so the same time is not counted as
            // both stopped and paused.
            if (stoppedSince != 0L) {
                currentTrack?.addStoppedTime(currentTime - stoppedSince)
                currentSegment?.addStoppedTime(currentTime - stoppedSince)
                stoppedSince = 0
            }

            // The first paused fix only marks the time. Each later one adds the gap, so paused
            // fixes at 20000 and 21000 ms add 1000 ms.
            if (lastPauseTime != 0L) {
                currentTrack?.addPauseTime(currentTime - lastPauseTime)
                currentSegment?.addPauseTime(currentTime - lastPauseTime)
            }
            lastPauseTime = currentTime
        } else {
            // The first fix after resuming adds the last paused gap, then clears the mark.
            if (lastPauseTime != 0L) {
                currentTrack?.addPauseTime(currentTime - lastPauseTime)
                currentSegment?.addPauseTime(currentTime - lastPauseTime)
            }
            lastPauseTime = 0
        }
    }

    /**
     * Save current location if sufficient conditions are met
     *
     * @param location Location
     */
    private fun maybeAddPoint(location: Location) {
        // A fix that reports no accuracy passes. The first saved point passes the spacing test
        // because lastSavedLocation is null.
        val accurate = !location.hasAccuracy() || location.accuracy <= maxAccuracy
        val distance = lastSavedLocation === null || lastSavedLocation?.distanceTo(location)!! >= minDistance
        if (accurate && distance) {
            // lastSavedLocation and pointCount change only inside recordTrackPoint's callback.
            currentTrack?.recordTrackPoint(location, segmentIndex) {
                lastSavedLocation = location
                pointCount++
                currentSegment?.addPoint()
                currentTrack?.finishTrack()
            }
        }
    }

    private fun removeListener(listener: Listener) {
        listeners.remove(listener)
    }

    private fun restoreSegment(segments: List<Segment>) {
        // Restores only the last stored segment; earlier ones are not reloaded.
        val lastSegment = segments.lastOrNull()

        if (lastSegment == null) {
            // there must be at least one segment
            // create 1st segment to satisfy the conditions
            startNewSegment()
            return
        }

        //should have same index as db item (not -1)
        segmentIndex = segments.size - 1

        val segment = ScheduledSegmentRecorder(context, trackRepository)
        segment.segment = lastSegment
        segment.currentTime = currentTime
        // Moves the stored wall-clock start onto the elapsedRealtime base. With wall time 1000000,
        // a stored start of 400000 and elapsed 50000, startTime becomes -550000, which keeps the
        // 600000 ms duration.
        segment.startTime = SystemClock.elapsedRealtime() - (System.currentTimeMillis() - lastSegment.startTime)
        segment.stoppedTime = lastSegment.stoppedTime
        segment.distance = lastSegment.distance ?: 0f
        segment.segmentStartTime = lastSegment.startTime
        segment.maxSpeed = lastSegment.maxSpeed ?: 0f
        segment.minElevation = lastSegment.minElevation ?: 0f
        segment.maxElevation = lastSegment.maxElevation ?: 0f
        segment.elevationGain = lastSegment.elevationGain ?: 0f
        segment.elevationLoss = lastSegment.elevationLoss ?: 0f

        currentSegment = segment
    }

    private fun finishSegmentThen(action: () -> Unit = {}) {
        // The action runs only from finishSegment's callback, so a new segment is opened after the
        // old one reports finishing.
        currentSegment?.finishSegment {
            action()
        }
    }

    private fun checkSegmentSplit() {
        when (splitMode) {
            2 -> checkDistanceSplit()
            3 -> checkTimeSplit()
            4, 5 -> checkIntervalSplit()
        }
    }

    private fun checkDistanceSplit() {
        // convert split distance to meters
        val splitDistanceMeters = formatter.toKilometers(this.splitDistance, appSettings.distanceUnit) * 1000
        if (currentSegment != null) {
            // Both branches call finishSegment; only the threshold branch follows it with a new
            // segment. Intervals and time below use the same pattern.
            if (currentSegment?.distance!! >= splitDistanceMeters) {
                finishSegmentThen {
                    startNewSegment()
                }
            } else {
                finishSegmentThen()
            }
        }
    }

    private fun checkIntervalSplit() {
        if (currentSegment != null) {
            val distance: Float = currentSegment?.distance!!
            if (distance >= getSegmentInterval()) {
                finishSegmentThen {
                    startNewSegment()
                }
            } else {
                finishSegmentThen()
            }
        }
    }

    private fun checkTimeSplit() {
        if (currentSegment != null) {
            // segmentTime is compared with splitTime, taken from segmentTimeMillis.
            if (currentSegment?.segmentTime!! >= splitTime) {
                finishSegmentThen {
                    startNewSegment()
                }
            } else {
                finishSegmentThen()
            }
        }
    }

    private fun loadSegmentIntervals() {
        // Modes 4 and 5 read two separate custom presets, converted through the formatter.
        if (splitMode == 4) {
            this.segmentIntervals = appSettings.getSegmentIntervals("segment_custom_1", formatter)
        } else if (splitMode == 5) {
            this.segmentIntervals = appSettings.getSegmentIntervals("segment_custom_2", formatter)
        }
    }

    private fun reportTrackStats() {
        val trackDistance = currentTrack?.distance ?: 0f
        val recordingTime: Long = currentTrack?.getRecordingTime() ?: 0L
        analyticsManager.logTrackRecordingStopped(trackDistance, recordingTime, pointCount)
    }

    private fun updateNotification() {
        // Requires currentTrack to be set.
        val recordingTime = currentTrack!!.getRecordingTime()
        val distance = currentTrack!!.distance
        appNotificationManager.showTrackRecordingNotification(1, recordingTime, distance, paused)
    }

    private fun updateSegmentLocation(location: Location, moving: Boolean) {
        if (moving) {
            currentSegment?.setSpeed(location.speed)
        }
        currentSegment?.setLastLocation(location)
    }

    /**
     * Callback to be called on new location fix
     *
     * @param location Location
     */
    private fun onNewLocation(location: Location) {

        // Timers run on every fix while tracking, paused or not.
        if (updateTimers(location)) {

            if (lastLocation != null) {
                val distance = lastLocation?.distanceTo(location)!!

                // Near-stationary jitter is dropped without adding distance. lastLocation still
                // moves to the new fix, so each comparison is with the latest fix rather than the
                // last counted one.
                if (distance < 5 && location.speed < TrackRecorder.MOVING_SPEED) {
                    // means we are standing (walking speed is above ~ 0.224 m/s)
                    this.lastLocation = location
                    return
                }

                addDistance(distance)

                // recordLocation's result decides whether the fix's speed is applied to the track
                // and segment.
                val moving = currentTrack?.recordLocation(lastLocation!!, location)!!

                updateTrackSpeed(location, moving)
                updateSegmentLocation(location, moving)
                // The split check sees the segment distance that addDistance just increased.
                checkSegmentSplit()

                maybeAddPoint(location)

            } else {
                // The first fix is stored without the accuracy and spacing checks and leaves
                // lastSavedLocation null, so the next stored fix also skips the spacing test.
                currentTrack?.recordTrackPoint(location, segmentIndex) {
                    pointCount++
                }
            }

            this.lastLocation = location
        }
    }

    private fun updateTrackSpeed(location: Location, moving: Boolean) {
        if (moving) {
            currentTrack?.setSpeed(location.speed)
        }
        currentTrack?.setLastLocation(location)
    }

    /**
     * Reset recording variables
     */
    fun reset() {
        // Clears only track state; the location listener and the service are left as they are.
        currentTrack = null
        trackId = 0L
        trackRecorderSession.clear()
    }

    /**
     * Pause track recording
     */
    fun pause() {
        paused = true
        updateNotification()
        notifyListeners()
        analyticsManager.logTrackRecordingPaused()
    }

    /**
     * Resume track recording if it was previously paused
     */
    fun resume() {
        paused = false
        updateNotification()

        // In mode 1 each resume closes the current segment and opens a new one.
        if (splitMode == 1) {
            // create new segment on resume
            finishSegmentThen(this::startNewSegment)
        }

        notifyListeners()
        analyticsManager.logTrackRecordingResumed()
    }

    /**
     * Restore track recording progress in case it was interrupted
     */
    fun restoreRecording() {
        loadSettings()
        // Uses the id persisted by TrackIdStore.
        trackRepository.loadTrackAndSegments(trackRecorderSession.trackId) {
            this.trackId = trackRecorderSession.trackId
            this.currentTime = SystemClock.elapsedRealtime()

            val recorder = TrackDatabaseRecorder(context, trackRepository, crashReportManager)
            // A missing track throws inside the repository callback, before any state below is
            // changed.
            recorder.track = it.first ?: throw Exception("Track not found")
            recorder.currentTime = currentTime
            // Same wall-clock to elapsedRealtime conversion as in restoreSegment.
            recorder.startTime = SystemClock.elapsedRealtime() - (System.currentTimeMillis() - recorder.track.startTime)
            recorder.stoppedTime = recorder.track.stoppedTime
            recorder.distance = recorder.track.distance ?: 0f
            recorder.segmentStartTime = recorder.track.startTime
            recorder.maxSpeed = recorder.track.maxSpeed ?: 0f
            recorder.minElevation = recorder.track.minElevation ?: 0f
            recorder.maxElevation = recorder.track.maxElevation ?: 0f
            recorder.elevationGain = recorder.track.elevationGain ?: 0f
            recorder.elevationLoss = recorder.track.elevationLoss ?: 0f

            // Segments are restored only when splitting is on. A null segment list leaves
            // currentSegment unset.
            if (splitMode != 0) {
                if (it.second != null) {
                    restoreSegment(it.second)
                }
            }

            // The stored points count too, so a stop soon after the restore keeps the track.
            trackRepository.countTrackPoints(trackId) { count ->
                pointCount += count
                repeat(count) { recorder.addPoint() }
            }

            notifyListeners()
            currentTrack = recorder
            locationService.addListener(this)
            serviceManager.startTrackRecording()

            // update the notification with a short delay
            Handler().postDelayed({ this.updateNotification() }, 500)

            analyticsManager.logInterruptedTrackRecordingResumed()
        }
    }

    override fun onLocationChanged(location: Location) {
        // Fixes that arrive before startTrack's callback sets trackId are ignored.
        if (isTracking) {
            onNewLocation(location)
            updateNotification()
        }
    }

    override fun onLastLocation(location: Location) {
        // ignored
    }

    fun start() {
        loadSettings()

        // Per-recording counters are reset here; paused is reset by stop() instead.
        lastLocation = null
        lastPauseTime = 0
        stoppedSince = 0
        pointCount = 0
        segmentIndex = -1

        currentTrack = TrackDatabaseRecorder(context, trackRepository, crashReportManager)
        // trackId and the persisted id are set only in this callback, so isTracking stays false
        // until it runs.
        currentTrack?.startTrack { trackId ->
            this.trackId = trackId
            trackRecorderSession.trackId = trackId
            notifyListeners()

            // In mode 0 no segment exists, and segmentIndex stays -1 when passed to
            // recordTrackPoint.
            if (splitMode != 0) {
                startNewSegment()
            }
        }

        locationService.addListener(this)
        serviceManager.startTrackRecording()

        analyticsManager.logTrackRecordingStarted()
    }

    fun stop() {
        // Fix delivery stops before saving, so no point is added while the save runs.
        serviceManager.stopTrackRecording()
        locationService.removeListener(this)
        paused = false
        currentSegment?.finishSegment {
            currentSegment = null
        }
        // trackId and the stored id are cleared only once saveTrack's callback runs.
        currentTrack?.saveTrack {
            reportTrackStats()
            currentTrack = null
            trackId = 0
            trackRecorderSession.clear()
            notifyListeners()
        }
    }

    fun registerListener(listener: Listener) {
        addListener(listener)
        // Called at once so a new listener sees the current state without waiting for a change.
        listener.onStateChanged()
    }

    fun togglePause() {
        if (paused) {
            resume()
        } else {
            pause()
        }
    }

    fun unregisterListener(listener: Listener) {
        removeListener(listener)
    }

    interface Listener {
        fun onStateChanged()
    }
}
