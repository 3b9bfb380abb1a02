/*
 * Static setters that write five dependencies straight into the matching WaypointDetailsFragment
 * fields, one method per field: the dialog navigator, the VibrationHelper, the UnitFormatter, the
 * LocationTracker and the OrientationTracker.
 */
package com.belridex.tracker.presentation.main.waypointstab.details;

import com.belridex.tracker.DialogNavigator;
import com.belridex.tracker.VibrationHelper;
import com.belridex.tracker.app.service.LocationTracker;
import com.belridex.tracker.app.service.OrientationTracker;
import com.belridex.tracker.data.format.UnitFormatter;

public final class WaypointDetailsFieldInjector {
  public static void injectAppNavigator(
      WaypointDetailsFragment instance, DialogNavigator appNavigator) {
    // Plain field assignment with no null check, so a null argument leaves the field null for the
    // fragment to meet later.
    instance.appNavigator = appNavigator;
  }

  public static void injectAppUtils(
      WaypointDetailsFragment instance, VibrationHelper appUtils) {
    instance.appUtils = appUtils;
  }

  public static void injectFormatter(
      WaypointDetailsFragment instance, UnitFormatter formatter) {
    instance.formatter = formatter;
  }

  public static void injectLocationService(
      WaypointDetailsFragment instance, LocationTracker locationService) {
    // The fields are written directly from another class, so they cannot be private or final.
    instance.locationService = locationService;
  }

  public static void injectOrientationService(
      WaypointDetailsFragment instance, OrientationTracker orientationService) {
    instance.orientationService = orientationService;
  }
}
