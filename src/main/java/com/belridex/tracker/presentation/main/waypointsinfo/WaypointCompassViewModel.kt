/*
 * Turns a waypoint plus the latest device location and heading into display texts and a compass
 * arrow angle. Setting the waypoint fills the name, description and coordinate texts through the
 * mediator. Each setLocation or setHeading call recomputes bearing, distance and arrow rotation
 * once both values are known.
 */
package com.belridex.tracker.presentation.main.waypointsinfo

import android.location.Location
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.belridex.tracker.app.room.Waypoint
import com.belridex.tracker.data.format.UnitFormatter
import kotlin.math.abs

class WaypointCompassViewModel(private val formatter: UnitFormatter) {

    var waypoint = MutableLiveData<Waypoint>()
    /**
     * Its source runs only while the mediator itself is observed, so a view must observe it for
     * the waypoint texts to update.
     */
    val mediator = MediatorLiveData<Unit>()

    val nameText = MutableLiveData<String>()
    val descriptionText = MutableLiveData<String>()
    val hasDescription = MutableLiveData<Boolean>()
    val latitudeText = MutableLiveData<String>()
    val longitudeText = MutableLiveData<String>()
    val altitudeText = MutableLiveData<String>()
    val bearingText = MutableLiveData<String>()
    val distanceText = MutableLiveData<String>()

    val arrowRotation = MutableLiveData<Float>()

    private var lastLocation: Location? = null
    private var lastHeading: Float? = null
    private var bearingOffset = 0

    init {
        mediator.addSource(waypoint) {
            it?.let {
                nameText.value = it.title
                descriptionText.value = it.description
                hasDescription.value = !it.description.isNullOrBlank()

                latitudeText.value = formatter.formatLatitude(it.getLatitude())
                longitudeText.value = formatter.formatLongitude(it.getLongitude())

                altitudeText.value = formatter.formatElevationWithUnit(it.elevation)
            }
        }
    }

    private fun updateBearing() {
        // Nothing is updated until both a location and a heading have arrived, or while no
        // waypoint is set.
        if (lastLocation != null && lastHeading != null) {

            val heading = lastHeading ?: return

            waypoint.value?.toLocation()?.let {
                // bearingTo gives -180..180, and negative values fold into 0..360, so -30 becomes
                // 330.
                var bearing = (lastLocation?.bearingTo(it) ?: return)
                if (bearing < 0) {
                    bearing = 360 - abs(bearing)
                }

                // Example: bearing 30, heading 50 and offset 0 give -20, which folds to 340, and
                // the arrow is rotated to 250.
                var dialBearing = (bearing - heading) - bearingOffset
                if (dialBearing < 0) dialBearing = 360 - abs(dialBearing)

                // The 90 degree shift is applied after folding, so arrowRotation can go as low as
                // -90.
                arrowRotation.value = dialBearing - 90

                val distance = it.distanceTo(lastLocation)

                distanceText.value = formatter.formatDistanceWithUnit(distance)
                bearingText.value = formatter.formatBearing(bearing)
            }
        }
    }

    fun setHeading(heading: Float?) {
        lastHeading = heading
        updateBearing()
    }

    fun setLocation(location: Location?) {
        lastLocation = location
        updateBearing()
    }

    /**
     * The offset is only stored here; the new value is applied at the next setHeading or
     * setLocation call.
     */
    fun setBearingOffset(offset: Int) {
        bearingOffset = offset
    }
}
