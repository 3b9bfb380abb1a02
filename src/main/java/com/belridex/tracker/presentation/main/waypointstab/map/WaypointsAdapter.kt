package com.belridex.tracker.presentation.main.waypointstab.map

import android.location.Location
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.belridex.tracker.AppPreferences
import com.belridex.tracker.app.room.Waypoint
import com.belridex.tracker.data.format.UnitFormatter
import com.belridex.tracker.databinding.ListItemWaypointBinding
import com.belridex.tracker.presentation.main.waypointsinfo.WaypointListItem
import java.util.Collections

/**
 * Adapter which displays list of waypoints
 */
class WaypointsAdapter(
    appSettings: AppPreferences,
    private val formatter: UnitFormatter,
    private val clickListener: OnWaypointClickListener
) :
    RecyclerView.Adapter<WaypointsAdapter.WaypointViewHolder>() {

    interface OnWaypointClickListener {
        fun onWaypointClick(waypoint: Waypoint)
    }

    // current compass heading
    private var heading: Int = 0
    // distance and heading refreshes only happen while this is 0
    var scrollState: Int? = 0

    /**
     * Only onLocationChanged updates this. It is the fix used for distances and for the 10 m
     * check.
     */
    var lastLocation: Location? = null
        private set

    private val waypoints = mutableListOf<Waypoint>()

    /**
     * With Long.MIN_VALUE, the first heading change always passes the one-second throttle.
     */
    private var lastSortTime = Long.MIN_VALUE

    var displayRotation: Int = 0

    /**
     * Sets waypoints in adapter and updates list
     */
    fun setWaypoints(waypoints: List<Waypoint>) {
        // The adapter copies the waypoints into its own list, so sorting never reorders the
        // caller's list.
        this.waypoints.clear()
        this.waypoints.addAll(waypoints)
        refreshWaypoints(lastLocation)
    }

    override fun getItemCount(): Int = waypoints.size

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): WaypointViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ListItemWaypointBinding.inflate(inflater, parent, false)
        return WaypointViewHolder(binding)
    }

    override fun onBindViewHolder(
        holder: WaypointViewHolder,
        position: Int
    ) {
        holder.bind(
            WaypointListItem(
                lastLocation,
                heading,
                waypoints[position],
                displayRotation,
                formatter
            )
        )
        holder.itemView.setOnClickListener {
            clickListener.onWaypointClick(getWaypoints()[position])
        }
    }

    /**
     * Updates distance for waypoints
     */
    private fun updateDistances(currentLocation: Location?) {
        // With no location the distances stay as they were, but the list is still re-sorted and
        // redrawn.
        currentLocation ?: return

        waypoints.forEach {
            val waypointLocation = Location("gps").apply {
                latitude = it.getLatitude()
                longitude = it.getLongitude()
            }
            // The distance in meters is what distanceComparator sorts on.
            it.distance = currentLocation.distanceTo(waypointLocation)
        }
    }

    /**
     * Sorts waypoints based on last location
     */
    private fun sortWaypoints() {
        // The sort is ascending by distance, so the nearest waypoint comes first.
        Collections.sort(this.waypoints, distanceComparator)
    }

    /**
     * Updates distances and sorts waypoints based on last location
     */
    private fun refreshWaypoints(currentLocation: Location?) {
        updateDistances(currentLocation)
        sortWaypoints()
        notifyDataSetChanged()
    }

    fun getWaypoints(): List<Waypoint> {
        return waypoints
    }

    fun onHeadingChanged(newHeading: Int) {
        // Only an actual state change can trigger a redraw. That redraw happens at most once per
        // 1000 ms and only while scrollState is 0.
        val isChanged = heading != newHeading
        heading = newHeading

        if (isChanged) {
            when {
                // refresh items for the new sheet state, at most once a second
                (System.currentTimeMillis() - 1000 > lastSortTime) && scrollState == 0 -> {
                    notifyDataSetChanged()
                    lastSortTime = System.currentTimeMillis()
                }
            }
        }
    }

    fun onLocationChanged(currentLocation: Location?) {
        when {
            // refresh only after moving more than 10 meters
            scrollState == 0 && currentLocation != null && lastLocation != null -> {
                // The -1f fallback never exceeds 10, so it never refreshes.
                val distanceFromLast = lastLocation?.distanceTo(currentLocation) ?: -1f
                if (distanceFromLast > 10) {
                    refreshWaypoints(currentLocation)
                    lastLocation = currentLocation
                }
            }
        }
        // The first fix, or any call after a null location, always refreshes, whatever
        // scrollState is.
        if (lastLocation == null) {
            refreshWaypoints(currentLocation)
            lastLocation = currentLocation
        }
        // The stored fix only moves on a refresh, so the 10 m check compares against the fix
        // last used for distances. A null location clears it.
        if (currentLocation == null) lastLocation = null
    }

    class WaypointViewHolder(
        private val binding: ListItemWaypointBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(viewModel: WaypointListItem) {
            binding.waypoint = viewModel
            binding.executePendingBindings()
        }
    }

    /**
     * Float comparison on the stored distance. Equal distances keep their relative order, since
     * the sort is stable.
     */
    private val distanceComparator = Comparator<Waypoint> { first, second ->
        first.distance.compareTo(second.distance)
    }
}
