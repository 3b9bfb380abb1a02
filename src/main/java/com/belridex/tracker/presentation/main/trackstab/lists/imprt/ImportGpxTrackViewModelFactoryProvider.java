/*
 * Dagger Factory for ImportGpxTrackViewModelFactory: get() delegates to the static newInstance,
 * which wraps the stored GpxTrackImporter provider unchanged.
 */
package com.belridex.tracker.presentation.main.trackstab.lists.imprt;

import com.belridex.tracker.imprt.GpxTrackImporter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ImportGpxTrackViewModelFactoryProvider implements Factory<ImportGpxTrackViewModelFactory> {
  private final Provider<GpxTrackImporter> gpxTrackImporterProvider;

  public ImportGpxTrackViewModelFactoryProvider(Provider<GpxTrackImporter> gpxTrackImporterProvider) {
    this.gpxTrackImporterProvider = gpxTrackImporterProvider;
  }

  @Override
  public ImportGpxTrackViewModelFactory get() {
    // The provider itself is passed on, not an importer, so no importer is obtained until the
    // assisted factory's create runs.
    return newInstance(gpxTrackImporterProvider);
  }

  public static ImportGpxTrackViewModelFactory newInstance(
      Provider<GpxTrackImporter> gpxTrackImporterProvider) {
    return new ImportGpxTrackViewModelFactory(gpxTrackImporterProvider);
  }
}
