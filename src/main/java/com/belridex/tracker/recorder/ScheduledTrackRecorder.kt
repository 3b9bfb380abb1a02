/*
 * Records a track at intervals instead of continuously: one-time WorkManager jobs wake the
 * recorder, which subscribes to the location tracker, keeps the first fix that is accurate enough
 * and far enough from the last recorded point, then unsubscribes and queues the next request. The
 * public event methods carry the cycle on: onLocationRequestResult checks the overall limit and
 * subscribes, onTimeLimitCheck polls every 5 seconds for the GPS wait timeout, and onTimeUpdate
 * refreshes the notification every 30 seconds. The track id and start time are kept in
 * AppPreferences, so a new instance resumes the schedule from init. Starting must follow the
 * order: save the new track, store its id, then begin recording.
 */
package com.belridex.tracker.recorder

import android.content.Context
import android.location.Location
import android.os.SystemClock
import androidx.work.OneTimeWorkRequest
import androidx.startup.AppInitializer
import androidx.work.WorkManager
import androidx.work.WorkManagerInitializer
import com.belridex.tracker.AppPreferences
import com.belridex.tracker.app.recorder.workers.LocationRequestWorker
import com.belridex.tracker.app.recorder.workers.TimeLimitCheckWorker
import com.belridex.tracker.app.recorder.workers.TimeUpdateWorker
import com.belridex.tracker.app.room.Track
import com.belridex.tracker.app.room.TrackPoint
import com.belridex.tracker.app.service.LocationTracker
import com.belridex.tracker.data.format.AppLog
import com.belridex.tracker.data.format.UnitFormatter
import com.belridex.tracker.data.repository.TrackRepository
import com.belridex.tracker.telemetry.AnalyticsLogger
import com.belridex.tracker.telemetry.RecorderServiceController
import com.belridex.tracker.telemetry.TrackNotifier
import com.belridex.tracker.model.types.TrackType
import java.util.Date
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.TimeUnit

class ScheduledTrackRecorder(
    private val context: Context,
    private val locationService: LocationTracker,
    private val trackRepository: TrackRepository,
    private val appSettings: AppPreferences,
    private val appNotificationManager: TrackNotifier,
    private val serviceManager: RecorderServiceController,
    private val analyticsManager: AnalyticsLogger,
) : LocationTracker.LocationTrackerListener {

    /**
     * Listeners get no payload with onUpdate; they read track and isRunning themselves.
     */
    interface TrackListener {
        fun onUpdate()
    }

    /**
     * Placeholder until startNewTrack replaces it; resumeScheduler instead copies the loaded track
     * into this same instance.
     */
    private var currentTrack = Track("Empty track")
    var isRunning = false
        private set

    /**
     * Copy-on-write lets a listener unregister itself during onUpdate without disturbing the loop
     * in notifyListeners.
     */
    private val trackListeners = CopyOnWriteArrayList<TrackListener>()

    // Intervals and settings (calculated on start)
    private var startTime = 0L
    /**
     * Set by loadSettings from minutes, e.g. a setting of 5 gives 300; used as the delay after
     * each recorded fix.
     */
    private var updateIntervalSeconds = 0L  // schedule request every
    /**
     * Compared with Location.accuracy in meters; a fix that has no accuracy is rejected.
     */
    private var maxAccuracy = 0             // maximum accepted location accuracy
    /**
     * Meters, compared with distanceTo from the last recorded fix.
     */
    private var minDistance = 0             // minimum distance
    /**
     * Counted from subscribedAt on the elapsedRealtime clock, e.g. a 2-minute setting gives
     * 120000.
     */
    private var gpsTimeoutMillis = 0L       // timeout waiting for gps after schedule request
    /**
     * 0 disables the limit in isTimeLimitReached; the setting is in hours.
     */
    private var timeLimitMillis = 0L        // time limit for recording

    // Time tracking
    private var subscribedAt = 0L
    /**
     * Wall-clock millis, passed to the notification as the time of the next request.
     */
    private var nextAlarmTime = 0L // time when the next subscribe is scheduled at

    /**
     * The last fix written as a track point, set only once its save completes; it is the reference
     * for the minimum-distance check.
     */
    private var lastAcceptedLocation: Location? = null
    /**
     * The most recent fix of any accuracy, which stopScheduler may still record through
     * updateLastTrackPoint.
     */
    private var lastLocation: Location? = null

    /**
     * Returns the same object as currentTrack, so callers see the statistics as they are updated.
     */
    val track: Track
        get() {
            return currentTrack
        }

    init {
        // WorkManager.getInstance() (no context) needs WorkManager started: androidx.startup does it
        // from the manifest on a device; this starts it where no provider runs, once per process.
        AppInitializer.getInstance(context).initializeComponent(WorkManagerInitializer::class.java)
        // A nonzero stored track id means a schedule was still running when the previous instance
        // went away.
        if (hasResumableTrack()) {
            resumeScheduler()
        }
    }

    // WORKERS

    private fun scheduleLocationRequest(nextAlarmSeconds: Long) {
        AppLog.log(context, "ScheduledTrackRecorder | scheduleLocationUpdatesSubscription in $nextAlarmSeconds seconds")

        // Wall clock, unlike subscribedAt, because it is shown to the user; e.g. 180 seconds gives
        // now plus 180000.
        nextAlarmTime = System.currentTimeMillis() + nextAlarmSeconds * 1000
        updateNotification()

        // A one-time job per cycle, so the next request is queued only after the current one has
        // been handled; the tag lets cancelWorkers drop a pending one.
        val workRequest = OneTimeWorkRequest.Builder(LocationRequestWorker::class.java)
            .setInitialDelay(nextAlarmSeconds, TimeUnit.SECONDS)
            .addTag("LOCATION_REQUEST_WORKER")
            .build()

        WorkManager.getInstance().enqueue(workRequest)
    }

    /**
     * Starts the 5-second polling chain that onTimeLimitCheck keeps re-queuing until the GPS wait
     * expires or cancelWorkers stops it.
     */
    private fun scheduleTimeLimitCheck() {
        AppLog.log(context, "ScheduledTrackRecorder | scheduleNextTimeLimitCheck in 5 seconds")

        val workRequest = OneTimeWorkRequest.Builder(TimeLimitCheckWorker::class.java)
            .setInitialDelay(5, TimeUnit.SECONDS)
            .addTag("TIME_LIMIT_CHECK_WORKER")
            .build()

        WorkManager.getInstance().enqueue(workRequest)
    }

    /**
     * Only stopWorkers cancels this tag, so the notification refresh continues between location
     * cycles.
     */
    private fun scheduleTimeUpdate(seconds: Long) {
        val workRequest = OneTimeWorkRequest.Builder(TimeUpdateWorker::class.java)
            .setInitialDelay(seconds, TimeUnit.SECONDS)
            .addTag("TIME_UPDATE_WORKER")
            .build()

        WorkManager.getInstance().enqueue(workRequest)
    }

    // TRACK RECORDING

    private fun beginRecording() {
        // Drops pending location requests and time-limit checks from an earlier run before new
        // ones are queued.
        cancelWorkers()

        // Settings are read again on each start, so changes made between runs take effect.
        loadSettings()

        isRunning = true

        // The first request comes 10 seconds after start instead of after a full interval.
        scheduleLocationRequest(10)

        serviceManager.startScheduledRecording()

        scheduleTimeUpdate(30)

        notifyListeners()
    }

    private fun subscribeToLocationUpdates() {
        // Monotonic clock, so isGpsTimedOut does not shift when the wall clock is changed.
        subscribedAt = SystemClock.elapsedRealtime()

        AppLog.log(context, "ScheduledTrackRecorder: >>>>>>>>>>>>>>>>>>>>>>>>>>>>>> subscribeToLocationUpdates")

        locationService.addListener(this)

        // we start to check if time limit is reached
        scheduleTimeLimitCheck()
    }

    private fun logTrackStats() {
        // A track without an id is counted under 0; the distance and time are read from track when
        // the count returns.
        trackRepository.countTrackPoints(currentTrack.id ?: 0) { totalPoints ->
            analyticsManager.logScheduledTrackRecordingStopped(
                track.distance ?: 0f,
                track.totalTime ?: 0L,
                totalPoints
            )
        }
    }

    private fun unsubscribeFromLocationUpdates() {
        // Cancelling here also ends the time-limit polling chain begun by
        // subscribeToLocationUpdates.
        cancelWorkers()

        locationService.removeListener(this)
    }

    /**
     * Used on stop: records the latest fix, without an accuracy check, if it lies more than
     * minDistance from the last recorded point. Nothing happens when either location is null, e.g.
     * before any fix has been recorded.
     */
    private fun updateLastTrackPoint() {
        lastLocation?.let { location ->
            lastAcceptedLocation?.let { lastLocation ->
                val distance = location.distanceTo(lastLocation)

                if (distance > minDistance) {
                    recordLocation(location, distance)
                } else {
                    val message = "ScheduledTrackRecorder | ERROR: updateLastTrackPoint: minDistance not accepted: $distance"
                    AppLog.log(context, message)
                }
            }
        }
    }

    private fun updateNotification() {
        // The elapsed time counts from startTime, e.g. a start 90000 ms ago gives 90000.
        appNotificationManager.showScheduledRecordingNotification(
            2,
            System.currentTimeMillis() - startTime,
            nextAlarmTime,
        )
    }

    /**
     * Marks the track as no longer recording and titles it with the start date and time and the
     * finish time.
     */
    private fun nameTrack() {
        currentTrack.apply {
            finishTime = Date().time
            recording = 0
            title = "${UnitFormatter.dateTimeFormat.format(startTime)} " +
                    "- ${UnitFormatter.timeFormat.format(finishTime)}"
        }

        trackRepository.saveTrack(currentTrack)
    }

    /**
     * Runs for each recorded point before the point itself is saved; the !! reads expect the
     * fields to be set, as startNewTrack does.
     */
    private fun updateTrackStats(location: Location, distance: Float) {
        currentTrack.apply {
            if (location.altitude.toFloat() < minElevation!!) {
                minElevation = location.altitude.toFloat()
            }
            if (location.altitude.toFloat() > maxElevation!!) {
                maxElevation = location.altitude.toFloat()
            }
            if (location.speed > maxSpeed!!) {
                maxSpeed = location.speed
            }
            // Adds the meters from the previous recorded fix, 0 for the first point of a run.
            this.distance = this.distance!! + distance
        }

        trackRepository.saveTrack(currentTrack)
    }

    // HELPERS

    private fun loadSettings() {
        // Minutes to seconds: 10 becomes 600.
        updateIntervalSeconds = (appSettings.wptRequestInterval.toInt() * 60).toLong()
        // Minutes to millis: 2 becomes 120000.
        gpsTimeoutMillis = (appSettings.wptGpsFixWaitTime.toInt() * 60 * 1000).toLong()
        maxAccuracy = appSettings.wptMinAccuracy.toInt()
        minDistance = appSettings.wptMinDistance.toInt()
        // Hours to millis: 4 becomes 14400000.
        timeLimitMillis = (appSettings.wptStopRecordingAfter.toInt() * 60 * 60 * 1000).toLong()
    }

    /**
     * TIME_UPDATE_WORKER is left alone so the notification keeps refreshing between cycles;
     * stopWorkers cancels it as well.
     */
    private fun cancelWorkers() {
        WorkManager.getInstance().cancelAllWorkByTag("LOCATION_REQUEST_WORKER")
        WorkManager.getInstance().cancelAllWorkByTag("TIME_LIMIT_CHECK_WORKER")
    }

    private fun startNewTrack(callback: () -> Unit) {
        // A new instance: a new schedule gets a new row and starts from zero, while the saves of
        // the previous one may still be pending.
        currentTrack = Track("New scheduled track")
        currentTrack.apply {
            activity = TrackType.SCHEDULED_TRACK.ordinal
            recording = 1
            startTime = this@ScheduledTrackRecorder.startTime
            finishTime = this@ScheduledTrackRecorder.startTime
            // Starting values that the first recorded altitude replaces in updateTrackStats.
            minElevation = Float.MAX_VALUE
            maxElevation = -Float.MAX_VALUE
            maxSpeed = Float.MIN_VALUE
        }

        // The id arrives through the callback, and saveTrackTimes and beginRecording wait for it
        // because saveTrackTimes and recordLocation read currentTrack.id with !!.
        trackRepository.saveTrack(currentTrack) { trackId ->
            currentTrack.id = trackId
            callback()
        }
    }

    /**
     * A location without an accuracy value is rejected whatever maxAccuracy is.
     */
    private fun isAccuracyAcceptable(location: Location): Boolean {
        return location.hasAccuracy() && location.accuracy <= maxAccuracy
    }

    private fun isGpsTimedOut(): Boolean {
        // E.g. subscribed at 1000 with a 120000 timeout: true once elapsedRealtime passes 121000.
        return (subscribedAt + gpsTimeoutMillis < SystemClock.elapsedRealtime())
    }

    private fun isTimeLimitReached(): Boolean {
        // E.g. start 0 and limit 3600000: true from 3600001 on.
        return (timeLimitMillis != 0L && System.currentTimeMillis() > startTime + timeLimitMillis)
    }

    private fun notifyListeners() {
        for (listener in trackListeners) {
            listener.onUpdate()
        }
    }

    private fun recordLocation(location: Location, distance: Float) {
        updateTrackStats(location, distance)

        val trackPoint = TrackPoint(
            currentTrack.id!!,
            location.latitude,
            location.longitude,
            location.accuracy,
            location.altitude,
            location.speed,
            location.time
        )

        // Stores the running track distance, which updateTrackStats has just increased by this
        // step.
        trackPoint.distance = currentTrack.distance

        // lastAcceptedLocation moves only after the save completes, so a fix arriving before then
        // is still compared with the older point.
        trackRepository.saveTrackPoint(trackPoint) { _ ->
            lastAcceptedLocation = location

            val message =
                "ScheduledTrackRecorder | Scheduled location recorded. Accuracy: " + location.accuracy

            AppLog.log(context, message)
        }
    }

    private fun hasResumableTrack(): Boolean {
        // 0 is the cleared value written by stopWorkers.
        return appSettings.scheduledRecordingTrackId != 0L
    }

    private fun addListener(listener: TrackListener) {
        trackListeners.add(listener)
    }

    private fun removeListener(listener: TrackListener) {
        trackListeners.remove(listener)
    }

    /**
     * Clearing the stored id and start time stops a later instance from resuming this track.
     */
    private fun stopWorkers() {
        cancelWorkers()

        WorkManager.getInstance().cancelAllWorkByTag("TIME_UPDATE_WORKER")

        appSettings.scheduledRecordingTrackId = 0L
        appSettings.scheduledRecordingStartTime = 0L
        isRunning = false
    }

    private fun resumeScheduler() {
        // Restores the first start, so elapsed time and the limit count from there instead of from
        // this resume.
        startTime = appSettings.scheduledRecordingStartTime
        // The limit comes from the settings; unloaded it would read 0, which means no limit.
        loadSettings()

        if (isTimeLimitReached()) {
            val message = "ScheduledTrackRecorder | ERROR: Could not resume scheduler. " +
                    "Recording time limit reached"
            AppLog.log(context, message)
            stopWorkers()
            return
        }

        trackRepository.loadTrack(appSettings.scheduledRecordingTrackId) { track ->
            AppLog.log(context, "ScheduledTrackRecorder | resumeScheduler")

            // Copies the loaded values into the existing track object instead of replacing it.
            this.track.copyFrom(track)

            beginRecording()

            analyticsManager.logScheduledTrackRecordingResumed()
        }
    }

    private fun saveTrackTimes() {
        // Persisted so a new instance can resume; this start time is taken after the track save
        // completes, so it can differ slightly from startTime.
        appSettings.scheduledRecordingTrackId = currentTrack.id!!
        appSettings.scheduledRecordingStartTime = System.currentTimeMillis()
    }

    // PUBLIC METHODS

    fun startScheduler() {
        // Also becomes the track's start and finish time in startNewTrack.
        startTime = System.currentTimeMillis()
        // Cleared so the first fix of the new track is recorded without a distance check.
        lastAcceptedLocation = null

        startNewTrack {
            AppLog.log(context, "ScheduledTrackRecorder: startScheduler")

            saveTrackTimes()

            beginRecording()

            analyticsManager.logScheduledTrackRecordingStarted()
        }
    }

    fun stopScheduler() {
        AppLog.log(context, "ScheduledTrackRecorder: stopScheduler")

        // Unsubscribes and cancels every job tag before the last fix is checked and the track is
        // named.
        serviceManager.stopScheduledRecording()

        locationService.removeListener(this)

        stopWorkers()

        // Runs after the listener is removed, so lastLocation no longer changes while it is
        // checked.
        updateLastTrackPoint()

        nameTrack()

        notifyListeners()

        logTrackStats()
    }

    fun registerListener(listener: TrackListener) {
        addListener(listener)
        // Called right away so a new listener sees the current state without waiting for a change.
        listener.onUpdate()
    }

    fun unregisterListener(listener: TrackListener) {
        removeListener(listener)
    }

    // OVERRIDES

    override fun onLocationChanged(location: Location) {
        AppLog.log(context, "ScheduledTrackRecorder: >>>>>>>>>>>>>>>>>>>>>>>>>>>>>> onLocationChanged | accuracy: ${location.accuracy}")

        // Refreshed on every fix, whether it is accepted or not.
        updateNotification()

        // Kept even when it is rejected, for updateLastTrackPoint on stop.
        lastLocation = location

        if (isAccuracyAcceptable(location)) {
            var distance = 0f

            if (lastAcceptedLocation != null) {
                distance = location.distanceTo(lastAcceptedLocation!!)

                // Too close to the last point: the fix is dropped and the retry waits 180 seconds
                // instead of the normal interval. E.g. minDistance 50 and 30 m moved: rejected.
                if (distance < minDistance) {
                    AppLog.log(
                        context,
                        "ScheduledTrackRecorder | ERROR: min distance not accepted: $distance"
                    )

                    unsubscribeFromLocationUpdates()

                    scheduleLocationRequest(180)

                    return
                }
            }

            // The first fix of a run, with no earlier point, is recorded with distance 0.
            recordLocation(location, distance)

            unsubscribeFromLocationUpdates()

            // After a recorded point the next request waits the configured interval.
            scheduleLocationRequest(updateIntervalSeconds)

        } else {
            AppLog.log(
                context,
                "ScheduledTrackRecorder | ERROR: accuracy not accepted: ${location.accuracy}"
            )

            // Inaccurate fixes keep the subscription open until the GPS wait expires; then the
            // recorder unsubscribes and retries in 180 seconds.
            if (isGpsTimedOut()) {
                val errorMessage = "ScheduledTrackRecorder | ERROR: Could not receive acceptable accuracy during time limit (${appSettings.wptGpsFixWaitTime} min)"

                AppLog.log(context, errorMessage)

                unsubscribeFromLocationUpdates()

                scheduleLocationRequest(180)
            }
        }
    }

    override fun onLastLocation(location: Location) = Unit

    // EVENTS

    fun onLocationRequestResult() {
        // The overall limit is checked here, before subscribing for another fix, and ends the
        // whole recording.
        if (isTimeLimitReached()) {
            AppLog.log(
                context,
                "ScheduledTrackRecorder | onLocationRequestWorkerResult: RecordingTimeLimitReached"
            )

            stopScheduler()

            return
        }

        subscribeToLocationUpdates()
    }

    /**
     * While the GPS wait has not expired it queues the next 5-second poll; after that it gives up
     * on this fix and retries in 180 seconds.
     */
    fun onTimeLimitCheck() {
        updateNotification()

        AppLog.log(context, "ScheduledTrackRecorder | scheduleNextTimeLimitCheck received")

        if (isGpsTimedOut()) {
            AppLog.log(context, "ScheduledTrackRecorder | ERROR: No GPS signal received during allowed wait time")

            unsubscribeFromLocationUpdates()

            scheduleLocationRequest(180)

        } else {
            scheduleTimeLimitCheck()
        }
    }

    /**
     * Keeps a 30-second refresh loop going until stopWorkers cancels its tag.
     */
    fun onTimeUpdate() {
        updateNotification()
        scheduleTimeUpdate(30)
    }

}
