/*
 * Holds the track for the details screen. loadTrack asks the repository for it by id, and
 * selectedTrack stays null until the callback stores the result.
 */
package com.belridex.tracker.presentation.main.trackstab.details

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.belridex.tracker.app.room.Track
import com.belridex.tracker.data.repository.TrackRepository

class TrackDetailsViewModel(
    private val trackRepository: TrackRepository,
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    var selectedTrack: Track? = null

    fun loadTrack(trackId: Long) {
        trackRepository.loadTrack(trackId) {
            selectedTrack = it
        }
    }
}
