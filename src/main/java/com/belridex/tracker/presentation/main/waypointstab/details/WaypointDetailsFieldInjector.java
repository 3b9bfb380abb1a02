package com.belridex.tracker.presentation.main.waypointstab.details;

import com.belridex.tracker.DialogNavigator;
import com.belridex.tracker.VibrationHelper;
import com.belridex.tracker.app.service.LocationTracker;
import com.belridex.tracker.app.service.OrientationTracker;
import com.belridex.tracker.data.format.UnitFormatter;

/**
 * Each setter writes a fragment field directly, so those fields must be visible within this
 * package.
 */
public final class WaypointDetailsFieldInjector {
  /**
   * There are no null checks. A null argument is stored as given, and a repeated call overwrites
   * the earlier value.
   */
  public static void injectSettings(
      WaypointDetailsFragment instance, DialogNavigator settings) {
    instance.appNavigator = settings;
  }

  public static void injectUnits(
      WaypointDetailsFragment instance, VibrationHelper units) {
    instance.appUtils = units;
  }

  public static void injectMapService(
      WaypointDetailsFragment instance, UnitFormatter mapService) {
    instance.formatter = mapService;
  }

  public static void injectTrackService(
      WaypointDetailsFragment instance, LocationTracker trackService) {
    instance.locationService = trackService;
  }

  public static void injectLocationService(
      WaypointDetailsFragment instance, OrientationTracker locationService) {
    instance.orientationService = locationService;
  }
}
