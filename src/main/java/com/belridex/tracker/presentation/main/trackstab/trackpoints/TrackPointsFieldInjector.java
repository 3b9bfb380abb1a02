package com.belridex.tracker.presentation.main.trackstab.trackpoints;

import com.belridex.tracker.DialogNavigator;

/**
 * These static setters write fragment fields directly, so those fields must be visible within this
 * package.
 */
public final class TrackPointsFieldInjector {
  public static void injectTracker(
      TrackPointsFragment instance, DialogNavigator tracker) {
    instance.navigator = tracker;
  }

  public static void injectPresenter(
      TrackPointsFragment instance, TrackPointsAdapter presenter) {
    instance.trackPointsAdapter = presenter;
  }
}
