/*
 * Public static way to build a TrackStatsViewModelFactory, whose constructor is package-private;
 * the three Providers are passed in the same order the constructor takes them.
 */
package com.belridex.tracker.presentation.main.trackstab.details.stats;

import com.belridex.tracker.data.format.UnitFormatter;
import com.belridex.tracker.data.repository.TrackRepository;
import com.belridex.tracker.resource.ResourceProvider;

public final class TrackStatsViewModelFactoryProvider {
  
  public static TrackStatsViewModelFactory newInstance(javax.inject.Provider<TrackRepository> repository, javax.inject.Provider<UnitFormatter> formatter, javax.inject.Provider<ResourceProvider> resourceProvider) {
    return new TrackStatsViewModelFactory(repository, formatter, resourceProvider);
  }
}
