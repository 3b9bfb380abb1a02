/*
 * Assisted factory for TracksViewModel. It keeps a TrackRepository provider, and on each create
 * call it fetches a repository from that provider. It passes the repository, together with the
 * SavedStateHandle, to a new view model.
 */
package com.belridex.tracker.presentation.main.trackstab.lists.common;

import androidx.lifecycle.SavedStateHandle;

import com.belridex.tracker.data.repository.TrackRepository;

public final class TracksViewModelFactory implements androidx.hilt.lifecycle.ViewModelAssistedFactory<TracksViewModel> {
  private final javax.inject.Provider<TrackRepository> repositoryProvider;

  TracksViewModelFactory(javax.inject.Provider<TrackRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public TracksViewModel create(SavedStateHandle handle) {
    return new TracksViewModel(repositoryProvider.get(), handle);
  }
}
