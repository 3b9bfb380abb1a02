package com.belridex.tracker.presentation.main.trackstab.lists;

public final class TrackListsViewModelFactory_Factory implements g.b.c<TrackListsViewModelFactory> {
  /**
   * Returns a new factory on every call; nothing is cached.
   */
  public static TrackListsViewModelFactory newInstance() {
    return new TrackListsViewModelFactory();
  }
}
