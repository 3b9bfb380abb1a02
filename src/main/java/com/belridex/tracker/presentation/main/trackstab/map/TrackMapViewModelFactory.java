/*
 * Builds TrackMapViewModel instances for the Hilt ViewModel factory. It holds providers for the
 * track repository, unit formatter and resource provider, and create pulls one of each and passes
 * them with the SavedStateHandle.
 */
package com.belridex.tracker.presentation.main.trackstab.map;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import com.belridex.tracker.data.format.UnitFormatter;
import com.belridex.tracker.data.repository.TrackRepository;
import com.belridex.tracker.resource.ResourceProvider;

import javax.inject.Provider;

public final class TrackMapViewModelFactory implements ViewModelAssistedFactory<TrackMapViewModel> {
  private final Provider<TrackRepository> trackRepositoryProvider;

  private final Provider<UnitFormatter> formatterProvider;

  private final Provider<ResourceProvider> resourceProviderProvider;

  TrackMapViewModelFactory(Provider<TrackRepository> trackRepositoryProvider,
      Provider<UnitFormatter> formatterProvider, Provider<ResourceProvider> resourceProviderProvider) {
    this.trackRepositoryProvider = trackRepositoryProvider;
    this.formatterProvider = formatterProvider;
    this.resourceProviderProvider = resourceProviderProvider;
  }

  @Override
  public TrackMapViewModel create(SavedStateHandle handle) {
    // Each provider is queried on every create call, in constructor order: repository, formatter,
    // resources, then the handle.
    return new TrackMapViewModel(trackRepositoryProvider.get(), formatterProvider.get(), resourceProviderProvider.get(), handle);
  }
}
