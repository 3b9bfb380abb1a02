package com.belridex.tracker.presentation.main.trackstab.details.stats;

import androidx.lifecycle.a0;

import com.belridex.tracker.data.format.UnitFormatter;
import com.belridex.tracker.data.repository.TrackRepository;
import com.belridex.tracker.resource.ResourceProvider;

/**
 * Builds one TrackStatsViewModel per call to a, each bound to its own handle.
 */
public final class TrackStatsViewModelFactory implements e.k.a.b<TrackStatsViewModel> {
  private final j.a.a<TrackRepository> repository;
  
  private final j.a.a<UnitFormatter> formatter;
  
  private final j.a.a<ResourceProvider> resourceProvider;
  
  TrackStatsViewModelFactory(j.a.a<TrackRepository> repository, j.a.a<UnitFormatter> formatter, j.a.a<ResourceProvider> resourceProvider) {
    this.repository = repository;
    this.formatter = formatter;
    this.resourceProvider = resourceProvider;
  }
  
  @Override
  public TrackStatsViewModel a(a0 handle) {
    // Argument order must match TrackStatsViewModel's constructor: repository, formatter, resource
    // provider, then handle. Each dependency is fetched per call.
    return new TrackStatsViewModel(this.repository.get(), this.formatter.get(), this.resourceProvider.get(), handle);
  }
}
