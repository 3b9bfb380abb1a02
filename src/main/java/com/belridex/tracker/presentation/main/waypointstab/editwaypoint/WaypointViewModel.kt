/*
 * Backs the add and edit waypoint dialogs, keeping the form fields as strings in a
 * SavedStateHandle so they survive recreation. Error fields hold a string resource id or null and
 * are not saved. A waypointId of 0 means a new waypoint. Fields are filled by loadWaypoint or
 * initFromArguments, checked by the validators, and turned into a Waypoint by save, which converts
 * coordinates to E6 integers and elevation to meters.
 */
package com.belridex.tracker.presentation.main.waypointstab.editwaypoint

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.belridex.tracker.R
import com.belridex.tracker.app.room.Waypoint
import com.belridex.tracker.data.format.UnitFormatter
import com.belridex.tracker.recorder.ManualTrackRecorder
import com.belridex.tracker.data.repository.WaypointRepository
import com.belridex.tracker.telemetry.AnalyticsLogger
import java.util.Date

/**
 * View model for add/edit dialogs only
 */
class WaypointViewModel(
        private val waypointRepository: WaypointRepository,
        private val trackRecorder: ManualTrackRecorder,
        private val analyticsManager: AnalyticsLogger,
        private val formatter: UnitFormatter,
        private val savedStateHandle: SavedStateHandle
) : ViewModel() {

    /**
     * only used for editing
     */
    var waypointId: Long = 0

    val title: MutableLiveData<String> = savedStateHandle.getLiveData("title_key")
    val titleError = MutableLiveData<Int?>()

    val description: MutableLiveData<String> = savedStateHandle.getLiveData("description_key")

    val latitude: MutableLiveData<String> = savedStateHandle.getLiveData("latitude_key")
    val latitudeError = MutableLiveData<Int?>()

    val longitude: MutableLiveData<String> = savedStateHandle.getLiveData("longitude_key")
    val longitudeError = MutableLiveData<Int?>()

    /**
     * Label text with the elevation unit; not kept in saved state.
     */
    val elevationDisplay = MutableLiveData<String?>()
    val elevation: MutableLiveData<String?> = savedStateHandle.getLiveData("elevation_key")
    val elevationError = MutableLiveData<Int?>()

    /**
     * Only validateAll sets this to true, and any failing validator sets it back to false.
     */
    private var valid = false
    val isValid: Boolean get() = valid

    val isNew: Boolean get() = this.waypointId == 0L
    val isEditing: Boolean get() = this.waypointId != 0L

    /**
     * Plain fields, not saved state; set by loadWaypoint or initFromArguments.
     */
    private var accuracy: Float? = null
    private var trackId: Long? = null


    /**
     * checks if value can be converted to a number
     * if value is null or can't be converted to number then [errorCode] is returned
     */
    private fun numberError(value: String?, errorCode: Int): Int? {
        // For example, "12.5" gives null, while "abc" or null gives errorCode.
        if (value?.toDoubleOrNull() != null) {
            return null
        } else {
            valid = false
            return errorCode
        }
    }

    /**
     * checks if value is null or empty
     * if value is null or empty then [errorCode] is returned
     */
    private fun requiredError(value: String?, errorCode: Int): Int? {
        return if (value.isNullOrEmpty()) {
            valid = false
            errorCode
        } else {
            null
        }
    }

    fun validateLatitude() {
        latitudeError.value = requiredError(latitude.value, R.string.validator_required_field)
        // The number check runs only when a value is present, so an empty field shows the required
        // message, not the number message.
        if (latitudeError.value == null) {
            latitudeError.value = numberError(latitude.value, R.string.validator_number)
        }
    }

    fun validateLongitude() {
        longitudeError.value = requiredError(longitude.value, R.string.validator_required_field)
        if (longitudeError.value == null) {
            longitudeError.value = numberError(longitude.value, R.string.validator_number)
        }
    }

    fun validateTitle() {
        titleError.value = requiredError(title.value, R.string.validator_required_field)
    }

    fun validateElevation() {
        // elevation is optional, validate as number only if it's not empty
        if (elevation.value.isNullOrEmpty()) {
            return
        }

        elevationError.value = numberError(elevation.value, R.string.validator_number)
    }

    fun validateAll() {
        valid = true

        validateTitle()
        validateLatitude()
        validateLongitude()
        validateElevation()
    }

    fun loadWaypoint() {
        if (!this.isEditing) return
        // The callback fills every field, with elevation formatted in the user's unit and its
        // label.
        waypointRepository.findWaypoint(waypointId) { waypoint ->
            title.value = waypoint.title
            accuracy = waypoint.accuracy
            trackId = waypoint.trackId

            description.value = waypoint.description

            latitude.value = waypoint.getLatitude().toString()
            longitude.value = waypoint.getLongitude().toString()

            elevationDisplay.value =
                formatter.getFormattedString(
                    R.string.elevation_with_unit,
                    formatter.getElevationUnitLabel()
                )
            elevation.value = formatter.formatElevation(waypoint.elevation)
        }
    }

    fun save(onSuccess: (waypoint: Waypoint) -> Unit) {

        val waypoint = Waypoint(title.value.toString().trim())

        // An edit keeps the stored accuracy and track: the new object replaces the stored one.
        if (this.isEditing) {
            waypoint.id = waypointId
            waypoint.accuracy = accuracy
            waypoint.trackId = trackId
        }

        description.value?.let {
            waypoint.description = it.trim()
        }

        // Requires parseable text, so validation must pass first; 47.123456 gives 47123456.0 and
        // then the Int 47123456, with toInt truncating toward zero.
        waypoint.latitudeE6 = (latitude.value.toString().toDouble() * 1e6).toInt()
        waypoint.longitudeE6 = (longitude.value.toString().toDouble() * 1e6).toInt()

        if (!elevation.value.isNullOrEmpty()) {
            // The value is entered in the user's elevation unit and stored in meters.
            waypoint.elevation = formatter.toMeters(
                elevation.value.toString().toFloat(),
                formatter.getElevationUnit()
            ).toFloat()
        }

        // accuracy can be set only once when waypoint is created
        if (this.isNew) {
            waypoint.accuracy = accuracy
        }

        waypoint.time = System.currentTimeMillis()

        // A new waypoint made while recording is attached to the current track.
        if (this.isNew && trackRecorder.isTracking) {
            waypoint.trackId = trackRecorder.currentTrack?.track?.id
        }

        waypointRepository.saveWaypoint(waypoint) { inserted ->
            if (!inserted) return@saveWaypoint
            analyticsManager.logWaypointSaved()
            onSuccess(waypoint)
        }
    }

    fun initFromArguments(arguments: Bundle) {
        // The default title is the current date in UnitFormatter's date format.
        title.value = UnitFormatter.dateFormat.format(Date())
        latitude.value = arguments.getDouble("lat").toString()
        longitude.value = arguments.getDouble("lng").toString()
        elevationDisplay.value =
            formatter.getFormattedString(R.string.elevation_with_unit, formatter.getElevationUnitLabel())
        elevation.value = formatter.formatElevation(arguments.getDouble("elevation").toFloat())
        // Kept only in memory and stored on the waypoint when save creates it.
        accuracy = arguments.getFloat("accuracy")
    }
}
