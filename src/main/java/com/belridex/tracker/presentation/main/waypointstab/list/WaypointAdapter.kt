/*
 * A RecyclerView adapter that lists waypoints nearest first and redraws its rows as the device
 * location and compass heading change. setWaypoints and onLocationChanged give each waypoint its
 * distance from a location, sort the list ascending and refresh it. setHeading refreshes at most
 * once per 250 ms, and only while setScrollState has reported the idle state. Each row is bound to
 * a WaypointListItem built from the shared location, heading, display rotation and formatter, and
 * selectedPosition decides which row is highlighted.
 */
package com.belridex.tracker.presentation.main.waypointstab.list

import android.graphics.Color
import android.location.Location
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.belridex.tracker.R
import com.belridex.tracker.app.room.Waypoint
import com.belridex.tracker.data.format.UnitFormatter
import com.belridex.tracker.databinding.ListItemWaypointBinding
import com.belridex.tracker.presentation.main.waypointsinfo.WaypointListItem
import java.util.Collections
import java.util.Comparator

class WaypointAdapter(
    private var selectedPosition: Int,
    private val formatter: UnitFormatter,
    private val clickListener: ItemClickListener
) :
    RecyclerView.Adapter<WaypointAdapter.WaypointViewHolder>() {

    /**
     * Passed into every row item; changing it does not refresh the list, so the new value shows
     * only on the next bind.
     */
    private var displayRotation = 0

    interface ItemClickListener {
        fun onItemClick(waypoint: Waypoint)
        fun onItemLongClick(waypoint: Waypoint, pos: Int)
    }

    private var currentLocation: Location? = null
    /**
     * The location the current order was computed against; new fixes are measured from it to
     * decide whether to re-sort.
     */
    private var sortedLocation: Location? = null
    private var heading = 0
    /**
     * A null value is never equal to SCROLL_STATE_IDLE, so it blocks refreshes in setHeading and
     * re-sorts after the first one in onLocationChanged.
     */
    private var scrollState: Int? = RecyclerView.SCROLL_STATE_IDLE
    /**
     * Starting at Long.MIN_VALUE makes the first time check in setHeading always pass.
     */
    private var lastUpdateTime = Long.MIN_VALUE
    /**
     * Makes the first onLocationChanged call re-sort whatever location it gets.
     */
    private var initialLocation = true


    var waypoints = arrayListOf<Waypoint>()
        private set

    override fun getItemCount() = waypoints.size

    // refresh the list with new set of waypoints
    fun setWaypoints(waypoints: List<Waypoint>) {
        this.waypoints.clear()
        this.waypoints.addAll(waypoints)

        // With no location yet, updateDistances returns at once, so the sort uses whatever
        // distance values the waypoints already hold.
        updateDistances(currentLocation)
        sortByDistance()

        notifyDataSetChanged() // refresh the view
    }

    override fun onBindViewHolder(holder: WaypointViewHolder, position: Int) {
        holder.bind(
            WaypointListItem(
                currentLocation,
                heading,
                waypoints[position],
                displayRotation,
                formatter
            )
        )

        holder.itemView.setOnClickListener {
            clickListener.onItemClick(waypoints[position])
        }

        holder.itemView.apply {
            setBackgroundColor(
                when (selectedPosition == position) {
                    true -> ContextCompat.getColor(this.context, R.color.selected)
                    else -> Color.TRANSPARENT
                }
            )
        }

        holder.itemView.setOnLongClickListener {
            clickListener.onItemLongClick(waypoints[position], position)

            // The selection is stored before the full refresh so the old row loses its highlight
            // and the pressed row gains it.
            setSelectedPosition(position)

            notifyDataSetChanged()

            true
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WaypointViewHolder {
        val binding = ListItemWaypointBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return WaypointViewHolder(binding)
    }

    fun getCurrentLocation(): Location? {
        return currentLocation
    }

    private fun updateDistances(location: Location?) {
        if (location == null) return

        waypoints.forEach { waypoint ->
            val waypointLocation = Location("gps").apply {
                latitude = waypoint.getLatitude()
                longitude = waypoint.getLongitude()
            }
            // The distance in metres is the sort key.
            waypoint.distance = location.distanceTo(waypointLocation)
        }
    }

    private fun sortByDistance() {
        // Ascending order, so a waypoint at 120 m comes before one at 850 m.
        val waypointComparator = Comparator<Waypoint> { a, b ->
            java.lang.Float.compare(a.distance, b.distance)
        }

        Collections.sort(waypoints, waypointComparator)
    }

    fun setHeading(azimuth: Int) {
        if (heading != azimuth) {
            heading = azimuth
            val now = System.currentTimeMillis()
            // With lastUpdateTime 1000, a change at 1200 is skipped (950 is not above 1000) but
            // one at 1300 refreshes (1050 > 1000); a skipped heading is still stored and shown at
            // the next bind.
            if (now - 250 > lastUpdateTime && scrollState?.compareTo(RecyclerView.SCROLL_STATE_IDLE) == 0) {
                this.notifyDataSetChanged()
                lastUpdateTime = System.currentTimeMillis()
            }
        }
    }

    fun onLocationChanged(location: Location?) {
        // Re-sorts on the first call, even with a null location, and afterwards only when idle and
        // more than 10 m from the location last sorted against; otherwise the location is just stored.
        when {
            (
                scrollState?.compareTo(RecyclerView.SCROLL_STATE_IDLE) == 0 && sortedLocation != null &&
                    location != null &&
                    sortedLocation!!.distanceTo(location) > 10
                ) || initialLocation -> {

                initialLocation = false

                updateDistances(location)
                sortByDistance()
                notifyDataSetChanged()
                currentLocation = location
                sortedLocation = location
            }
            else -> {
                currentLocation = location
                // If the first call had no location, the first later fix becomes the reference
                // point without a sort, and only fixes more than 10 m from it trigger a re-sort.
                if (sortedLocation == null) sortedLocation = location
            }
        }
    }

    fun setDisplayRotation(rotation: Int) {
        displayRotation = rotation
    }

    /**
     * Only RecyclerView.SCROLL_STATE_IDLE allows the refreshes in setHeading and the later
     * re-sorts in onLocationChanged.
     */
    fun setScrollState(state: Int?) {
        scrollState = state
    }

    fun setSelectedPosition(position: Int) {
        selectedPosition = position
    }

    class WaypointViewHolder(private val binding: ListItemWaypointBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(viewModel: WaypointListItem) {
            binding.waypoint = viewModel
            binding.executePendingBindings()
        }
    }
}
