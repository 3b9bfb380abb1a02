/*
 * Static setters that each write one dependency, the navigator or the track points adapter,
 * straight into a TrackPointsFragment field, with no null check.
 */
package com.belridex.tracker.presentation.main.trackstab.trackpoints;

import com.belridex.tracker.DialogNavigator;

public final class TrackPointsFieldInjector {
  public static void injectNavigator(
      TrackPointsFragment instance, DialogNavigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectTrackPointsAdapter(
      TrackPointsFragment instance, TrackPointsAdapter trackPointsAdapter) {
    instance.trackPointsAdapter = trackPointsAdapter;
  }
}
