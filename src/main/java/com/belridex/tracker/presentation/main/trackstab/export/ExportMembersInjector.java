package com.belridex.tracker.presentation.main.trackstab.export;

import com.belridex.tracker.telemetry.AnalyticsLogger;

public final class ExportMembersInjector {
  /**
   * Parameter and field names differ; the value is stored in analyticsManager.
   */
  public static void injectExporter(ExportTrackFragment instance, AnalyticsLogger exporter) {
    instance.analyticsManager = exporter;
  }
}
