/*
 * Lets waypoint screens ask their host to show the map or one waypoint's details.
 */
package com.belridex.tracker.presentation.main.waypointshost

interface WaypointsHostNavigator {

    fun showWaypointsMap()

    fun showWaypointDetails(id: Long)
}
