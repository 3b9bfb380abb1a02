package com.belridex.tracker.presentation.main.trackstab.trackpoints;

import androidx.lifecycle.SavedStateHandle;

import com.belridex.tracker.data.repository.TrackRepository;

/**
 * repositoryProvider.get() runs each time a view model is created, not once. The handle is passed
 * through unchanged.
 */
public final class TrackPointsViewModel_Factory implements e.k.a.b<TrackPointsViewModel> {
  private final j.a.a<TrackRepository> repositoryProvider;

  TrackPointsViewModel_Factory(j.a.a<TrackRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public TrackPointsViewModel a(SavedStateHandle handle) {
    return new TrackPointsViewModel(repositoryProvider.get(), handle);
  }
}
