/*
 * Static entry point that wraps three providers in a WaypointsListViewModelFactory without
 * resolving any of them.
 */
package com.belridex.tracker.presentation.main.waypointstab.list;

import com.belridex.tracker.AppPreferences;
import com.belridex.tracker.data.format.UnitFormatter;
import com.belridex.tracker.data.repository.WaypointRepository;

import javax.inject.Provider;

public final class WaypointsListViewModelFactoryProvider {

  public static WaypointsListViewModelFactory provide(Provider<WaypointRepository> waypointRepository,
      Provider<UnitFormatter> formatter, Provider<AppPreferences> appSettings) {
    return new WaypointsListViewModelFactory(waypointRepository, formatter, appSettings);
  }
}
