package com.belridex.tracker.presentation.main.trackstab.export;

/**
 * ExportFragmentBase casts the result of generatedComponent() to this type.
 */
public interface ExportFragmentInjector {
  void inject(ExportTrackDialogFragment exportTrackDialogFragment);
}
