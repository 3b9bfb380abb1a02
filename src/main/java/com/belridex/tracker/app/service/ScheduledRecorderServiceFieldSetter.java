/*
 * Stores a TrackNotifier into a ScheduledTrackRecorderService's appNotificationManager by direct
 * assignment, so that field must not be private.
 */
package com.belridex.tracker.app.service;

import com.belridex.tracker.telemetry.TrackNotifier;

public final class ScheduledRecorderServiceFieldSetter {

  public static void injectAppNotificationManager(
      ScheduledTrackRecorderService instance, TrackNotifier appNotificationManager) {
    instance.appNotificationManager = appNotificationManager;
  }
}
