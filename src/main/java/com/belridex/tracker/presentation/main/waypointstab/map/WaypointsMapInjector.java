/*
 * Declares one hook through which an injector fills a WaypointsMapFragment's dependencies.
 */
package com.belridex.tracker.presentation.main.waypointstab.map;

public interface WaypointsMapInjector {
  void inject(WaypointsMapFragment fragment);
}
