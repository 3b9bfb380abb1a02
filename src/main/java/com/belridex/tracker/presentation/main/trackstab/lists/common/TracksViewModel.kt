/*
 * Keeps a track list, a query-filtered subset and the current selection. Callers fill tracks
 * first; filterTracks rebuilds filteredTracks from it and publishes the result through
 * filteredTracksLiveData.
 */
package com.belridex.tracker.presentation.main.trackstab.lists.common

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.belridex.tracker.app.room.Track
import com.belridex.tracker.data.repository.TrackRepository
import java.util.Locale

class TracksViewModel(
    trackRepository: TrackRepository,
    private val savedStateHandle: SavedStateHandle
) : ViewModel() {

    var selectedTrack: Track? = null
    /**
     * Holds -1 until a value is stored under this key, and is restored from SavedStateHandle.
     */
    val selectedPosition = savedStateHandle.getLiveData("SELECTED_POSITION", -1)

    val tracks: MutableList<Track> = mutableListOf()
    val filteredTracks: MutableList<Track> = mutableListOf()

    val filteredTracksLiveData = MutableLiveData<List<Track>>(ArrayList())

    fun filterTracks(query: String) {

        // An empty query copies every track.
        if (query.isEmpty()) {
            filteredTracks.clear()
            filteredTracks.addAll(tracks)

        } else {
            filteredTracks.clear()
            // Case-insensitive match on title or description
            filteredTracks.addAll(tracks.filter {
                // Both sides are lowercased with the default locale, so "RUN" matches a title like
                // "Morning run". A null descr counts as empty.
                it.title.lowercase(Locale.getDefault()).contains(query.lowercase(Locale.getDefault()))
                        ||
                        (it.descr ?: "").lowercase(Locale.getDefault()).contains(query.lowercase(Locale.getDefault()))
            })
        }

        // Publishes the filteredTracks list itself, so observers get the same instance each time.
        filteredTracksLiveData.value = filteredTracks

    }

}
