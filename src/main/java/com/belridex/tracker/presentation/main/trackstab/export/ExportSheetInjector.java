package com.belridex.tracker.presentation.main.trackstab.export;

/**
 * ExportSheetBase casts the result of j() to this type.
 */
public interface ExportSheetInjector {
  void inject(ExportTrackFragment exportTrackFragment);
}
