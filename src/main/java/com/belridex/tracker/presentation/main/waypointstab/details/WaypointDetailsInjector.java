package com.belridex.tracker.presentation.main.waypointstab.details;

/**
 * The object returned by generatedComponent() must implement this, or the cast in injectFragment fails.
 */
public interface WaypointDetailsInjector {
  void inject(WaypointDetailsFragment fragment);
}
