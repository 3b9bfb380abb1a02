/*
 * Static setters that assign TrackChartFragment's appPreferences, formatter and trackRepository
 * fields directly. Each writes one field, and the fragment must expose those fields to this
 * package.
 */
package com.belridex.tracker.presentation.main.trackstab.details.chart;

import com.belridex.tracker.AppPreferences;
import com.belridex.tracker.data.format.UnitFormatter;
import com.belridex.tracker.data.repository.TrackRepository;

public final class SummaryDetailsMembersInjector {
  public static void injectAppPreferences(TrackChartFragment instance, AppPreferences settings) {
    instance.appPreferences = settings;
  }
  
  public static void injectFormatter(TrackChartFragment instance, UnitFormatter formatter) {
    instance.formatter = formatter;
  }
  
  public static void injectTrackRepository(TrackChartFragment instance, TrackRepository repository) {
    instance.trackRepository = repository;
  }
}
