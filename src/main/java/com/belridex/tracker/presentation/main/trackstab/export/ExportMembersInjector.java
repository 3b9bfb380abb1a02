/*
 * Sets an ExportTrackFragment's analyticsManager field directly, without checks; a null instance
 * throws NullPointerException.
 */
package com.belridex.tracker.presentation.main.trackstab.export;

import com.belridex.tracker.telemetry.AnalyticsLogger;

public final class ExportMembersInjector {
  /**
   * The value is stored in analyticsManager.
   */
  public static void injectAnalyticsManager(ExportTrackFragment instance, AnalyticsLogger analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }
}
