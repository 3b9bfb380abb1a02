/*
 * Builds a new TrackListsViewModel on each create call from the given SavedStateHandle alone. The
 * factory holds no state.
 */
package com.belridex.tracker.presentation.main.trackstab.lists;

import androidx.lifecycle.SavedStateHandle;

public final class TrackListsViewModelFactory implements androidx.hilt.lifecycle.ViewModelAssistedFactory<TrackListsViewModel> {
  TrackListsViewModelFactory() {
  }

  @Override
  public TrackListsViewModel create(SavedStateHandle handle) {
    return new TrackListsViewModel(handle);
  }
}
