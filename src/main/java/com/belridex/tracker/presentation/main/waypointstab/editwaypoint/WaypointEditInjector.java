package com.belridex.tracker.presentation.main.waypointstab.editwaypoint;

/**
 * The object returned by generatedComponent() must implement this, or the cast in injectFragment fails.
 */
public interface WaypointEditInjector {
  void inject(EditWaypointDialogFragment fragment);
}
