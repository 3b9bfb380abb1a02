package com.belridex.tracker.presentation.main.trackstab.trackpoints;

import com.belridex.tracker.data.repository.TrackRepository;

public final class TrackPointsViewModel_Factory_Factory {
  /**
   * The provider is passed on unresolved. get() first runs when create() makes a view model.
   */
  public static TrackPointsViewModel_Factory newInstance(
      javax.inject.Provider<TrackRepository> repositoryProvider) {
    return new TrackPointsViewModel_Factory(repositoryProvider);
  }
}
