/*
 * Static entry point that wraps the repository and formatter providers in a
 * WaypointsMapViewModelFactory.
 */
package com.belridex.tracker.presentation.main.waypointstab.map;

import com.belridex.tracker.data.format.UnitFormatter;
import com.belridex.tracker.data.repository.WaypointRepository;

import javax.inject.Provider;

public final class WaypointsMapViewModelFactoryProvider {

  public static WaypointsMapViewModelFactory provide(Provider<WaypointRepository> waypointRepository,
      Provider<UnitFormatter> formatter) {
    return new WaypointsMapViewModelFactory(waypointRepository, formatter);
  }
}
