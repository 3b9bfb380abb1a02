package com.belridex.tracker.presentation.main.trackstab.trackpoints;

/**
 * The object returned by generatedComponent() must implement this, or the cast in injectFragment fails.
 */
public interface TrackPointsInjector {
  void injectFragment(TrackPointsFragment fragment);
}
