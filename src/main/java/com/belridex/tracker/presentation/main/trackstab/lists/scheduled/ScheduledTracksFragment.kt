/*
 * A list fragment fixed to TrackType.SCHEDULED_TRACK through the inherited trackType, set in init
 * after the base constructor runs.
 */
package com.belridex.tracker.presentation.main.trackstab.lists.scheduled

import com.belridex.tracker.model.types.TrackType

class ScheduledTracksFragment : ScheduledTrackListBase() {

    init {
        trackType = TrackType.SCHEDULED_TRACK
    }

    companion object {
        fun newInstance() = ScheduledTracksFragment()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
