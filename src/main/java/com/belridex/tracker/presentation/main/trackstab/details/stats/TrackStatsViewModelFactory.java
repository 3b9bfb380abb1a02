/*
 * Creates a TrackStatsViewModel for Hilt's assisted ViewModel construction. It passes the
 * repository, formatter and resource provider drawn from their Providers, plus the
 * SavedStateHandle given to create.
 */
package com.belridex.tracker.presentation.main.trackstab.details.stats;

import androidx.lifecycle.SavedStateHandle;

import com.belridex.tracker.data.format.UnitFormatter;
import com.belridex.tracker.data.repository.TrackRepository;
import com.belridex.tracker.resource.ResourceProvider;

public final class TrackStatsViewModelFactory implements androidx.hilt.lifecycle.ViewModelAssistedFactory<TrackStatsViewModel> {
  private final javax.inject.Provider<TrackRepository> repository;
  
  private final javax.inject.Provider<UnitFormatter> formatter;
  
  private final javax.inject.Provider<ResourceProvider> resourceProvider;
  
  TrackStatsViewModelFactory(javax.inject.Provider<TrackRepository> repository, javax.inject.Provider<UnitFormatter> formatter, javax.inject.Provider<ResourceProvider> resourceProvider) {
    this.repository = repository;
    this.formatter = formatter;
    this.resourceProvider = resourceProvider;
  }
  
  @Override
  public TrackStatsViewModel create(SavedStateHandle handle) {
    // Each Provider is asked at every create call, in the constructor's argument order, so each
    // ViewModel gets what the providers return at that moment.
    return new TrackStatsViewModel(this.repository.get(), this.formatter.get(), this.resourceProvider.get(), handle);
  }
}
