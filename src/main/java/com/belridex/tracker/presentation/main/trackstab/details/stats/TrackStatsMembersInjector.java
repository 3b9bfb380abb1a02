/*
 * Static setters writing TrackStatsFragment's appSettings, formatter and trackRepository fields
 * directly, one field per method. Nothing is checked, so a null value is stored as is and a null
 * instance throws.
 */
package com.belridex.tracker.presentation.main.trackstab.details.stats;

import com.belridex.tracker.AppPreferences;
import com.belridex.tracker.data.format.UnitFormatter;
import com.belridex.tracker.data.repository.TrackRepository;

public final class TrackStatsMembersInjector {
  public static void injectAppSettings(TrackStatsFragment instance, AppPreferences settings) {
    instance.appSettings = settings;
  }
  
  public static void injectFormatter(TrackStatsFragment instance, UnitFormatter formatter) {
    instance.formatter = formatter;
  }
  
  public static void injectTrackRepository(TrackStatsFragment instance, TrackRepository repository) {
    instance.trackRepository = repository;
  }
}
