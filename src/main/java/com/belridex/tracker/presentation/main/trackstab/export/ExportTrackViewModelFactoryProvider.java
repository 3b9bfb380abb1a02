package com.belridex.tracker.presentation.main.trackstab.export;

import com.belridex.tracker.AppConfig;
import com.belridex.tracker.data.format.UnitFormatter;
import com.belridex.tracker.data.repository.TrackRepository;

public final class ExportTrackViewModelFactoryProvider implements g.b.c<ExportTrackViewModelFactory> {
  
  /**
   * Stores the three providers as is; nothing is fetched until the factory's a runs.
   */
  public static ExportTrackViewModelFactory newInstance(j.a.a<AppConfig> appContext, j.a.a<UnitFormatter> formatter, j.a.a<TrackRepository> repository) {
    return new ExportTrackViewModelFactory(appContext, formatter, repository);
  }
}
