package com.belridex.tracker.presentation.main.waypointstab.details;

import androidx.lifecycle.SavedStateHandle;

import com.belridex.tracker.data.format.UnitFormatter;
import com.belridex.tracker.data.repository.WaypointRepository;

/**
 * Creates the view model from a SavedStateHandle and resolves both providers again on every call.
 */
public final class WaypointMapDetailsViewModel_Factory implements e.k.a.b<WaypointMapDetailsViewModel> {
  private final j.a.a<WaypointRepository> waypointRepositoryProvider;

  private final j.a.a<UnitFormatter> mapServiceProvider;

  /**
   * Package-private, so only same-package code such as the Factory_Factory can construct it.
   */
  WaypointMapDetailsViewModel_Factory(j.a.a<WaypointRepository> waypointRepositoryProvider,
      j.a.a<UnitFormatter> mapServiceProvider) {
    this.waypointRepositoryProvider = waypointRepositoryProvider;
    this.mapServiceProvider = mapServiceProvider;
  }

  @Override
  public WaypointMapDetailsViewModel a(SavedStateHandle handle) {
    return new WaypointMapDetailsViewModel(waypointRepositoryProvider.get(), mapServiceProvider.get(), handle);
  }
}
