/*
 * Static helper that returns a fresh TrackListsViewModelFactory on every call.
 */
package com.belridex.tracker.presentation.main.trackstab.lists;

public final class TrackListsViewModelFactory_Factory {
  public static TrackListsViewModelFactory newInstance() {
    return new TrackListsViewModelFactory();
  }
}
