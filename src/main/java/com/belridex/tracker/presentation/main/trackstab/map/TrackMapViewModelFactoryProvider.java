/*
 * Dagger Factory for TrackMapViewModelFactory: get() forwards the three stored providers to the
 * static newInstance, which passes them unchanged to the factory's constructor. No dependency is
 * resolved at this stage; resolution waits until a view model is created.
 */
package com.belridex.tracker.presentation.main.trackstab.map;

import com.belridex.tracker.data.format.UnitFormatter;
import com.belridex.tracker.data.repository.TrackRepository;
import com.belridex.tracker.resource.ResourceProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TrackMapViewModelFactoryProvider implements Factory<TrackMapViewModelFactory> {
  private final Provider<TrackRepository> trackRepositoryProvider;

  private final Provider<UnitFormatter> formatterProvider;

  private final Provider<ResourceProvider> resourceProviderProvider;

  public TrackMapViewModelFactoryProvider(Provider<TrackRepository> trackRepositoryProvider,
      Provider<UnitFormatter> formatterProvider,
      Provider<ResourceProvider> resourceProviderProvider) {
    this.trackRepositoryProvider = trackRepositoryProvider;
    this.formatterProvider = formatterProvider;
    this.resourceProviderProvider = resourceProviderProvider;
  }

  @Override
  public TrackMapViewModelFactory get() {
    // Each get call builds a new TrackMapViewModelFactory around the same three providers.
    return newInstance(trackRepositoryProvider, formatterProvider, resourceProviderProvider);
  }

  public static TrackMapViewModelFactory newInstance(
      Provider<TrackRepository> trackRepositoryProvider,
      Provider<UnitFormatter> formatterProvider,
      Provider<ResourceProvider> resourceProviderProvider) {
    // Argument order must match the TrackMapViewModelFactory constructor: repository, formatter,
    // then resource provider.
    return new TrackMapViewModelFactory(trackRepositoryProvider, formatterProvider, resourceProviderProvider);
  }
}
