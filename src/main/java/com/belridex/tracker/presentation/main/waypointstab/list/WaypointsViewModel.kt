/*
 * Holds the waypoint list screen's state and turns user actions into one-shot events for the view.
 * Selection, selected position, scroll position and search query live in the SavedStateHandle, so
 * they survive the process being recreated. filterWaypoints matches against the waypoints list,
 * which this class never fills itself, and publishes the result through filteredWaypointsState.
 * Share, add, edit and delete emit SingleLiveEvents that the view acts on.
 */
package com.belridex.tracker.presentation.main.waypointstab.list

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.belridex.tracker.AppPreferences
import com.belridex.tracker.R
import com.belridex.tracker.app.room.Waypoint
import com.belridex.tracker.data.format.UnitFormatter
import com.belridex.tracker.data.repository.WaypointRepository
import com.belridex.tracker.presentation.base.event.SingleLiveEvent
import io.reactivex.disposables.Disposable
import java.util.ArrayList
import java.util.Locale

class WaypointsViewModel(
    private val waypointRepository: WaypointRepository,
    private val formatter: UnitFormatter,
    private val appSettings: AppPreferences,
    private val savedStateHandle: SavedStateHandle,
) : ViewModel() {

    val selectedWaypoint = savedStateHandle.getLiveData<Waypoint>(SELECTED_WAYPOINT_STATE)

    /**
     * -1 is the default and means no row is selected.
     */
    val selectedPosition = savedStateHandle.getLiveData(SELECTED_POSITION_STATE, -1)

    val scrollPosition = savedStateHandle.getLiveData(SCROLL_POSITION_STATE, 0)


    /**
     * filterWaypoints takes its query as an argument and never writes this value.
     */
    var searchQuery = savedStateHandle.getLiveData(FILTER_QUERY_STATE, "")
        private set

    val shareText = SingleLiveEvent<String>()
    val editWaypointEvent = SingleLiveEvent<Long>()
    val deleteWaypointEvent = SingleLiveEvent<Long>()
    val addWaypointEvent = SingleLiveEvent<Unit>()


    val waypoints: MutableList<Waypoint> = mutableListOf()
    /**
     * This single list is the value posted to filteredWaypointsState, so each filter pass refills
     * it in place.
     */
    val filteredWaypoints = mutableListOf<Waypoint>()

    val filteredWaypointsState = MutableLiveData<List<Waypoint>>(ArrayList())

    /**
     * Each read calls getAllWaypoints on the repository again.
     */
    val waypointsLiveData: LiveData<List<Waypoint>>
        get() = waypointRepository.getAllWaypoints()


    /**
     * Famous waypoints are loaded only while the preference is unset, and the completion callback
     * sets it so later calls skip the load.
     */
    fun refreshWaypoints() {
        if (!appSettings.isFamousWaypoints()) {
            waypointRepository.loadFamousWaypoints {
                appSettings.markFamousWaypointsShown()
            }
        }
    }

    fun deleteWaypoint(id: Long, callback: () -> Unit): Disposable {
        return waypointRepository.deleteWaypoint(id) { callback() }
    }

    fun addWaypointHere() {
        addWaypointEvent.emit(Unit)
    }

    fun deleteSelectedWaypoint() {
        // Without a selected waypoint or with a null id, no event is emitted.
        selectedWaypoint.value?.id?.let {
            deleteWaypointEvent.emit(it)
        }
    }

    fun editSelectedWaypoint() {
        selectedWaypoint.value?.id?.let {
            editWaypointEvent.emit(it)
        }
    }

    fun filterWaypoints(query: String) {
        // An empty query shows every waypoint.
        if (query.isEmpty()) {
            filteredWaypoints.clear()
            filteredWaypoints.addAll(waypoints)
        } else {
            filteredWaypoints.clear()

            // Matching is a case-insensitive substring test on title or description; for example,
            // the query "Peak" matches the title "Eagle peak". A null description counts as empty,
            // and every title must be non-null.
            val filtered = waypoints.filter { waypoint ->
                val searchQuery = query.lowercase(Locale.getDefault())
                waypoint.title!!.lowercase(Locale.getDefault()).contains(searchQuery) || (waypoint.description?.lowercase(Locale.getDefault())
                    ?: "").contains(searchQuery)
            }
            filteredWaypoints.addAll(filtered)
        }

        // The same list instance is posted each time, so observers get a fresh notification but
        // always the same object.
        filteredWaypointsState.value = filteredWaypoints
    }

    fun shareWaypoint(waypoint: Waypoint) {
        val lat = formatter.formatLatitude(waypoint.getLatitude(), 0)
        val lon = formatter.formatLongitude(waypoint.getLongitude(), 0)
        val ele = formatter.formatElevation(waypoint.elevation)

        // The map link uses the raw decimal coordinates, not the formatted strings above.
        val mapsLink =
            "\n\n" + "http://maps.google.com/?ll=" + waypoint.getLatitude() + "," + waypoint.getLongitude() + "&z=10"

        // Builds a title line, a blank line, then latitude, longitude and elevation lines, then
        // the map link after another blank line.
        val shareText =
            formatter.getString(R.string.title) + ": " + waypoint.title + "\n\n" + formatter.getString(
                R.string.lat,
            ) + ": " + lat + "\n" + formatter.getString(R.string.lng) + ": " + lon + "\n" + formatter.getString(
                R.string.elevation,
            ) + ": " + ele + mapsLink

        this.shareText.emit(shareText)
    }

    /**
     * Keys into the SavedStateHandle; renaming one stops that value from being restored from
     * previously saved state.
     */
    companion object {
        private const val SELECTED_WAYPOINT_STATE = "selected_waypoint_state"

        private const val SELECTED_POSITION_STATE = "selected_position_state"
        private const val SCROLL_POSITION_STATE = "scroll_position_state"

        private const val FILTER_QUERY_STATE = "search_query_state"

    }
}
