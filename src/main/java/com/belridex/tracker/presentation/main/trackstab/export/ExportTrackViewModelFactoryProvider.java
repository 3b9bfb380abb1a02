/*
 * Public static way to build an ExportTrackViewModelFactory, whose constructor is package-private;
 * the arguments keep the constructor's order of appContext, formatter and repository.
 */
package com.belridex.tracker.presentation.main.trackstab.export;

import com.belridex.tracker.AppConfig;
import com.belridex.tracker.data.format.UnitFormatter;
import com.belridex.tracker.data.repository.TrackRepository;

public final class ExportTrackViewModelFactoryProvider {
  
  public static ExportTrackViewModelFactory newInstance(javax.inject.Provider<AppConfig> appContext, javax.inject.Provider<UnitFormatter> formatter, javax.inject.Provider<TrackRepository> repository) {
    return new ExportTrackViewModelFactory(appContext, formatter, repository);
  }
}
