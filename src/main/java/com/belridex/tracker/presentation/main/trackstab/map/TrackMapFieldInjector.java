/*
 * Static setters write each dependency a TrackMapFragment needs directly into its package-visible
 * fields: haptics helper, unit formatter, location tracker, dialog navigator, resource provider,
 * the scheduled and manual track recorders, and the track repository. Each call replaces any
 * earlier value, and none checks for null.
 */
package com.belridex.tracker.presentation.main.trackstab.map;

import com.belridex.tracker.DialogNavigator;
import com.belridex.tracker.VibrationHelper;
import com.belridex.tracker.app.service.LocationTracker;
import com.belridex.tracker.data.format.UnitFormatter;
import com.belridex.tracker.recorder.ScheduledTrackRecorder;
import com.belridex.tracker.recorder.ManualTrackRecorder;
import com.belridex.tracker.data.repository.TrackRepository;
import com.belridex.tracker.resource.ResourceProvider;

public final class TrackMapFieldInjector {
  /**
   * The VibrationHelper is kept in the field named appUtils.
   */
  public static void injectAppUtils(TrackMapFragment instance, VibrationHelper appUtils) {
    instance.appUtils = appUtils;
  }

  public static void injectFormatter(TrackMapFragment instance, UnitFormatter formatter) {
    instance.formatter = formatter;
  }

  /**
   * The LocationTracker goes into the field named locationService.
   */
  public static void injectLocationService(TrackMapFragment instance, LocationTracker locationService) {
    instance.locationService = locationService;
  }

  /**
   * DialogNavigator is stored as navigator.
   */
  public static void injectNavigator(TrackMapFragment instance, DialogNavigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectResourceProvider(TrackMapFragment instance, ResourceProvider resourceProvider) {
    instance.resourceProvider = resourceProvider;
  }

  public static void injectScheduledTrackRecorder(TrackMapFragment instance,
      ScheduledTrackRecorder scheduledTrackRecorder) {
    instance.scheduledTrackRecorder = scheduledTrackRecorder;
  }

  /**
   * The ManualTrackRecorder goes into trackRecorder, a separate field from scheduledTrackRecorder.
   */
  public static void injectTrackRecorder(TrackMapFragment instance, ManualTrackRecorder trackRecorder) {
    instance.trackRecorder = trackRecorder;
  }

  /**
   * The same TrackRepository type also backs TrackMapViewModel through its factory.
   */
  public static void injectTrackRepository(TrackMapFragment instance, TrackRepository trackRepository) {
    instance.trackRepository = trackRepository;
  }
}
