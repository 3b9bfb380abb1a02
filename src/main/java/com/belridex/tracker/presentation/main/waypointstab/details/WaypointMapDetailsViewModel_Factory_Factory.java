package com.belridex.tracker.presentation.main.waypointstab.details;

import com.belridex.tracker.data.format.UnitFormatter;
import com.belridex.tracker.data.repository.WaypointRepository;

public final class WaypointMapDetailsViewModel_Factory_Factory implements g.b.c<WaypointMapDetailsViewModel_Factory> {
  /**
   * Both providers are handed over unresolved. Nothing is fetched until the factory builds a view
   * model.
   */
  public static WaypointMapDetailsViewModel_Factory newInstance(
      j.a.a<WaypointRepository> waypointRepositoryProvider,
      j.a.a<UnitFormatter> mapServiceProvider) {
    return new WaypointMapDetailsViewModel_Factory(waypointRepositoryProvider, mapServiceProvider);
  }
}
