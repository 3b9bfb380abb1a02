/*
 * Lets the injector fill five EditTrackDialog dependencies (database, preferences, both recorders
 * and the track repository), one static call per field.
 */
package com.belridex.tracker.presentation.main.editTrack;

import com.belridex.tracker.AppDatabase;
import com.belridex.tracker.AppPreferences;
import com.belridex.tracker.recorder.ScheduledTrackRecorder;
import com.belridex.tracker.recorder.ManualTrackRecorder;
import com.belridex.tracker.data.repository.TrackRepository;

/**
 * Each setter assigns one EditTrackDialog field directly, with no check, and is named for the
 * field it sets.
 */
public final class ProfileFragmentFieldSetter {

  /**
   * Because assignments are direct, renaming any of these fields or making it private breaks this
   * class at compile time.
   */
  public static void injectAppDatabase(EditTrackDialog instance, AppDatabase appDatabase) {
    instance.appDatabase = appDatabase;
  }

  public static void injectAppSettings(EditTrackDialog instance, AppPreferences appSettings) {
    instance.appSettings = appSettings;
  }

  public static void injectScheduledTrackRecorder(
      EditTrackDialog instance, ScheduledTrackRecorder scheduledTrackRecorder) {
    instance.scheduledTrackRecorder = scheduledTrackRecorder;
  }

  /**
   * ManualTrackRecorder is stored in the field trackRecorder, while ScheduledTrackRecorder has its
   * own field scheduledTrackRecorder.
   */
  public static void injectTrackRecorder(EditTrackDialog instance, ManualTrackRecorder trackRecorder) {
    instance.trackRecorder = trackRecorder;
  }

  public static void injectTrackRepository(EditTrackDialog instance, TrackRepository trackRepository) {
    instance.trackRepository = trackRepository;
  }
}
