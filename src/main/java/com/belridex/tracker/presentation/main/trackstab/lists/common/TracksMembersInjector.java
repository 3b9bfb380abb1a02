/*
 * Static setters that fill the injected fields of a BaseTracksListFragment one at a time. Each one
 * writes its argument straight into a field, so the fields must be visible to this package. No
 * setter checks for null or for an already set value: a repeated call overwrites the field, and a
 * null is stored as given. The setters do not read each other's fields, so they can be called in
 * any order.
 */
package com.belridex.tracker.presentation.main.trackstab.lists.common;

import com.belridex.tracker.AppPreferences;
import com.belridex.tracker.DialogNavigator;
import com.belridex.tracker.data.format.UnitFormatter;
import com.belridex.tracker.recorder.ScheduledTrackRecorder;
import com.belridex.tracker.recorder.ManualTrackRecorder;
import com.belridex.tracker.data.repository.TrackRepository;

public final class TracksMembersInjector {
  public static void injectPreferences(BaseTracksListFragment instance,
      AppPreferences preferences) {
    instance.preferences = preferences;
  }

  public static void injectFormatter(BaseTracksListFragment instance, UnitFormatter formatter) {
    instance.formatter = formatter;
  }

  public static void injectNavigator(BaseTracksListFragment instance, DialogNavigator navigator) {
    instance.navigator = navigator;
  }

  /**
   * Stores the scheduled recorder; the plain ManualTrackRecorder is set by injectTrackRecorder.
   */
  public static void injectScheduledTrackRecorder(BaseTracksListFragment instance,
      ScheduledTrackRecorder scheduledTrackRecorder) {
    instance.scheduledTrackRecorder = scheduledTrackRecorder;
  }

  public static void injectTrackRecorder(BaseTracksListFragment instance,
      ManualTrackRecorder trackRecorder) {
    instance.trackRecorder = trackRecorder;
  }

  public static void injectTrackRepository(BaseTracksListFragment instance,
      TrackRepository trackRepository) {
    instance.trackRepository = trackRepository;
  }
}
