/*
 * Static setters fill a TrackImportDialogFragment's analytics logger, app config, GPX importer and
 * track repository fields by plain assignment. Each call overwrites the previous value and none
 * checks for null, so the fragment only sees real instances if the caller passes them.
 */
package com.belridex.tracker.presentation.main.trackstab.lists.imprt;

import com.belridex.tracker.AppConfig;
import com.belridex.tracker.telemetry.AnalyticsLogger;
import com.belridex.tracker.imprt.GpxTrackImporter;
import com.belridex.tracker.data.repository.TrackRepository;

public final class ImportFragmentFieldInjector {
  public static void injectAnalyticsManager(TrackImportDialogFragment instance,
      AnalyticsLogger analyticsLogger) {
    instance.analyticsManager = analyticsLogger;
  }

  public static void injectAppConfig(TrackImportDialogFragment instance, AppConfig appConfig) {
    instance.appConfig = appConfig;
  }

  /**
   * The GpxTrackImporter lands in the field named dataManager, not one named after its type.
   */
  public static void injectDataManager(TrackImportDialogFragment instance, GpxTrackImporter dataManager) {
    instance.dataManager = dataManager;
  }

  /**
   * The TrackRepository is stored in the field named dataStore.
   */
  public static void injectDataStore(TrackImportDialogFragment instance, TrackRepository dataStore) {
    instance.dataStore = dataStore;
  }
}
