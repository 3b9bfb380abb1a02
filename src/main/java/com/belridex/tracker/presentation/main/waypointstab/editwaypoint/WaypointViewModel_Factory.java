package com.belridex.tracker.presentation.main.waypointstab.editwaypoint;

import androidx.lifecycle.SavedStateHandle;

import com.belridex.tracker.data.format.UnitFormatter;
import com.belridex.tracker.recorder.TrackRecorder2;
import com.belridex.tracker.data.repository.WaypointRepository;
import com.belridex.tracker.telemetry.AnalyticsLogger;

/**
 * Every view model created here calls get() on all four providers again and passes the results in
 * constructor-argument order.
 */
public final class WaypointViewModel_Factory implements e.k.a.b<WaypointViewModel> {
  private final j.a.a<WaypointRepository> waypointRepositoryProvider;

  private final j.a.a<TrackRecorder2> routeRepositoryProvider;

  private final j.a.a<AnalyticsLogger> photoRepositoryProvider;

  private final j.a.a<UnitFormatter> mapServiceProvider;

  /**
   * Package-private, so construction goes through same-package code such as newInstance.
   */
  WaypointViewModel_Factory(j.a.a<WaypointRepository> waypointRepositoryProvider,
      j.a.a<TrackRecorder2> routeRepositoryProvider,
      j.a.a<AnalyticsLogger> photoRepositoryProvider,
      j.a.a<UnitFormatter> mapServiceProvider) {
    this.waypointRepositoryProvider = waypointRepositoryProvider;
    this.routeRepositoryProvider = routeRepositoryProvider;
    this.photoRepositoryProvider = photoRepositoryProvider;
    this.mapServiceProvider = mapServiceProvider;
  }

  @Override
  public WaypointViewModel a(SavedStateHandle handle) {
    // The get() calls run left to right, so the waypoint repository is resolved first.
    return new WaypointViewModel(waypointRepositoryProvider.get(), routeRepositoryProvider.get(), photoRepositoryProvider.get(), mapServiceProvider.get(), handle);
  }
}
