/*
 * Assigns an AnalyticsLogger to an ExportWaypointsProgressFragment's field, so an injector can
 * fill the fragment after it is built.
 */
package com.belridex.tracker.presentation.main.waypointstab.export;

import com.belridex.tracker.telemetry.AnalyticsLogger;

public final class ExportFieldInjector {
  public static void injectAnalyticsManager(ExportWaypointsProgressFragment instance,
      AnalyticsLogger analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }
}
