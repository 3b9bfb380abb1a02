/*
 * Puts a TrackNotifier into TrackRecorderService.appNotificationManager by plain assignment, so
 * that field cannot be private.
 */
package com.belridex.tracker.app.service;

import com.belridex.tracker.telemetry.TrackNotifier;

public final class TrackRecorderServiceFieldSetter {

  public static void injectAppNotificationManager(TrackRecorderService instance, TrackNotifier appNotificationManager) {
    instance.appNotificationManager = appNotificationManager;
  }
}
