/*
 * Holds the state behind a track map screen: it reads one track and its points from the repository
 * by trackId, then turns them into formatted readouts and a point selection that a slider can step
 * through. Callers set trackId (and trackType if needed) and then call startObserving. From then
 * on, the mediator copies each emitted track and point list into trackData and trackPointsData and
 * recomputes the readouts. Map type, bottom sheet state and the selected index live in the
 * SavedStateHandle, and resetSliderRange fits a restored index to the freshly loaded points.
 */
package com.belridex.tracker.presentation.main.trackstab.map

import android.location.Location
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.belridex.tracker.app.room.Track
import com.belridex.tracker.app.room.TrackPoint
import com.belridex.tracker.data.format.UnitFormatter
import com.belridex.tracker.data.repository.TrackRepository
import com.belridex.tracker.resource.ResourceProvider
import com.belridex.tracker.model.types.TrackType
import com.google.android.gms.maps.GoogleMap
import com.google.android.material.bottomsheet.BottomSheetBehavior

class TrackMapViewModel(
    private val trackRepository: TrackRepository,
    private val formatter: UnitFormatter,
    resourceProvider: ResourceProvider,
    private val savedStateHandle: SavedStateHandle,
) : ViewModel() {

    /**
     * Lets startObserving add its three sources to the mediator only once per ViewModel.
     */
    private var observing = false

    // track id
    var trackId = 0L

    // last location
    var lastLocation: Location? = null

    /**
     * Read only by isNotScheduledTrack; it starts as a plain track.
     */
    var trackType = TrackType.TRACK

    // map type
    val mapType: MutableLiveData<Int> =
        savedStateHandle.getLiveData(KEY_MAP_TYPE, GoogleMap.MAP_TYPE_NORMAL)

    // bottom sheet state
    val bottomSheetState: MutableLiveData<Int> =
        savedStateHandle.getLiveData(
            KEY_BOTTOM_SHEET_STATE,
            BottomSheetBehavior.STATE_HALF_EXPANDED,
        )

    // selected point index
    val selectedPointIndex: MutableLiveData<Int> =
        savedStateHandle.getLiveData(KEY_SELECTED_POINT_INDEX)

    /**
     * Latest track from the repository, written only by the mediator callback in startObserving.
     */
    val trackData = MutableLiveData<Track>()

    /**
     * Latest point list, read by resetSliderRange and updateSelectedPoint.
     */
    val trackPointsData = MutableLiveData<List<TrackPoint>>()

    /**
     * Highest selectable index, which is the point count minus one; it stays 1 until points
     * arrive, and nextPoint never goes past it.
     */
    val sliderMax = MutableLiveData(1)

    /**
     * Carries no values of its own, but a MediatorLiveData only delivers its sources while it has
     * an active observer, so the view must observe it for any readout below to update.
     */
    val mediator: MediatorLiveData<Unit> = MediatorLiveData()

    val mapReady: MutableLiveData<Boolean> = MutableLiveData<Boolean>(false)

    /**
     * Readouts for the whole track, filled by updateTrackInfo.
     */
    val trackName = MutableLiveData<String?>()
    val description = MutableLiveData<String?>()
    val hasDescription = MutableLiveData<Boolean>()
    val distance = MutableLiveData<String>()
    val duration = MutableLiveData<String>()
    val averageSpeed = MutableLiveData<String?>()
    val pace = MutableLiveData<String>()
    val minAltitude = MutableLiveData<String>()
    val maxAltitude = MutableLiveData<String>()

    /**
     * Readouts for the selected point, filled by updateSelectedPoint.
     */
    val selectedAltitude = MutableLiveData<String>()
    val selectedSpeed = MutableLiveData<String>()
    val selectedDistance = MutableLiveData<String?>()

    /**
     * Distance left to the last point; for example, 1200 m at the end minus 450 m at the selection
     * gives 750 m.
     */
    val remainingDistance = MutableLiveData<String>()

    /**
     * Asks the repository afresh on each call, so trackId must be set before startObserving.
     */
    fun loadTrack(): LiveData<Track> {
        return trackRepository.observeTrack(trackId)
    }

    fun loadTrackPoints(): LiveData<List<TrackPoint>> {
        return trackRepository.observeTrackPoints(trackId)
    }

    /**
     * Moves one point forward, but never past sliderMax; with index 9 and sliderMax 9 it stays 9.
     * A null index does nothing, and a null sliderMax counts as -1, which blocks any move.
     */
    fun nextPoint() {
        selectedPointIndex.value?.let {
            if (it < sliderMax.value ?: -1) {
                selectedPointIndex.value = it + 1
            }
        }
    }

    /**
     * Moves one point back and stops at 0; a null index does nothing.
     */
    fun previousPoint() {
        selectedPointIndex.value?.let {
            if (it > 0) {
                selectedPointIndex.value = it - 1
            }
        }
    }

    /**
     * Track emissions refresh the track readouts, point lists reset the slider range and then
     * refresh the readouts, and index changes refresh the selected-point readouts.
     */
    fun startObserving() {
        if (observing) {
            return
        }

        observing = true

        mediator.addSource(loadTrack()) {
            trackData.value = it
            updateTrackInfo()
        }

        mediator.addSource(loadTrackPoints()) {
            trackPointsData.value = it
            resetSliderRange()
            updateTrackInfo()
        }

        // An index set inside resetSliderRange also reaches this source, so the selected readouts
        // are refreshed from here as well.
        mediator.addSource(selectedPointIndex) {
            updateSelectedPoint()
        }
    }

    fun isNotScheduledTrack(): Boolean {
        return trackType != TrackType.SCHEDULED_TRACK
    }

    /**
     * With 21 points and no saved index, sliderMax becomes 20 and the index becomes 10; a restored
     * index of 30 becomes 20. An empty list leaves both the range and the index as they were.
     */
    private fun resetSliderRange() {
        trackPointsData.value?.let { trackPoints ->
            if (trackPoints.size > 0) {
                sliderMax.value = trackPoints.size - 1

                // An index restored from saved state is kept, moved to the last point if the list
                // is now shorter, and its readouts are refreshed instead of being recentred.
                if (selectedPointIndex.value == null) {
                    selectedPointIndex.value = trackPoints.size / 2
                } else {
                    if ((selectedPointIndex.value ?: 0) >= trackPoints.size) {
                        selectedPointIndex.value = trackPoints.size - 1
                    }
                    // An index that is still in range is not set again, so no source fires; this
                    // direct call refreshes the readouts against the new point list.
                    updateSelectedPoint()
                }
            }
        }
    }

    /**
     * A missing distance or total time counts as zero, so the readouts show zero values instead of
     * staying empty.
     */
    private fun updateTrackInfo() {
        trackData.value?.let {
            trackName.value = it.title
            description.value = it.descr
            hasDescription.value = !it.descr.isNullOrBlank()
            distance.value = formatter.formatDistanceWithUnit(it.distance ?: 0f)
            duration.value = formatter.formatDuration(it.totalTime ?: 0L, true)

            val distanceMeters = it.distance ?: 0f
            val durationMs = it.totalTime ?: 0L
            val speedMs = computeSpeed(distanceMeters, durationMs)
            averageSpeed.value = formatter.formatSpeedWithUnit(speedMs)
            pace.value = formatter.formatPace(speedMs)

            minAltitude.value = formatter.formatElevationWithUnit(it.minElevation)
            maxAltitude.value = formatter.formatElevationWithUnit(it.maxElevation)
        }
    }

    /**
     * Returns early until there is both an index and a non-empty list; it relies on
     * resetSliderRange to keep the index within the list.
     */
    private fun updateSelectedPoint() {
        val index = selectedPointIndex.value ?: return
        val trackPoints = trackPointsData.value ?: return

        if (trackPoints.isEmpty()) return

        val selectedPoint = trackPoints[index]
        val lastPoint = trackPoints.last()

        selectedAltitude.value = formatter.formatElevationWithUnit(selectedPoint.elevation)
        selectedSpeed.value = formatter.formatSpeedWithUnit(selectedPoint.speed)
        selectedDistance.value = formatter.formatDistanceWithUnit(selectedPoint.distanceValue)
        remainingDistance.value = formatter.formatDistanceWithUnit(lastPoint.distanceValue - selectedPoint.distanceValue)
    }

    /**
     * Gives metres per second from metres and milliseconds: 5000 m over 1 500 000 ms is 5000 /
     * 1500 s, about 3.33 m/s. A time of zero or less yields 0 and avoids dividing by zero.
     */
    private fun computeSpeed(
        distanceMeters: Float,
        timeMillis: Long,
    ): Float {
        return if (timeMillis > 0) {
            distanceMeters / (timeMillis.toFloat() / 1000f)
        } else {
            0f
        }
    }

    /**
     * Keys for the three values kept in SavedStateHandle; if a key is renamed, state saved under
     * the old key is no longer found.
     */
    companion object {
        private const val KEY_MAP_TYPE = "map_type_state"
        private const val KEY_BOTTOM_SHEET_STATE = "bottom_sheet_behavior_state"
        private const val KEY_SELECTED_POINT_INDEX = "selected_point_index_state"
    }
}
