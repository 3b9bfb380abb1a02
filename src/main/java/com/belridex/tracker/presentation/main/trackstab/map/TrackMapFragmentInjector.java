/*
 * Injection entry point: TrackMapFragmentBase casts its component to this type to fill a
 * TrackMapFragment.
 */
package com.belridex.tracker.presentation.main.trackstab.map;

public interface TrackMapFragmentInjector {
  void inject(TrackMapFragment fragment);
}
