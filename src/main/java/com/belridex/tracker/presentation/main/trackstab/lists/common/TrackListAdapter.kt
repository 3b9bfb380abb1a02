/*
 * Shows tracks in a RecyclerView with one row per Track, binding each row through a TrackViewModel
 * built with the shared formatter. submitTracks replaces the whole list and redraws every row.
 * selectedPosition decides which row gets the selected color. A long click that the listener
 * accepts moves the selection there and redraws all rows.
 */
package com.belridex.tracker.presentation.main.trackstab.lists.common

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.belridex.tracker.R
import com.belridex.tracker.app.room.Track
import com.belridex.tracker.data.format.UnitFormatter
import com.belridex.tracker.databinding.TrackItemBinding as LayoutListItemTrackBinding

/**
 * selectedPosition is compared with adapter positions, so a value that matches no position
 * highlights no row.
 */
class TrackListAdapter(private var selectedPosition: Int, private val formatter: UnitFormatter, private val clickListener: ItemClickListener)
    : RecyclerView.Adapter<TrackListAdapter.TrackViewHolder>() {

    var tracks = mutableListOf<Track>()
        private set

    override fun getItemCount(): Int {
        return tracks.size
    }

    /**
     * Copies the given items into the adapter's own list, then rebinds every row.
     */
    fun submitTracks(tracks: List<Track>) {
        this.tracks.clear()
        this.tracks.addAll(tracks)
        notifyDataSetChanged()
    }

    /**
     * Only stores the value and does not redraw, so callers must notify the adapter for the
     * highlight to move.
     */
    fun setSelectedPosition(position: Int) {
        selectedPosition = position;
    }

    override fun onBindViewHolder(holder: TrackViewHolder, position: Int) {
        holder.bind(TrackViewModel(tracks[position], formatter))

        // The background is set in both branches because a recycled view would otherwise keep the
        // previous row's color.
        holder.itemView.setBackgroundColor(
            if (selectedPosition == position) {
                ContextCompat.getColor(
                    holder.itemView.context,
                    R.color.selected
                )
            } else {
                Color.TRANSPARENT
            }
        )

        holder.itemView.setOnClickListener {
            clickListener.onItemClick(tracks[position])
        }

        holder.itemView.setOnLongClickListener {
            val positionClick = clickListener.onItemLongClick(tracks[position], position)
            // Only a true result moves the highlight, and the full rebind updates both the old and
            // the new selected rows.
            if(positionClick){
                setSelectedPosition(position);
                notifyDataSetChanged();
            }
            // Returning true consumes the long press whatever the listener answered.
            true
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TrackViewHolder {
        val binding = LayoutListItemTrackBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return TrackViewHolder(binding)
    }

    class TrackViewHolder(private val binding: LayoutListItemTrackBinding)
        : RecyclerView.ViewHolder(binding.root) {

        fun bind(viewModel: TrackViewModel) {
            // executePendingBindings applies the values at once, so the row shows the new track
            // before it is drawn.
            binding.setItem(viewModel)
            binding.executePendingBindings()
        }
    }

    interface ItemClickListener {
        fun onItemClick(track:Track)
        /**
         * Returning true makes the long-pressed row the selected one.
         */
        fun onItemLongClick(track:Track, position: Int): Boolean
    }
}
