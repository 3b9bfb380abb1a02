/*
 * Builds one new MainViewModel per create call from an AppPreferences provider and the
 * SavedStateHandle passed in.
 */
package com.belridex.tracker.presentation.main;

import androidx.lifecycle.SavedStateHandle;

import com.belridex.tracker.AppPreferences;

public final class MainViewModelFactory implements androidx.hilt.lifecycle.ViewModelAssistedFactory<MainViewModel> {
  private final javax.inject.Provider<AppPreferences> trackRepositoryProvider;

  MainViewModelFactory(javax.inject.Provider<AppPreferences> trackRepositoryProvider) {
    this.trackRepositoryProvider = trackRepositoryProvider;
  }

  /** Creates a new instance of the {@code MainViewModel} type using the factory. */
  @Override
  public MainViewModel create(SavedStateHandle handle) {
    // The provider named trackRepositoryProvider yields AppPreferences; get() runs at each create,
    // not at construction.
    return new MainViewModel(trackRepositoryProvider.get(), handle);
  }
}
