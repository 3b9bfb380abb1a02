/*
 * Holds the waypoint map screen's state: map type, zoom, how far the bottom sheet is expanded, and
 * whether the sheet shows the list or one waypoint's details. Those four values are
 * SavedStateHandle live data, so they survive process recreation. Each companion key names one of
 * them, with the default used when nothing is saved. The selected waypoint lives in the nested
 * compass view model, and showWaypointDetails and hideWaypointDetails change it together with the
 * sheet view state.
 */
package com.belridex.tracker.presentation.main.waypointstab.map

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.belridex.tracker.app.room.Waypoint
import com.belridex.tracker.data.format.UnitFormatter
import com.belridex.tracker.data.repository.WaypointRepository
import com.belridex.tracker.presentation.main.waypointsinfo.WaypointCompassViewModel
import com.belridex.tracker.presentation.base.event.SingleLiveEvent
import com.google.android.gms.maps.GoogleMap
import com.google.android.material.bottomsheet.BottomSheetBehavior

class WaypointsMapViewModel(
    private val waypointRepository: WaypointRepository,
    formatter: UnitFormatter,
    private val savedStateHandle: SavedStateHandle
) : ViewModel() {

    val mapTypeState: MutableLiveData<Int> =
        savedStateHandle.getLiveData(KEY_MAP_STATE, GoogleMap.MAP_TYPE_NORMAL)

    val mapZoom: MutableLiveData<Float> =
        savedStateHandle.getLiveData(MAP_ZOOM_STATE, 10f)

    val bottomSheetBehaviorState: MutableLiveData<Int> =
        savedStateHandle.getLiveData(
            KEY_BOTTOM_SHEET_BEHAVIOR_STATE,
            BottomSheetBehavior.STATE_HALF_EXPANDED
        )

    val bottomSheetViewState: MutableLiveData<BottomSheetViewState> =
        savedStateHandle.getLiveData(
            KEY_BOTTOM_SHEET_VIEW_STATE,
            BottomSheetViewState.LIST
        )

    /**
     * SingleLiveEvent delivers each emission once, and the private setter leaves onFabClick as the
     * only way to fire it.
     */
    var fabClickEvent = SingleLiveEvent<Unit>()
        private set

    val waypointDetailsViewModel = WaypointCompassViewModel(formatter)

    fun onFabClick() {
        fabClickEvent.emit(Unit)
    }

    fun isListVisible() = (bottomSheetViewState.value == BottomSheetViewState.LIST)

    /**
     * True only for DETAILS with a selected waypoint. DETAILS with a null waypoint counts as not
     * visible.
     */
    val isDetailsVisible get() = when {
        (bottomSheetViewState.value == BottomSheetViewState.DETAILS &&
                waypointDetailsViewModel.waypoint.value != null) -> true
        else -> false
    }

    /**
     * The state is set before the waypoint, so an observer of the state that runs during this call
     * sees the waypoint selected before it.
     */
    fun showWaypointDetails(waypoint: Waypoint) {
        bottomSheetViewState.value = BottomSheetViewState.DETAILS
        waypointDetailsViewModel.waypoint.value = waypoint
    }

    /**
     * The waypoint is cleared first, so isDetailsVisible is already false when observers of the
     * LIST state run.
     */
    fun hideWaypointDetails() {
        waypointDetailsViewModel.waypoint.value = null
        bottomSheetViewState.value = BottomSheetViewState.LIST
    }

    fun getWaypoints() = waypointRepository.getAllWaypoints()

    /**
     * Internal view state of the bottom sheet
     */
    enum class BottomSheetViewState {
        LIST,
        DETAILS
    }

    companion object {
        private const val KEY_MAP_STATE = "map_type_state"
        private const val MAP_ZOOM_STATE = "map_zoom_state"
        private const val KEY_BOTTOM_SHEET_BEHAVIOR_STATE = "bottom_sheet_behavior_state"
        private const val KEY_BOTTOM_SHEET_VIEW_STATE = "bottom_sheet_view_state"
    }

}
