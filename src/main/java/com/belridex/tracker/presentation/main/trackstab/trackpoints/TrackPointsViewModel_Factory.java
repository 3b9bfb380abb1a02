/*
 * Builds TrackPointsViewModel instances for Hilt's assisted view model factory by pairing a
 * repository with the SavedStateHandle passed to create.
 */
package com.belridex.tracker.presentation.main.trackstab.trackpoints;

import androidx.lifecycle.SavedStateHandle;

import com.belridex.tracker.data.repository.TrackRepository;

public final class TrackPointsViewModel_Factory implements androidx.hilt.lifecycle.ViewModelAssistedFactory<TrackPointsViewModel> {
  private final javax.inject.Provider<TrackRepository> repositoryProvider;

  TrackPointsViewModel_Factory(javax.inject.Provider<TrackRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public TrackPointsViewModel create(SavedStateHandle handle) {
    // The repository is fetched from its provider on each create call, not when the factory is
    // built.
    return new TrackPointsViewModel(repositoryProvider.get(), handle);
  }
}
