/*
 * Turns a stored track, or one of its segments, into formatted strings held in LiveData for the
 * stats screen. loadTrack fetches the summary through a repository callback and keeps the track
 * and its segment and point counts. nextSegment and previousSegment then step a segment index,
 * where -1 stands for the whole track, and either fetch that segment or rebind the kept track.
 * Each bind path computes average and moving speeds from distance and time and passes them, with
 * the stored figures, to the shared formatter.
 */
package com.belridex.tracker.presentation.main.trackstab.details.stats

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.belridex.tracker.R
import com.belridex.tracker.app.room.Segment
import com.belridex.tracker.app.room.Track
import com.belridex.tracker.app.room.TrackPoint
import com.belridex.tracker.data.format.UnitFormatter
import com.belridex.tracker.data.repository.TrackRepository
import com.belridex.tracker.resource.ResourceProvider

internal class TrackStatsViewModel(
    private val trackRepository: TrackRepository,
    private val formatter: UnitFormatter,
    private val resourceProvider: ResourceProvider,
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    /**
     * The track view and the segment view write these same fields, so whichever bind ran last is
     * what the screen shows.
     */
    val title = MutableLiveData<String>()
    val description = MutableLiveData<String>()
    val descriptionVisible = MutableLiveData<Boolean>()
    val segmentLabel = MutableLiveData<String>()
    val segmentLabelVisible = MutableLiveData<Boolean>()
    val pointCount = MutableLiveData<String>()
    val distance = MutableLiveData<String?>()
    val elapsedTime = MutableLiveData<String>()
    val movingTime = MutableLiveData<String>()
    val pauseTime = MutableLiveData<String>()
    val startDateTime = MutableLiveData<String>()
    val finishDateTime = MutableLiveData<String>()
    val avgSpeed = MutableLiveData<String>()
    val movingSpeed = MutableLiveData<String>()
    val maxSpeed = MutableLiveData<String>()
    val avgPace = MutableLiveData<String>()
    val movingPace = MutableLiveData<String>()
    val maxSpeedPace = MutableLiveData<String>()
    private val trackEntries = MutableLiveData<List<TrackPoint>>()
    val minAltitude = MutableLiveData<String?>()
    val maxAltitude = MutableLiveData<String?>()
    val elevationGain = MutableLiveData<String?>()
    val elevationLoss = MutableLiveData<String?>()

    private var trackPointCount = 0

    /**
     * Set only inside the loadTrack callback; reading it earlier throws, but navigation returns
     * first because segmentCount is still 0 until then.
     */
    private lateinit var track: Track
    private var segmentCount = 0
    /**
     * -1 shows the whole track; 0 to segmentCount - 1 selects a segment.
     */
    private var segmentIndex = -1

    /**
     * Needs track to be set, since its id is asserted non-null; the LiveData change happens when
     * the repository runs the callback.
     */
    private fun loadCurrentSegment() {
        // Both pair members are asserted non-null, so a null result throws inside the callback.
        // The second member becomes pointCount.
        trackRepository.loadSegment(track.id!!, segmentIndex) {
            bindSegment(
                track,
                it.first!!,
                it.second!!
            )
        }
    }

    /**
     * Takes the maximum before the minimum, and both callers pass them in that order.
     */
    private fun bindAltitudes(maxAltitude: Float?, minAltitude: Float?, gain: Float?, loss: Float?) {
        this.minAltitude.value = formatter.formatElevationWithUnit(minAltitude)
        this.maxAltitude.value = formatter.formatElevationWithUnit(maxAltitude)
        this.elevationGain.value = formatter.formatElevationWithUnit(gain)
        this.elevationLoss.value = formatter.formatElevationWithUnit(loss)
    }

    /**
     * Paces come from the same speeds bindSpeeds shows, so a zero speed from computeSpeeds reaches
     * formatPace as 0, not null.
     */
    private fun bindPaces(avgSpeed: Float?, movingSpeed: Float?, maxSpeed: Float?) {
        this.avgPace.value = formatter.formatPace(avgSpeed)
        this.movingPace.value = formatter.formatPace(movingSpeed)
        this.maxSpeedPace.value = formatter.formatPace(maxSpeed)
    }

    private fun bindSpeeds(
        avgSpeed: Float?,
        movingSpeed: Float?,
        maxSpeed: Float?
    ) {
        this.avgSpeed.value = formatter.formatSpeedWithUnit(
            avgSpeed
        )
        this.movingSpeed.value = formatter.formatSpeedWithUnit(
            movingSpeed
        )
        this.maxSpeed.value =
            formatter.formatSpeedWithUnit(maxSpeed)
    }

    /**
     * Pause time is elapsed minus moving: 3,600,000 ms elapsed with 3,000,000 ms moving gives
     * 600,000 ms.
     */
    private fun bindTimes(
        elapsedMillis: Long,
        timeMoving: Long,
        startTime: Long?,
        finishTime: Long?
    ) {
        elapsedTime.value = formatter.formatDuration(elapsedMillis, true)
        movingTime.value = formatter.formatDuration(timeMoving, true)
        pauseTime.value =
            formatter.formatDuration(elapsedMillis - timeMoving, true)
        startDateTime.value = formatter.formatDateTime(
            startTime
        )
        finishDateTime.value = formatter.formatDateTime(
            finishTime
        )
    }

    /**
     * descriptionVisible is not written here, so it keeps what bindTrack last set; the label
     * counts from 1, so segment index 2 reads as 3.
     */
    private fun bindSegment(track: Track, segment: Segment, segmentPoints: Int) {
        // Missing distance or times count as 0, which computeSpeeds turns into zero speeds.
        val distanceValue = segment.distance ?: 0f
        val elapsedTimeValue = segment.totalTime ?: 0L
        val movingTimeValue = segment.movingTime ?: 0L

        val (avgSpeed, movingSpeed) = computeSpeeds(distanceValue, elapsedTimeValue, movingTimeValue)

        title.value = track.title
        description.value = track.descr
        val segmentText = resourceProvider.getString(R.string.segment) + ": " + (segment.segmentIndex?.plus(1))
        segmentLabel.value = segmentText
        segmentLabelVisible.value = true
        distance.value = formatter.formatDistanceWithUnit(segment.distance ?: 0f)
        pointCount.value = segmentPoints.toString()

        bindTimes(elapsedTimeValue, movingTimeValue, segment.startTime, segment.finishTime)
        bindSpeeds(avgSpeed, movingSpeed, segment.maxSpeed)
        bindPaces(avgSpeed, movingSpeed, segment.maxSpeed)
        bindAltitudes(segment.maxElevation, segment.minElevation, segment.elevationGain, segment.elevationLoss)
    }

    /**
     * Unlike bindSegment, the label shows the segment total and the description is hidden when
     * blank or null.
     */
    private fun bindTrack(track: Track, totalSegments: Int, trackPoints: Int) {
        val distanceValue = track.distance ?: 0f
        val elapsedTimeValue = track.totalTime ?: 0L
        val movingTimeValue = track.movingTime ?: 0L

        val (avgSpeed, movingSpeed) = computeSpeeds(distanceValue, elapsedTimeValue, movingTimeValue)

        title.value = track.title
        description.value = track.descr
        descriptionVisible.value = !track.descr.isNullOrBlank()

        val segmentsText = resourceProvider.getFormattedString(R.string.track_segments, totalSegments)
        segmentLabel.value = segmentsText
        segmentLabelVisible.value = true
        distance.value = formatter.formatDistanceWithUnit(track.distance ?: 0f)
        pointCount.value = trackPoints.toString()

        bindTimes(elapsedTimeValue, movingTimeValue, track.startTime, track.finishTime)
        bindSpeeds(avgSpeed, movingSpeed, track.maxSpeed)
        bindPaces(avgSpeed, movingSpeed, track.maxSpeed)
        bindAltitudes(track.maxElevation, track.minElevation, track.elevationGain, track.elevationLoss)
    }

    /**
     * Speed is distance per second with times in milliseconds: 5000 over 1,500,000 ms is 5000 /
     * 1500, about 3.33; a time of 0 or less gives 0.
     */
    private fun computeSpeeds(distance: Float, elapsedTime: Long, movingTime: Long): Pair<Float, Float> {
        val avgSpeed = if (elapsedTime > 0) distance / (elapsedTime / 1000f) else 0f
        val movingSpeed = if (movingTime > 0) distance / (movingTime / 1000f) else 0f
        return Pair(avgSpeed, movingSpeed)
    }

    /**
     * Keeps the track and both counts so navigation can later rebind the whole track without
     * another repository call.
     */
    fun loadTrack(trackId: Long) {
        trackRepository.loadTrackSummary(trackId) {
            track = it.first
            segmentCount = it.second
            trackPointCount = it.third
            bindTrack(track, segmentCount, trackPointCount)
        }
    }

    fun getTrackEntries(trackId: Long): LiveData<List<TrackPoint>> {
        return trackRepository.observeTrackPoints(trackId)
    }

    /**
     * Wraps forward: with 3 segments the index goes -1, 0, 1, 2, then back to -1, which rebinds
     * the kept track; nothing happens while segmentCount is 0.
     */
    fun nextSegment() {
        if (segmentCount == 0) {
            return
        }
        if (segmentIndex == -1) {
            segmentIndex = 0
            loadCurrentSegment()
            return
        }

        if (segmentIndex < segmentCount - 1) {
            segmentIndex++
            loadCurrentSegment()
        } else {
            segmentIndex = -1
            bindTrack(track, segmentCount, trackPointCount)
        }
    }

    /**
     * Mirror of nextSegment: with 3 segments the index goes -1, 2, 1, 0, then back to -1.
     */
    fun previousSegment() {
        if (segmentCount == 0) {
            return
        }
        if (segmentIndex == -1) {
            segmentIndex = segmentCount - 1
            loadCurrentSegment()
            return
        }

        if (segmentIndex > 0) {
            segmentIndex--
            loadCurrentSegment()
        } else {
            segmentIndex = -1
            bindTrack(track, segmentCount, trackPointCount)
        }
    }

    // The names the stats binding (TrackStatsBindingImpl) reads. Each is the LiveData above that holds
    // the figure shown in that slot of fragment_track_stats, whose labels name what it shows.
    val endTime: LiveData<String> get() = finishDateTime
    /**
     * Each getter returns the very field object, so observers of either name see every update from
     * bindTrack and bindSegment.
     */
    val bestPace: LiveData<String> get() = avgPace
    val avgTemperature: LiveData<String> get() = movingPace
    val maxTemperature: LiveData<String> get() = maxSpeedPace
    val totalAscent: LiveData<String?> get() = elevationGain
    val totalDescent: LiveData<String?> get() = elevationLoss
    val cadence: LiveData<String> get() = pauseTime
    val temperature: LiveData<String> get() = segmentLabel
    val minTemperature: LiveData<String> get() = title
    val steps: LiveData<String> get() = description
    val calories: LiveData<String> get() = pointCount
    val hasTemperature: LiveData<Boolean> get() = segmentLabelVisible
    val hasSteps: LiveData<Boolean> get() = descriptionVisible
}
