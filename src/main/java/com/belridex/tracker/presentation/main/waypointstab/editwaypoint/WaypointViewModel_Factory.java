/*
 * Creates WaypointViewModel instances for Hilt's assisted view model factory. It holds four
 * providers and resolves them only when create is called, together with the SavedStateHandle the
 * caller supplies.
 */
package com.belridex.tracker.presentation.main.waypointstab.editwaypoint;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import com.belridex.tracker.data.format.UnitFormatter;
import com.belridex.tracker.recorder.ManualTrackRecorder;
import com.belridex.tracker.data.repository.WaypointRepository;

import javax.inject.Provider;
import com.belridex.tracker.telemetry.AnalyticsLogger;

public final class WaypointViewModel_Factory implements ViewModelAssistedFactory<WaypointViewModel> {
  private final Provider<WaypointRepository> waypointRepositoryProvider;

  private final Provider<ManualTrackRecorder> routeRepositoryProvider;

  private final Provider<AnalyticsLogger> photoRepositoryProvider;

  private final Provider<UnitFormatter> mapServiceProvider;

  /**
   * Package-private. Instances come from WaypointViewModel_Factory_Factory.newInstance or from
   * other code in this package.
   */
  WaypointViewModel_Factory(Provider<WaypointRepository> waypointRepositoryProvider,
      Provider<ManualTrackRecorder> routeRepositoryProvider,
      Provider<AnalyticsLogger> photoRepositoryProvider,
      Provider<UnitFormatter> mapServiceProvider) {
    this.waypointRepositoryProvider = waypointRepositoryProvider;
    this.routeRepositoryProvider = routeRepositoryProvider;
    this.photoRepositoryProvider = photoRepositoryProvider;
    this.mapServiceProvider = mapServiceProvider;
  }

  @Override
  public WaypointViewModel create(SavedStateHandle handle) {
    // Passes, in order, the WaypointRepository, the ManualTrackRecorder, the AnalyticsLogger, the
    // UnitFormatter and the handle. Each provider's get() runs on every call, so two view models
    // may get different instances if a provider is not scoped.
    return new WaypointViewModel(waypointRepositoryProvider.get(), routeRepositoryProvider.get(), photoRepositoryProvider.get(), mapServiceProvider.get(), handle);
  }
}
