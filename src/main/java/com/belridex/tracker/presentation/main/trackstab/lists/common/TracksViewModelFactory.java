package com.belridex.tracker.presentation.main.trackstab.lists.common;

import androidx.lifecycle.a0;

import com.belridex.tracker.data.repository.TrackRepository;

public final class TracksViewModelFactory implements e.k.a.b<TracksViewModel> {
  private final j.a.a<TrackRepository> repositoryProvider;

  TracksViewModelFactory(j.a.a<TrackRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public TracksViewModel a(a0 handle) {
    // The provider is queried on every call, so each view model gets whatever repository it yields
    // at that moment.
    return new TracksViewModel(repositoryProvider.get(), handle);
  }
}
