package com.belridex.tracker.presentation.main.dialog.feedback;

import com.belridex.tracker.telemetry.AnalyticsLogger;

public final class RecordingFragmentFieldSetter {

  public static void injectAnalyticsManager(FeedbackDialogFragment instance, AnalyticsLogger analyticsManager) {
    // Assigns directly, so FeedbackDialogFragment.analyticsManager must not be private.
    instance.analyticsManager = analyticsManager;
  }
}
