/*
 * Creates WaypointMapDetailsViewModel instances for Hilt's assisted view model factory from a
 * waypoint repository, a unit formatter and the SavedStateHandle given to create.
 */
package com.belridex.tracker.presentation.main.waypointstab.details;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import com.belridex.tracker.data.format.UnitFormatter;
import com.belridex.tracker.data.repository.WaypointRepository;

import javax.inject.Provider;

public final class WaypointMapDetailsViewModel_Factory implements ViewModelAssistedFactory<WaypointMapDetailsViewModel> {
  private final Provider<WaypointRepository> waypointRepositoryProvider;

  private final Provider<UnitFormatter> mapServiceProvider;

  /**
   * Package-private. Outside code gets instances through
   * WaypointMapDetailsViewModel_Factory_Factory.newInstance.
   */
  WaypointMapDetailsViewModel_Factory(Provider<WaypointRepository> waypointRepositoryProvider,
      Provider<UnitFormatter> mapServiceProvider) {
    this.waypointRepositoryProvider = waypointRepositoryProvider;
    this.mapServiceProvider = mapServiceProvider;
  }

  @Override
  public WaypointMapDetailsViewModel create(SavedStateHandle handle) {
    // Both providers are read on every call. Arguments go in this order: the repository, then the
    // UnitFormatter held as mapServiceProvider, then the handle.
    return new WaypointMapDetailsViewModel(waypointRepositoryProvider.get(), mapServiceProvider.get(), handle);
  }
}
