package com.belridex.tracker.presentation.main.trackstab.lists;

import androidx.lifecycle.a0;

public final class TrackListsViewModelFactory implements e.k.a.b<TrackListsViewModel> {
  /**
   * Package-private, so instances come from TrackListsViewModelFactory_Factory or this package.
   */
  TrackListsViewModelFactory() {
  }

  @Override
  public TrackListsViewModel a(a0 handle) {
    return new TrackListsViewModel(handle);
  }
}
