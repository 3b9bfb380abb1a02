package com.belridex.tracker.presentation.main.trackstab.export;

/**
 * ExportSheetBase casts the result of generatedComponent() to this type.
 */
public interface ExportSheetInjector {
  void inject(ExportTrackFragment exportTrackFragment);
}
