/*
 * Static setters that each write one WaypointsMapFragment field: navigator, preferences, the
 * VibrationHelper held in appUtils, formatter, location tracker or orientation tracker. An
 * injector can use them to fill a fragment after it exists. Each setter touches only its own
 * field, so they are independent and may run in any order. A setter that is skipped leaves its
 * field unset.
 */
package com.belridex.tracker.presentation.main.waypointstab.map;

import com.belridex.tracker.AppPreferences;
import com.belridex.tracker.DialogNavigator;
import com.belridex.tracker.VibrationHelper;
import com.belridex.tracker.app.service.LocationTracker;
import com.belridex.tracker.app.service.OrientationTracker;
import com.belridex.tracker.data.format.UnitFormatter;

public final class WaypointsMapFieldInjector {
  public static void injectAppNavigator(WaypointsMapFragment instance, DialogNavigator appNavigator) {
    instance.appNavigator = appNavigator;
  }

  public static void injectAppSettings(WaypointsMapFragment instance, AppPreferences appSettings) {
    instance.appSettings = appSettings;
  }

  public static void injectAppUtils(WaypointsMapFragment instance, VibrationHelper appUtils) {
    instance.appUtils = appUtils;
  }

  public static void injectFormatter(WaypointsMapFragment instance, UnitFormatter formatter) {
    instance.formatter = formatter;
  }

  public static void injectLocationService(WaypointsMapFragment instance, LocationTracker locationService) {
    instance.locationService = locationService;
  }

  public static void injectOrientationService(WaypointsMapFragment instance, OrientationTracker orientationService) {
    instance.orientationService = orientationService;
  }
}
