/*
 * Static setters assign an analytics logger and a unit formatter straight into package-visible
 * fields of a GpxImportDialogFragment. Each call replaces the field's earlier value, and neither
 * checks for null.
 */
package com.belridex.tracker.presentation.main.trackstab.lists.imprt;

import com.belridex.tracker.telemetry.AnalyticsLogger;
import com.belridex.tracker.data.format.UnitFormatter;

public final class ImportDialogFieldInjector {
  public static void injectAnalyticsManager(GpxImportDialogFragment instance, AnalyticsLogger analyticsLogger) {
    instance.analyticsManager = analyticsLogger;
  }

  public static void injectFormatter(GpxImportDialogFragment instance, UnitFormatter formatter) {
    instance.formatter = formatter;
  }
}
