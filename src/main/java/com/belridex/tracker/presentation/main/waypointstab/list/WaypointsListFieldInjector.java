/*
 * Static setters that each write one WaypointsListFragment field: navigator, formatter, location
 * tracker or orientation tracker. An injector can use them to fill a fragment that already exists.
 * Each setter overwrites only its own field, so the calls may run in any order.
 */
package com.belridex.tracker.presentation.main.waypointstab.list;

import com.belridex.tracker.DialogNavigator;
import com.belridex.tracker.app.service.LocationTracker;
import com.belridex.tracker.app.service.OrientationTracker;
import com.belridex.tracker.data.format.UnitFormatter;

public final class WaypointsListFieldInjector {
  public static void injectAppNavigator(WaypointsListFragment instance, DialogNavigator appNavigator) {
    instance.appNavigator = appNavigator;
  }

  public static void injectFormatter(WaypointsListFragment instance, UnitFormatter formatter) {
    instance.formatter = formatter;
  }

  public static void injectLocationService(WaypointsListFragment instance, LocationTracker locationService) {
    instance.locationService = locationService;
  }

  public static void injectOrientationService(WaypointsListFragment instance, OrientationTracker orientationService) {
    instance.orientationService = orientationService;
  }
}
