package com.belridex.tracker.app.service;

import com.belridex.tracker.telemetry.TrackNotifier;

public final class ScheduledRecorderServiceFieldSetter {

  public static void injectRecorder(
      ScheduledTrackRecorderService instance, TrackNotifier recorder) {
    // Assigns the field directly, so appNotificationManager must not be private.
    instance.appNotificationManager = recorder;
  }
}
