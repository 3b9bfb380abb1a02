/*
 * Shows a track's points as a numbered list, each row giving time, coordinates, elevation and
 * distance. submitPoints replaces the whole backing list and redraws every row, and each bind
 * formats one point through the shared UnitFormatter.
 */
package com.belridex.tracker.presentation.main.trackstab.trackpoints

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.belridex.tracker.R
import com.belridex.tracker.R.id as ViewIds
import com.belridex.tracker.app.room.TrackPoint
import com.belridex.tracker.data.format.UnitFormatter

class TrackPointsAdapter(private val formatter: UnitFormatter) :
    RecyclerView.Adapter<TrackPointsAdapter.TrackPointViewHolder>() {

    /**
     * The adapter's own list; submitPoints copies the caller's points into it instead of keeping
     * the caller's list.
     */
    private var trackPoints: ArrayList<TrackPoint> = arrayListOf()

    override fun getItemCount(): Int {
        return trackPoints.size
    }

    /**
     * notifyDataSetChanged rebinds every visible row, with no per-item change animations.
     */
    fun submitPoints(points: ArrayList<TrackPoint>) {
        this.trackPoints.clear()
        this.trackPoints.addAll(points)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: TrackPointViewHolder, position: Int) {
        holder.bind(position, trackPoints[position], formatter)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TrackPointViewHolder {
        val view = LayoutInflater
            .from(parent.context)
            .inflate(R.layout.layout_list_item_trackpoint, parent, false)
        return TrackPointViewHolder(view)
    }

    class TrackPointViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * i is the adapter position, shown counting from one: position 0 reads "1. " followed by
         * the point's formatted time.
         */
        fun bind(i: Int, trackPoint: TrackPoint, formatter: UnitFormatter) {

            val location = trackPoint.toLocation()

            val counterItemTextView = itemView.findViewById<TextView>(ViewIds.counterItem)
            counterItemTextView?.text =
                (i + 1).toString() + ". " + formatter.formatDateTimeLong(trackPoint.time)

            val locationItemTextView = itemView.findViewById<TextView>(ViewIds.locationItem)
            // Coordinates and elevation come from the Location built by toLocation; its Double
            // altitude is converted to Float for the formatter.
            locationItemTextView?.text =
                formatter.formatLatitude(location.latitude) + " | " + formatter.formatLongitude(
                    location.longitude
                ) + " | " +
                    formatter.formatElevationWithUnit(location.altitude.toFloat())

            val timeItemTextView = itemView.findViewById<TextView>(ViewIds.distance)
            // A point with no distance sets null text, which leaves the TextView empty.
            timeItemTextView.text = trackPoint.distance?.let { formatter.formatDistanceWithUnit(it) }
        }
    }
}
