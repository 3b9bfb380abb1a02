/*
 * A list fragment fixed to TrackType.TRACK through the inherited trackType, set in init after the
 * base constructor runs.
 */
package com.belridex.tracker.presentation.main.trackstab.lists.imported

import com.belridex.tracker.model.types.TrackType

class RecordedTracksFragment : RecordedTrackListBase() {

    init {
        trackType = TrackType.TRACK
    }

    companion object {
        fun newInstance() = RecordedTracksFragment()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
