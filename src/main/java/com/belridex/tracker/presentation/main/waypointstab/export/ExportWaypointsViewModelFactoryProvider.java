/*
 * Static entry point that wraps three providers in an ExportWaypointsViewModelFactory, opening its
 * package-private constructor to callers.
 */
package com.belridex.tracker.presentation.main.waypointstab.export;

import com.belridex.tracker.AppConfig;
import com.belridex.tracker.data.format.UnitFormatter;
import com.belridex.tracker.data.repository.WaypointRepository;

import javax.inject.Provider;

public final class ExportWaypointsViewModelFactoryProvider {
  public static ExportWaypointsViewModelFactory provide(Provider<AppConfig> appConfig,
      Provider<UnitFormatter> formatter, Provider<WaypointRepository> waypointRepository) {
    // The providers pass through unresolved; nothing is fetched until create runs.
    return new ExportWaypointsViewModelFactory(appConfig, formatter, waypointRepository);
  }
}
