/*
 * Declares one hook through which an injector fills a FilenameDialogFragment's dependencies.
 */
package com.belridex.tracker.presentation.main.waypointstab.export;

public interface ExportFragmentEntryPoint {
  void inject(FilenameDialogFragment fragment);
}
