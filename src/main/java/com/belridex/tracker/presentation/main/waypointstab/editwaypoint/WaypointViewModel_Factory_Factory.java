/*
 * Static entry point that passes four providers, unresolved and in the same order, to a new
 * WaypointViewModel_Factory. The view model's dependencies are fetched only later, when that
 * factory's create runs.
 */
package com.belridex.tracker.presentation.main.waypointstab.editwaypoint;

import com.belridex.tracker.data.format.UnitFormatter;
import com.belridex.tracker.recorder.ManualTrackRecorder;
import com.belridex.tracker.data.repository.WaypointRepository;

import javax.inject.Provider;
import com.belridex.tracker.telemetry.AnalyticsLogger;

public final class WaypointViewModel_Factory_Factory {
  public static WaypointViewModel_Factory newInstance(
      Provider<WaypointRepository> waypointRepositoryProvider,
      Provider<ManualTrackRecorder> routeRepositoryProvider,
      Provider<AnalyticsLogger> photoRepositoryProvider,
      Provider<UnitFormatter> mapServiceProvider) {
    return new WaypointViewModel_Factory(waypointRepositoryProvider, routeRepositoryProvider, photoRepositoryProvider, mapServiceProvider);
  }
}
