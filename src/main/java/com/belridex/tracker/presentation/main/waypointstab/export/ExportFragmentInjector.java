/*
 * Declares one hook through which an injector fills an ExportWaypointsProgressFragment's
 * dependencies.
 */
package com.belridex.tracker.presentation.main.waypointstab.export;

public interface ExportFragmentInjector {
  void inject(ExportWaypointsProgressFragment fragment);
}
