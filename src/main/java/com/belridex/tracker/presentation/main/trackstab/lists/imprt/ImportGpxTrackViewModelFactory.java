/*
 * Builds ImportGpxTrackViewModel instances for the Hilt ViewModel factory. It holds a
 * GpxTrackImporter provider and, on each create, passes a fresh lookup from it plus the
 * SavedStateHandle to the view model.
 */
package com.belridex.tracker.presentation.main.trackstab.lists.imprt;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import com.belridex.tracker.imprt.GpxTrackImporter;

import javax.inject.Provider;

public final class ImportGpxTrackViewModelFactory implements ViewModelAssistedFactory<ImportGpxTrackViewModel> {
  private final Provider<GpxTrackImporter> gpxTrackImporterProvider;

  ImportGpxTrackViewModelFactory(Provider<GpxTrackImporter> gpxTrackImporterProvider) {
    this.gpxTrackImporterProvider = gpxTrackImporterProvider;
  }

  @Override
  public ImportGpxTrackViewModel create(SavedStateHandle handle) {
    // The importer is fetched here rather than in the constructor, so it is resolved only when a
    // view model is actually made.
    return new ImportGpxTrackViewModel(gpxTrackImporterProvider.get(), handle);
  }
}
