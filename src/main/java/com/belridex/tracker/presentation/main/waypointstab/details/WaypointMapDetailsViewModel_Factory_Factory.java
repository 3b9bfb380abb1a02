/*
 * Static entry point that wraps two providers in a new WaypointMapDetailsViewModel_Factory without
 * resolving them. get() first runs when that factory's create is called.
 */
package com.belridex.tracker.presentation.main.waypointstab.details;

import com.belridex.tracker.data.format.UnitFormatter;
import com.belridex.tracker.data.repository.WaypointRepository;

import javax.inject.Provider;

public final class WaypointMapDetailsViewModel_Factory_Factory {
  public static WaypointMapDetailsViewModel_Factory newInstance(
      Provider<WaypointRepository> waypointRepositoryProvider,
      Provider<UnitFormatter> mapServiceProvider) {
    return new WaypointMapDetailsViewModel_Factory(waypointRepositoryProvider, mapServiceProvider);
  }
}
