/*
 * Creates an ExportTrackViewModel for Hilt's assisted ViewModel construction from three Providers
 * (an AppConfig, a UnitFormatter and a TrackRepository) plus the SavedStateHandle handed to
 * create.
 */
package com.belridex.tracker.presentation.main.trackstab.export;

import androidx.lifecycle.SavedStateHandle;

import com.belridex.tracker.AppConfig;
import com.belridex.tracker.data.format.UnitFormatter;
import com.belridex.tracker.data.repository.TrackRepository;

public final class ExportTrackViewModelFactory implements androidx.hilt.lifecycle.ViewModelAssistedFactory<ExportTrackViewModel> {
  private final javax.inject.Provider<AppConfig> appContext;
  
  private final javax.inject.Provider<UnitFormatter> formatter;
  
  private final javax.inject.Provider<TrackRepository> repository;
  
  ExportTrackViewModelFactory(javax.inject.Provider<AppConfig> appContext, javax.inject.Provider<UnitFormatter> formatter, javax.inject.Provider<TrackRepository> repository) {
    this.appContext = appContext;
    this.formatter = formatter;
    this.repository = repository;
  }
  
  @Override
  public ExportTrackViewModel create(SavedStateHandle handle) {
    // Every create call asks each Provider anew, so the providers may hand each ViewModel a fresh
    // or a shared instance.
    return new ExportTrackViewModel(this.appContext.get(), this.formatter.get(), this.repository.get(), handle);
  }
}
