package com.belridex.tracker.presentation.main.trackstab.details;

import androidx.lifecycle.a0;

import com.belridex.tracker.data.repository.TrackRepository;

/**
 * Builds one TrackDetailsViewModel per call to a, each bound to its own handle.
 */
public final class TrackDetailsViewModelFactory implements e.k.a.b<TrackDetailsViewModel> {
  private final j.a.a<TrackRepository> repository;
  
  TrackDetailsViewModelFactory(j.a.a<TrackRepository> repository) {
    this.repository = repository;
  }
  
  @Override
  public TrackDetailsViewModel a(a0 handle) {
    // The repository is fetched from the provider on each call, not held here.
    return new TrackDetailsViewModel(this.repository.get(), handle);
  }
}
