package com.belridex.tracker.app.service;

import com.belridex.tracker.telemetry.TrackNotifier;

public final class TrackRecorderServiceFieldSetter {

  public static void injectRecorder(TrackRecorderService instance, TrackNotifier recorder) {
    // Assigns the field directly, so appNotificationManager must not be private.
    instance.appNotificationManager = recorder;
  }
}
