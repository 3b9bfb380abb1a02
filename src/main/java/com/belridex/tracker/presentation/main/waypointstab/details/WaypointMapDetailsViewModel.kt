/*
 * Holds the UI state for a waypoint's map details screen and feeds the waypoint's formatted
 * details to the screen. Map type, bottom sheet state and zoom live in the SavedStateHandle, so
 * they survive recreation, with defaults of a normal map, a half-expanded sheet and zoom 10.
 * Callers set waypointId first and then call observeWaypoint, which routes the repository's
 * waypoint stream through refreshTrigger into waypointDetails.
 */
package com.belridex.tracker.presentation.main.waypointstab.details

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.belridex.tracker.app.room.Waypoint
import com.belridex.tracker.data.format.UnitFormatter
import com.belridex.tracker.data.repository.WaypointRepository
import com.belridex.tracker.presentation.main.waypointsinfo.WaypointCompassViewModel
import com.google.android.gms.maps.GoogleMap
import com.google.android.material.bottomsheet.BottomSheetBehavior

class WaypointMapDetailsViewModel(
        private val waypointsRepository: WaypointRepository,
        formatter: UnitFormatter,
        private val savedStateHandle: SavedStateHandle
) : ViewModel() {

    /**
     * Read by the waypoint getter when observeWaypoint runs, so it must be set before that call.
     */
    var waypointId: Long = 0

    /**
     * Guards observeWaypoint so the repository source is added to refreshTrigger only once per
     * view model.
     */
    private var observing = false

    /**
     * current mapview type
     */
    val mapTypeState: MutableLiveData<Int> = savedStateHandle.getLiveData(
            "map_type_state",
            GoogleMap.MAP_TYPE_NORMAL
    )

    /**
     * bottom sheet state
     */
    val bottomSheetState: MutableLiveData<Int> = savedStateHandle.getLiveData(
            "bottom_sheet_behavior_state",
            BottomSheetBehavior.STATE_HALF_EXPANDED
    )

    /**
     * current mapview zoom value
     */
    val zoomState: MutableLiveData<Float> = savedStateHandle.getLiveData("map_zoom_state", 10f)


    /**
     * It has no value of its own. As a MediatorLiveData, it passes waypoint updates into
     * waypointDetails only while something observes it.
     */
    val refreshTrigger = MediatorLiveData<Unit>()

    val waypoint: LiveData<Waypoint>
        get() {
            // Each read asks the repository again for the current waypointId.
            return waypointsRepository.getLiveWaypoint(waypointId)
        }

    /**
     * how waypoints formatted for display
     */
    val waypointDetails = WaypointCompassViewModel(formatter)

    fun observeWaypoint() {
        if (observing) return else observing = true
        // Each emitted waypoint is copied into waypointDetails, which formats it for display.
        refreshTrigger.addSource(waypoint) {
            waypointDetails.waypoint.value = it
        }
    }
}
