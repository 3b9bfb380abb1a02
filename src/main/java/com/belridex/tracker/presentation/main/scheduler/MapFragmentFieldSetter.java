package com.belridex.tracker.presentation.main.scheduler;

import com.belridex.tracker.AppPreferences;
import com.belridex.tracker.recorder.ScheduledTrackRecorder;
import com.belridex.tracker.resource.ResourceProvider;
import com.belridex.tracker.telemetry.AnalyticsLogger;

/** A class to set injected values into Dagger's field injection. */
public final class MapFragmentFieldSetter {

  /**
   * Each setter assigns without a null check, so the target fields must not be private. This one
   * stores the AnalyticsLogger in analyticsManager.
   */
  public static void injectAnalyticsManager(TrackScheduleDialog instance, AnalyticsLogger analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }

  public static void injectAppSettings(
      TrackScheduleDialog instance, AppPreferences appSettings) {
    instance.appSettings = appSettings;
  }

  public static void injectResourceProvider(
      TrackScheduleDialog instance, ResourceProvider resourceProvider) {
    instance.resourceProvider = resourceProvider;
  }

  public static void injectScheduledTrackRecorder(
      TrackScheduleDialog instance, ScheduledTrackRecorder scheduledTrackRecorder) {
    instance.scheduledTrackRecorder = scheduledTrackRecorder;
  }
}
