/*
 * Assigns each dependency to a MainActivity field with a plain assignment and no null check, so
 * every target field must be non-private. Each static setter takes the activity and one value and
 * touches a distinct field, so the calls may come in any order.
 */
package com.belridex.tracker.presentation.main;

import com.belridex.tracker.AppConfig;
import com.belridex.tracker.AppPreferences;
import com.belridex.tracker.DialogNavigator;
import com.belridex.tracker.recorder.ScheduledTrackRecorder;
import com.belridex.tracker.recorder.ManualTrackRecorder;
import com.belridex.tracker.presentation.common.ui.KeyboardState;

/** A class to set injected values into Dagger's field injection. */
public final class MainActivityFieldSetter {

  public static void injectAppConfig(MainActivity instance, AppConfig appConfig) {
    instance.appConfig = appConfig;
  }

  public static void injectAppSettings(MainActivity instance, AppPreferences appSettings) {
    instance.appSettings = appSettings;
  }

  /**
   * The ManualTrackRecorder goes into the field trackRecorder, not a field named after its type.
   */
  public static void injectTrackRecorder(MainActivity instance, ManualTrackRecorder trackRecorder) {
    instance.trackRecorder = trackRecorder;
  }

  public static void injectScheduledTrackRecorder(
      MainActivity instance, ScheduledTrackRecorder scheduledTrackRecorder) {
    instance.scheduledTrackRecorder = scheduledTrackRecorder;
  }

  public static void injectKeyboardState(
      MainActivity instance, KeyboardState keyboardStateObserver) {
    // The parameter keyboardStateObserver is stored in the field keyboardState.
    instance.keyboardState = keyboardStateObserver;
  }

  public static void injectNavigator(MainActivity instance, DialogNavigator navigator) {
    instance.navigator = navigator;
  }
}
