/*
 * Holds the home screen's display state as LiveData values and turns raw location, compass and
 * recorder data into formatted text. Location fixes enter through updateLocation, which stores the
 * fix, formats coordinates, speed, altitude and accuracy, and refreshes track statistics from the
 * manual recorder while it is tracking. updateCompass and updateSunTimes read that stored fix, so
 * they change nothing until a first fix has arrived. Button handlers call the manual or scheduled
 * recorder and emit events that tell the UI what happened. Several getters return the same
 * LiveData object under a second name used by the bindings.
 */
package com.belridex.tracker.presentation.main.hometab.start

import android.location.Location
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.belridex.tracker.AppPreferences
import com.belridex.tracker.app.room.Track
import com.belridex.tracker.data.format.FormatHelper
import com.belridex.tracker.data.format.LocationMetrics
import com.belridex.tracker.data.format.UnitFormatter
import com.belridex.tracker.data.format.sun.SunriseCalculator
import com.belridex.tracker.recorder.ScheduledTrackRecorder
import com.belridex.tracker.recorder.ManualTrackRecorder
import com.belridex.tracker.data.repository.TrackRepository
import com.belridex.tracker.data.ui.formatFloat
import com.belridex.tracker.data.ui.normalizeDegrees
import com.belridex.tracker.presentation.base.event.SingleLiveEvent
import java.util.Calendar
import java.util.TimeZone

class HomeViewModel(
    private val trackRecorder: ManualTrackRecorder,
    private val scheduledTrackRecorder: ScheduledTrackRecorder,
    private val trackRepository: TrackRepository,
    private val formatter: UnitFormatter,
    private val appSettings: AppPreferences,
    private val mapUtils: LocationMetrics,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {
    /**
     * Most recent fix passed to updateLocation. It stays null until the first fix, and while it is
     * null updateCompass, updateSunTimes and sendLastLocation all return without effect.
     */
    private var lastLocation: Location? = null
    /**
     * Time in milliseconds of the last declination calculation. It is reset to 0 when true north
     * is off, so switching true north back on recalculates on the very next compass update.
     */
    private var lastUpdateTime: Long = 0L
    /**
     * Starts at 0, so the first updateSunTimes call passes its throttle. It only advances once a
     * location exists, so calls made before a fix are retried on the next call.
     */
    private var sunTimesUpdateTime: Long = 0L
    /**
     * Stored by setDisplayRotation and subtracted as-is from the heading in updateCompass.
     */
    private var rotation: Int = 0
    /**
     * Added to the sensor azimuth. It stays 0 unless true north is enabled and a fix exists.
     */
    private var declination: Float = 0F

    /**
     * Set to true by every fix in updateLocation and set back to false by resetSignal.
     */
    private val hasFix = MutableLiveData<Boolean>()
    fun getHasFix(): MutableLiveData<Boolean> = hasFix

    private val hasSignal = MutableLiveData<Boolean>()

    private val recording = MutableLiveData<Boolean>()

    private val speed = MutableLiveData<String>()
    fun getSpeed(): MutableLiveData<String> = speed

    private val speedUnit = MutableLiveData<String>()
    fun getSpeedUnit(): MutableLiveData<String> = speedUnit

    private val speedConverted = MutableLiveData<String>()

    private val autoPause = MutableLiveData<Boolean>()
    fun getAutoPause(): MutableLiveData<Boolean> = autoPause

    // Keep screen on

    private val keepScreenOn = MutableLiveData(true)
    fun getKeepScreenOn(): MutableLiveData<Boolean> = keepScreenOn

    // Location

    private val latitude = MutableLiveData<String>()
    private val longitude = MutableLiveData<String>()
    private val altitude = MutableLiveData<String>()
    private val altitudeUnit = MutableLiveData<String>()
    private val altitudeDisplay = MutableLiveData<String>()
    private val time = MutableLiveData<String>()
    private val accuracy = MutableLiveData<String>()
    private val accuracyLabel = MutableLiveData<String>()
    private val compass = MutableLiveData<String>()
    private val sunrise = MutableLiveData<String>()
    private val sunset = MutableLiveData<String>()

    // Current track

    private val trackAvgSpeed = MutableLiveData<String>()
    private val trackMaxSpeed = MutableLiveData<String>()
    private val trackAvgMovingSpeed = MutableLiveData<String>()
    private val trackAvgPace = MutableLiveData<String>()
    private val trackMaxPace = MutableLiveData<String>()
    private val trackAvgMovingPace = MutableLiveData<String>()
    private val trackAvgGrade = MutableLiveData<String>()
    private val pointCount = MutableLiveData<String>()
    private val segmentCount = MutableLiveData<String>()
    private val minAltitude = MutableLiveData<String>()
    private val maxAltitude = MutableLiveData<String>()
    private val totalAscent = MutableLiveData<String>()
    private val totalDescent = MutableLiveData<String>()
    private val trackDistance = MutableLiveData<String>()
    private val trackDistanceUnit = MutableLiveData<String>()
    private val trackTotalTime = MutableLiveData<String>()
    private val trackMovingTime = MutableLiveData<String>()
    private val trackIdleTime = MutableLiveData<String>()

    fun getAltitudeUnit(): MutableLiveData<String> = altitudeUnit

    fun getAltitudeDisplay(): MutableLiveData<String> = altitudeDisplay
    fun getTrackIdleTime(): MutableLiveData<String> = trackIdleTime
    fun getTime(): MutableLiveData<String> = time
    fun getLatitude(): MutableLiveData<String> = latitude
    fun getLongitude(): MutableLiveData<String> = longitude
    fun getTotalAscent(): MutableLiveData<String> = totalAscent
    fun getTrackAvgMovingPace(): MutableLiveData<String> = trackAvgMovingPace
    fun getTrackAvgMovingSpeed(): MutableLiveData<String> = trackAvgMovingSpeed
    fun getTotalDescent(): MutableLiveData<String> = totalDescent
    fun getTrackMovingTime(): MutableLiveData<String> = trackMovingTime
    fun getSpeedConverted(): MutableLiveData<String> = speedConverted
    fun getRecording(): MutableLiveData<Boolean> = recording
    val resumeEvent = SingleLiveEvent<Unit>()
    fun getSchedulerRunningEvent(): SingleLiveEvent<Unit> = schedulerRunningEvent
    val pauseEvent = SingleLiveEvent<Unit>()
    fun getShowQuickHelpEvent(): SingleLiveEvent<Unit> = showQuickHelpEvent
    /**
     * Hands the track id and callback straight to the repository; when and how often the callback
     * runs depends on loadTrack.
     */
    fun observeTrack(trackId: Long, callback: (Track) -> Unit) = trackRepository.loadTrack(trackId, callback)
    fun getShowRestoreEvent(): SingleLiveEvent<Unit> = showRestoreEvent

    private val heading = MutableLiveData<Float>()
    val locationEvent = SingleLiveEvent<Location>()
    val lastSaveEvent = SingleLiveEvent<Unit>()
    fun getScheduleStopEvent(): SingleLiveEvent<Unit> = scheduleStopEvent
    val showCompassEvent = SingleLiveEvent<Unit>()
    fun getLaunchSchedulerEvent(): SingleLiveEvent<Unit> = launchSchedulerEvent
    fun getShowSettingsEvent(): SingleLiveEvent<Unit> = showSettingsEvent
    val recordingStartedEvent = SingleLiveEvent<Unit>()
    fun getRecordingStoppedEvent(): SingleLiveEvent<Unit> = recordingStoppedEvent
    fun getSunrise(): MutableLiveData<String> = sunrise
    fun getSunset(): MutableLiveData<String> = sunset

    fun showAbout() {
        showAboutEvent.emit(Unit)
    }

    fun getTrackTotalTime(): MutableLiveData<String> = trackTotalTime

    /**
     * Re-emits the stored fix so an observer can use it again without waiting for a new location.
     * Before the first fix it emits nothing.
     */
    fun sendLastLocation() {
        lastLocation?.let {
            locationEvent.emit(it)
        }
    }

    fun getHasSignal(): MutableLiveData<Boolean> = hasSignal

    fun requestBackup() {
        backupEvent.emit(Unit)
    }

    fun getStartEvent(): SingleLiveEvent<Unit> = startEvent

    /**
     * Clears both signal flags and the recording flag together, so the UI shows no fix until
     * updateLocation runs again.
     */
    fun resetSignal() {
        hasFix.value = false
        hasSignal.value = false
        recording.value = false
    }

    fun getStopEvent(): SingleLiveEvent<Unit> = stopEvent

    fun getShowAboutEvent(): SingleLiveEvent<Unit> = showAboutEvent

    private val launchSchedulerEvent = SingleLiveEvent<Unit>()
    private val schedulerRunningEvent = SingleLiveEvent<Unit>()
    private val scheduleStopEvent = SingleLiveEvent<Unit>()
    private val recordingStoppedEvent = SingleLiveEvent<Unit>()
    fun getAccuracy(): MutableLiveData<String> = accuracy

    fun getAccuracyLabel(): MutableLiveData<String> = accuracyLabel

    /**
     * Reads the recorder's current track on each call. If there is none, every statistic keeps its
     * previous text. The distance and its unit label are both derived from the same distance
     * value, so they stay consistent with each other. Pace strings are built from the same speed
     * fields as the speed strings.
     */
    private fun updateTrackStats() {
        val currentTrack = trackRecorder.currentTrack

        currentTrack?.let {
            trackDistance.value = formatter.formatDistance(it.distance)
            trackDistanceUnit.value = formatter.getDistanceUnitLabel(it.distance)
            trackTotalTime.value = formatter.formatDuration(it.totalTime, false)
            trackMovingTime.value = formatter.formatDuration(it.movingTime, false)
            trackIdleTime.value = formatter.formatDuration(it.idleTime, false)
            pointCount.value = trackRecorder.getPointCount().toString()
            segmentCount.value = trackRecorder.segmentNumber.toString()
            trackAvgSpeed.value = formatter.formatSpeed(it.averageSpeed)
            trackMaxSpeed.value = formatter.formatSpeed(it.maxSpeed)
            trackAvgMovingSpeed.value = formatter.formatSpeed(it.averageMovingSpeed)
            trackAvgGrade.value = formatFloat(it.averageGrade, 2)
            trackAvgPace.value = formatter.formatPace(it.averageSpeed)
            trackMaxPace.value = formatter.formatPace(it.maxSpeed)
            trackAvgMovingPace.value = formatter.formatPace(it.averageMovingSpeed)
            minAltitude.value = formatter.formatElevation(it.minElevation)
            maxAltitude.value = formatter.formatElevation(it.maxElevation)
            totalAscent.value = formatter.formatElevation(it.elevationGain)
            totalDescent.value = formatter.formatElevation(it.elevationLoss)
        }
    }

    private val backupEvent = SingleLiveEvent<Unit>()

    fun getBackupEvent(): SingleLiveEvent<Unit> = backupEvent

    private val showRestoreEvent = SingleLiveEvent<Unit>()
    private val showQuickHelpEvent = SingleLiveEvent<Unit>()
    private val showAboutEvent = SingleLiveEvent<Unit>()
    private val startEvent = SingleLiveEvent<Unit>()
    private val stopEvent = SingleLiveEvent<Unit>()

    fun getCompass(): MutableLiveData<String> = compass

    fun getHeading(): MutableLiveData<Float> = heading

    private val showSettingsEvent = SingleLiveEvent<Unit>()

    fun getTrackMaxPace(): MutableLiveData<String> = trackMaxPace

    fun getTrackMaxSpeed(): MutableLiveData<String> = trackMaxSpeed

    fun getTrackAvgPace(): MutableLiveData<String> = trackAvgPace

    fun getTrackAvgSpeed(): MutableLiveData<String> = trackAvgSpeed

    /**
     * Asks the recorder whether it is paused, then does the opposite and emits the matching event.
     * The UI is therefore told about the state the recorder was just moved into.
     */
    fun toggleRecordingPause() {
        if (trackRecorder.isPaused()) {
            trackRecorder.resume()
            resumeEvent.emit(Unit)
        } else {
            trackRecorder.pause()
            pauseEvent.emit(Unit)
        }
    }

    fun showQuickHelp() {
        showQuickHelpEvent.emit(Unit)
    }

    fun showRestore() {
        showRestoreEvent.emit(Unit)
    }

    /**
     * Only reports on the scheduler. A running scheduler emits schedulerRunningEvent; otherwise
     * launchSchedulerEvent asks the UI to start one.
     */
    fun checkSchedule() {
        if (scheduledTrackRecorder.isRunning) {
            schedulerRunningEvent.emit(Unit)
        } else {
            launchSchedulerEvent.emit(Unit)
        }
    }

    /**
     * Stops a running scheduler before emitting scheduleStopEvent. With no scheduler running, it
     * falls back to the launch event. It always returns true, which lets it serve as a long-click
     * handler that consumes the press.
     */
    fun stopSchedule(): Boolean {
        if (scheduledTrackRecorder.isRunning) {
            scheduledTrackRecorder.stopScheduler()
            scheduleStopEvent.emit(Unit)
        } else {
            launchSchedulerEvent.emit(Unit)
        }

        return true
    }

    /**
     * Turns a sensor azimuth into a bearing string and a heading for the compass needle. Without a
     * stored fix the call is ignored, because declination needs a position.
     */
    fun updateCompass(azimuth: Float) {
        if (lastLocation == null) {
            return
        }

        // magnetic declination for true north, refreshed at most every 5 seconds
        if (appSettings.isTrueNorth && lastLocation != null) {
            val currentTime = System.currentTimeMillis()
            // Declination is recalculated at most once every 5000 ms. For example, with the last
            // calculation at 10,000 and the current time at 14,000, the gap is 4,000, so the old
            // value is reused.
            if (currentTime - lastUpdateTime > 5000) {
                declination = mapUtils.calculateLocationMetric(lastLocation!!, currentTime)
                lastUpdateTime = currentTime
            }
        } else {
            // Clearing both values means magnetic bearing is shown and the next true-north update
            // recalculates at once.
            declination = 0F
            lastUpdateTime = 0L
        }

        val bearing = normalizeDegrees(azimuth + declination)
        compass.value = formatter.formatBearing(bearing)
        // The heading is the bearing measured counter-clockwise and offset by display rotation.
        // For example, bearing 30 with rotation 90 gives 360 − 30 − 90 = 240; bearing 0 with
        // rotation 0 gives 360.
        heading.value = 360 - bearing - rotation
    }

    fun setDisplayRotation(rotation: Int) {
        this.rotation = rotation
    }

    /**
     * Stores the fix first, so compass and sun-time updates that follow can use it. It then
     * refreshes every location field and marks both fix and signal as present.
     */
    fun updateLocation(location: Location) {
        lastLocation = location
        latitude.value = formatter.formatLatitude(location.latitude)
        longitude.value = formatter.formatLongitude(location.longitude)
        time.value = UnitFormatter.timeFormat.format(location.time)
        speed.value = formatter.formatSpeed(location.speed)
        speedUnit.value = formatter.getSpeedUnitLabel()
        speedConverted.value = formatter.formatPace(location.speed)
        altitude.value = formatter.formatElevation(location.altitude.toFloat())
        altitudeUnit.value = formatter.getElevationUnitLabel()
        altitudeDisplay.value = formatter.formatElevationWithUnit(location.altitude.toFloat())
        // The accuracy text carries a plus-minus prefix before the formatted distance, while its
        // unit label is derived separately from the same accuracy value.
        accuracy.value = FormatHelper.plusMinusSymbol.toString() + formatter.formatDistance(location.accuracy)
        accuracyLabel.value = formatter.getDistanceUnitLabel(location.accuracy)
        hasFix.value = true
        hasSignal.value = true

        // Track statistics are only recomputed when the recorder is tracking, so each new fix also
        // drives the live track panel.
        if (trackRecorder.isTracking) {
            updateTrackStats()
        }
    }

    fun showCompass() {
        showCompassEvent.emit(Unit)
    }

    fun showSettings() {
        showSettingsEvent.emit(Unit)
    }

    /**
     * A short press only hints: it emits a stop hint while tracking and a start hint otherwise,
     * and never changes the recorder.
     */
    fun showRecordHint() {
        if (trackRecorder.isTracking) {
            stopEvent.emit(Unit)
        } else {
            startEvent.emit(Unit)
        }
    }

    fun getTrackDistance(): MutableLiveData<String> = trackDistance

    /**
     * Switches the recorder to the opposite state and emits the matching event. It always returns
     * true so a long-click listener treats the press as consumed.
     */
    fun startOrStopRecording(): Boolean {
        if (trackRecorder.isTracking) {
            trackRecorder.stop()
            recordingStoppedEvent.emit(Unit)
        } else {
            trackRecorder.start()
            recordingStartedEvent.emit(Unit)
        }

        return true
    }

    fun getTrackDistanceUnit(): MutableLiveData<String> = trackDistanceUnit

    fun toggleKeepScreenOn() {
        // A null value counts as not true, so the first toggle from an unset value yields true.
        keepScreenOn.value = keepScreenOn.value != true
    }

    fun getAltitude(): MutableLiveData<String> = altitude

    fun updateSunTimes() {
        val updateTime = System.currentTimeMillis()

        // only run every ~10 minutes
        if (updateTime - sunTimesUpdateTime < 10 * 60 * 1000 + 1000) {
            return
        }

        lastLocation?.let {
            val calendar = Calendar.getInstance()

            // default timezone
            val tz = calendar.timeZone
            // The offset for the current instant, so daylight saving is included, is cut from
            // milliseconds to whole hours by integer division. For +5:30, 19,800,000 ms gives 5;
            // for −3:30, −12,600,000 ms gives −3. In both cases the fractional hour is dropped.
            val gmtOffset = TimeZone.getTimeZone(tz.id).getOffset(calendar.timeInMillis) / 1000 / 60 / 60

            val sunriseCalculator = SunriseCalculator(it.latitude, it.longitude, calendar.time, gmtOffset.toDouble())

            val sunriseTime = sunriseCalculator.getSunrise()

            // When the calculator returns null, the previous sunrise text is kept rather than
            // cleared.
            if (sunriseTime != null) {
                sunrise.value = UnitFormatter.timeShortFormat.format(sunriseTime)
            }

            val sunsetTime = sunriseCalculator.getSunset()

            if (sunsetTime != null) {
                sunset.value = UnitFormatter.timeShortFormat.format(sunsetTime)
            }

            // The timestamp advances even when both times were null, so no new attempt is made for
            // another 601,000 ms.
            sunTimesUpdateTime = updateTime
        }
    }

    fun getMinAltitude(): MutableLiveData<String> = minAltitude

    fun getMaxAltitude(): MutableLiveData<String> = maxAltitude

    // Names the Home bindings read (HomeBindingImpl, HomeStartBinding, HomeStartBindingImpl,
    // MainRecordingBindingImpl, StartStatsBindingImpl) for the state kept above.

    /** True while the recorder tracks; set by HomeFragment.onStateChanged. */
    val tracking = MutableLiveData<Boolean>()

    /** Pause button enabled (and the recording panel's speed row shown) while recording. */
    fun isRecording(): MutableLiveData<Boolean> = recording


    /**
     * These aliases return the very same LiveData objects as the getters above, so a value set
     * under one name is seen under the other.
     */
    fun getElevationText(): MutableLiveData<String> = altitude
    fun getElevationUnit(): MutableLiveData<String> = altitudeUnit
    fun getAzimuthText(): MutableLiveData<String> = compass
    fun getSpeedText(): MutableLiveData<String> = speed
    fun getAccuracyText(): MutableLiveData<String> = accuracy
    fun getAccuracyUnit(): MutableLiveData<String> = accuracyLabel
    fun getLatText(): MutableLiveData<String> = latitude
    fun getLngText(): MutableLiveData<String> = longitude
    fun getLastFixText(): MutableLiveData<String> = time
    fun getPaceText(): MutableLiveData<String> = speedConverted
    fun getCompassBearing(): MutableLiveData<Float> = heading


    // Button handlers: a short press on record or the timer only hints, a long press acts.
    fun onStartClick() = sendLastLocation()
    fun onRecordClick() = showRecordHint()
    /**
     * Long press on record really starts or stops recording; its result is always true.
     */
    fun onRecordLongClick(): Boolean = startOrStopRecording()
    fun onPauseClick() = toggleRecordingPause()
    /**
     * A short press on the timer only reports or offers to launch the scheduler.
     */
    fun onStopClick() = checkSchedule()
    /**
     * A long press on the timer stops a running scheduler, or asks to launch one when none runs.
     */
    fun onStopLongClick(): Boolean = stopSchedule()
}
