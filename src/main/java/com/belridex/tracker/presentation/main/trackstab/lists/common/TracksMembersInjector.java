package com.belridex.tracker.presentation.main.trackstab.lists.common;

import com.belridex.tracker.AppPreferences;
import com.belridex.tracker.DialogNavigator;
import com.belridex.tracker.data.format.UnitFormatter;
import com.belridex.tracker.recorder.ScheduledTrackRecorder;
import com.belridex.tracker.recorder.ManualTrackRecorder;
import com.belridex.tracker.data.repository.TrackRepository;

/**
 * Each method assigns exactly one field of the given fragment and leaves the others alone; a null
 * instance throws NullPointerException.
 */
public final class TracksMembersInjector {
  public static void injectSettings(BaseTracksListFragment instance,
      AppPreferences preferences) {
    instance.preferences = preferences;
  }

  public static void injectFormatter(BaseTracksListFragment instance, UnitFormatter formatter) {
    instance.formatter = formatter;
  }

  public static void injectClock(BaseTracksListFragment instance, DialogNavigator navigator) {
    instance.navigator = navigator;
  }

  /**
   * Stores the scheduled recorder; the plain ManualTrackRecorder is set by injectMapper.
   */
  public static void injectExporter(BaseTracksListFragment instance,
      ScheduledTrackRecorder scheduledTrackRecorder) {
    instance.scheduledTrackRecorder = scheduledTrackRecorder;
  }

  public static void injectMapper(BaseTracksListFragment instance,
      ManualTrackRecorder trackRecorder) {
    instance.trackRecorder = trackRecorder;
  }

  public static void injectRepository(BaseTracksListFragment instance,
      TrackRepository trackRepository) {
    instance.trackRepository = trackRepository;
  }
}
