/*
 * Builds a TrackDetailsViewModel for Hilt's assisted ViewModel creation. It pairs a repository,
 * taken from its Provider at each create call, with the given SavedStateHandle.
 */
package com.belridex.tracker.presentation.main.trackstab.details;

import androidx.lifecycle.SavedStateHandle;

import com.belridex.tracker.data.repository.TrackRepository;

public final class TrackDetailsViewModelFactory implements androidx.hilt.lifecycle.ViewModelAssistedFactory<TrackDetailsViewModel> {
  private final javax.inject.Provider<TrackRepository> repository;
  
  TrackDetailsViewModelFactory(javax.inject.Provider<TrackRepository> repository) {
    this.repository = repository;
  }
  
  @Override
  public TrackDetailsViewModel create(SavedStateHandle handle) {
    return new TrackDetailsViewModel(this.repository.get(), handle);
  }
}
