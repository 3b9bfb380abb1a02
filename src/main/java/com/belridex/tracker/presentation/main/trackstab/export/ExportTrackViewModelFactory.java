package com.belridex.tracker.presentation.main.trackstab.export;

import androidx.lifecycle.a0;

import com.belridex.tracker.AppConfig;
import com.belridex.tracker.data.format.UnitFormatter;
import com.belridex.tracker.data.repository.TrackRepository;

/**
 * Builds one ExportTrackViewModel per call to a, each bound to its own handle.
 */
public final class ExportTrackViewModelFactory implements e.k.a.b<ExportTrackViewModel> {
  private final j.a.a<AppConfig> appContext;
  
  private final j.a.a<UnitFormatter> formatter;
  
  private final j.a.a<TrackRepository> repository;
  
  ExportTrackViewModelFactory(j.a.a<AppConfig> appContext, j.a.a<UnitFormatter> formatter, j.a.a<TrackRepository> repository) {
    this.appContext = appContext;
    this.formatter = formatter;
    this.repository = repository;
  }
  
  @Override
  public ExportTrackViewModel a(a0 handle) {
    // Argument order must match ExportTrackViewModel's constructor: config, formatter, repository,
    // then handle.
    return new ExportTrackViewModel(this.appContext.get(), this.formatter.get(), this.repository.get(), handle);
  }
}
