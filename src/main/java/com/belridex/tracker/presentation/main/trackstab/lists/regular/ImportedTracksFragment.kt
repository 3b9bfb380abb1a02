/*
 * A list fragment fixed to TrackType.IMPORTED_TRACK through the inherited trackType, set in init
 * after the base constructor runs.
 */
package com.belridex.tracker.presentation.main.trackstab.lists.regular

import com.belridex.tracker.model.types.TrackType

class ImportedTracksFragment : ImportedTrackListBase() {

    init {
        trackType = TrackType.IMPORTED_TRACK
    }

    companion object {
        fun newInstance() = ImportedTracksFragment()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
