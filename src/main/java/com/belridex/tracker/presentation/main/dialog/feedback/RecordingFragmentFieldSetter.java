package com.belridex.tracker.presentation.main.dialog.feedback;

import com.belridex.tracker.telemetry.AnalyticsLogger;

public final class RecordingFragmentFieldSetter {

  public static void injectSession(FeedbackDialogFragment instance, AnalyticsLogger session) {
    // Assigns directly, so FeedbackDialogFragment.analyticsManager must not be private.
    instance.analyticsManager = session;
  }
}
