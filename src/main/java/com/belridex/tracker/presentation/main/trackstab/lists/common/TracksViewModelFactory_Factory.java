package com.belridex.tracker.presentation.main.trackstab.lists.common;

import com.belridex.tracker.data.repository.TrackRepository;

public final class TracksViewModelFactory_Factory {
  /**
   * Builds a new factory per call; the provider is stored here and is only resolved later, in create().
   */
  public static TracksViewModelFactory newInstance(javax.inject.Provider<TrackRepository> repositoryProvider) {
    return new TracksViewModelFactory(repositoryProvider);
  }
}
