package com.belridex.tracker.presentation.main.trackstab.lists

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

/**
 * Activity-scoped state of the Tracks tab shared by its three lists: the search text typed in
 * [TrackTabsFragment], which each list applies to its own tracks.
 */
class TrackListsViewModel(savedStateHandle: SavedStateHandle) : ViewModel() {

    /**
     * Kept in the saved state, so the filter survives recreation; starts empty (no filter).
     */
    val searchQuery: MutableLiveData<String> = savedStateHandle.getLiveData(KEY_SEARCH_QUERY, "")

    fun search(query: String) {
        searchQuery.value = query
    }

    companion object {
        private const val KEY_SEARCH_QUERY = "track_search_query"
    }
}
