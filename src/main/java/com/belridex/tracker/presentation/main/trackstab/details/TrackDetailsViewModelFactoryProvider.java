package com.belridex.tracker.presentation.main.trackstab.details;

import com.belridex.tracker.data.repository.TrackRepository;

public final class TrackDetailsViewModelFactoryProvider implements g.b.c<TrackDetailsViewModelFactory> {
  
  /**
   * Stores the provider as is; nothing is fetched until the factory's a runs.
   */
  public static TrackDetailsViewModelFactory newInstance(j.a.a<TrackRepository> repository) {
    return new TrackDetailsViewModelFactory(repository);
  }
}
