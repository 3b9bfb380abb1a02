package com.belridex.tracker.presentation.main.editTrack;

import com.belridex.tracker.AppDatabase;
import com.belridex.tracker.AppPreferences;
import com.belridex.tracker.recorder.ScheduledTrackRecorder;
import com.belridex.tracker.recorder.ManualTrackRecorder;
import com.belridex.tracker.data.repository.TrackRepository;

/**
 * Each setter assigns one EditTrackDialog field directly, with no check. injectMapController puts
 * the AppDatabase into appDatabase.
 */
public final class ProfileFragmentFieldSetter {

  public static void injectMapController(EditTrackDialog instance, AppDatabase mapController) {
    instance.appDatabase = mapController;
  }

  public static void injectTrackRepository(EditTrackDialog instance, AppPreferences trackRepository) {
    instance.appSettings = trackRepository;
  }

  public static void injectLocationSource(
      EditTrackDialog instance, ScheduledTrackRecorder scheduledTrackRecorder) {
    instance.scheduledTrackRecorder = scheduledTrackRecorder;
  }

  public static void injectTrackStatistics(EditTrackDialog instance, ManualTrackRecorder recorderTest) {
    instance.trackRecorder = recorderTest;
  }

  public static void injectMapOverlay(EditTrackDialog instance, TrackRepository trackRepository) {
    instance.trackRepository = trackRepository;
  }
}
