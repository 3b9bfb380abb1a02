/*
 * Gives the track points screen repository streams for a track and its points by id, and keeps the
 * last loaded track so export actions can reach it. Each load call returns a new stream that the
 * caller must observe.
 */
package com.belridex.tracker.presentation.main.trackstab.trackpoints

import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.belridex.tracker.app.room.Track
import com.belridex.tracker.app.room.TrackPoint
import com.belridex.tracker.data.repository.TrackRepository

class TrackPointsViewModel(
    private val tracksRepository: TrackRepository,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {

    /**
     * Set by the fragment's track observer; it is null until the first track arrives.
     */
    var selectedTrack: Track? = null

    fun loadTrack(trackId: Long): LiveData<Track> {
        return tracksRepository.observeTrack(trackId)
    }

    fun loadTrackPoints(trackId: Long): LiveData<List<TrackPoint>> {
        return tracksRepository.observeTrackPoints(trackId)
    }
}
