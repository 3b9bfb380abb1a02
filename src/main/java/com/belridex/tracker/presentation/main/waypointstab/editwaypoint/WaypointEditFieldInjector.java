/*
 * Static setters that write the app preferences and the crash reporter straight into an
 * EditWaypointDialogFragment's fields, with no null check.
 */
package com.belridex.tracker.presentation.main.waypointstab.editwaypoint;

import com.belridex.tracker.AppPreferences;
import com.belridex.tracker.telemetry.CrashReporter;

public final class WaypointEditFieldInjector {
  public static void injectAppSettings(
      EditWaypointDialogFragment instance, AppPreferences settings) {
    instance.appSettings = settings;
  }

  public static void injectCrashReportManager(
      EditWaypointDialogFragment instance, CrashReporter crashReportManager) {
    instance.crashReportManager = crashReportManager;
  }
}
