/*
 * Precomputes the display strings for one waypoint row from the waypoint, the current location,
 * the heading and the display rotation. All the work happens in the constructor. Without a
 * location, the distance reads as zero, the bearing text stays empty and relativeBearing stays 0.
 */
package com.belridex.tracker.presentation.main.waypointsinfo

import android.location.Location
import com.belridex.tracker.app.room.Waypoint
import com.belridex.tracker.data.format.UnitFormatter
import com.belridex.tracker.data.ui.formatFloat
import kotlin.math.abs

class WaypointListItem(
    private val currentLocation: Location?,
    private val heading: Int,
    private val waypoint: Waypoint,
    private val displayRotation: Int,
    private val formatter: UnitFormatter,
) {
    var name = ""
        private set
    var description = ""
        private set
    var dateText = ""
        private set
    var coordinatesText = ""
        private set
    var altitudeAndBearingText = ""
        private set
    var distanceText = ""
        private set
    var relativeBearing = 0f
        private set

    init {
        var bearing = 0f
        var bearingText = ""

        name = waypoint.title

        // A placeholder used when there is no current location.
        distanceText = "${0} ${formatter.getDistanceUnitLabel(0f)}"


        val waypointLocation = createLocation(waypoint)

        if (currentLocation != null) {
            // Uses the distance stored on the waypoint, not one computed from currentLocation.
            distanceText = formatter.formatDistanceWithUnit(waypoint.distance)

            bearing = currentLocation.bearingTo(waypointLocation)
            // bearingTo returns -180..180, so a negative value such as -30 becomes 330.
            if (bearing < 0) bearing = 360 - abs(bearing)

            // Example: bearing 100, heading 20, displayRotation 5 gives -15, folded to 345.
            var adjustedBearing = bearing - heading - displayRotation - 90
            if (adjustedBearing < 0) adjustedBearing = 360 - abs(adjustedBearing)
            relativeBearing = adjustedBearing

            bearingText = bearing.formatFloat(0) + UnitFormatter.degreeSymbol
        }

        dateText = formatter.formatDate(waypoint.time)
        description = waypoint.description ?: ""

        coordinatesText = formatter.formatLatitude(waypointLocation.latitude) + " ,  " +
                formatter.formatLongitude(waypointLocation.longitude)

        // Without a location bearingText is empty, so the text ends with the separator. A waypoint
        // with no elevation shows Location's default altitude of 0.
        altitudeAndBearingText =
            formatter.formatElevationWithUnit(waypointLocation.altitude.toFloat()) + " | " + bearingText
    }

    /**
     * builds a gps location from the waypoint's coordinates and elevation
     */
    private fun createLocation(waypoint: Waypoint): Location {
        val location = Location("gps")
        location.latitude = waypoint.getLatitude()
        location.longitude = waypoint.getLongitude()
        // Without an elevation, the altitude is left unset on the Location.
        if (waypoint.elevation != null) {
            location.altitude = waypoint.elevation!!.toDouble()
        }
        return location
    }

    fun hasDescription(): Boolean {
        return description.isNotEmpty()
    }
}
