package com.belridex.tracker.presentation.main.trackstab.lists.common;

import com.belridex.tracker.data.repository.TrackRepository;

public final class TracksViewModelFactory_Factory implements g.b.c<TracksViewModelFactory> {
  /**
   * Builds a new factory per call; the provider is stored here and is only resolved later, in a().
   */
  public static TracksViewModelFactory newInstance(j.a.a<TrackRepository> repositoryProvider) {
    return new TracksViewModelFactory(repositoryProvider);
  }
}
