package com.belridex.tracker.presentation.main.trackstab.details.stats;

import com.belridex.tracker.data.format.UnitFormatter;
import com.belridex.tracker.data.repository.TrackRepository;
import com.belridex.tracker.resource.ResourceProvider;

public final class TrackStatsViewModelFactoryProvider implements g.b.c<TrackStatsViewModelFactory> {
  
  /**
   * Stores the three providers as is; nothing is fetched until the factory's a runs.
   */
  public static TrackStatsViewModelFactory newInstance(j.a.a<TrackRepository> repository, j.a.a<UnitFormatter> formatter, j.a.a<ResourceProvider> resourceProvider) {
    return new TrackStatsViewModelFactory(repository, formatter, resourceProvider);
  }
}
