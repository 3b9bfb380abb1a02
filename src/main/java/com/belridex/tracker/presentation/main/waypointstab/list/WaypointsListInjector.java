/*
 * Declares one hook through which an injector fills a WaypointsListFragment's dependencies.
 */
package com.belridex.tracker.presentation.main.waypointstab.list;

public interface WaypointsListInjector {
  void inject(WaypointsListFragment fragment);
}
