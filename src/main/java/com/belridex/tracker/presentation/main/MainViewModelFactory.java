package com.belridex.tracker.presentation.main;

import androidx.lifecycle.a0;

import com.belridex.tracker.AppPreferences;

/**
 * The provider is read on every a call, so each MainViewModel gets whatever AppPreferences the
 * provider returns then.
 */
public final class MainViewModelFactory implements e.k.a.b<MainViewModel> {
  private final j.a.a<AppPreferences> trackRepositoryProvider;

  /**
   * Package-private, so outside code builds this through
   * MainViewModelFactoryProvider.createFactory.
   */
  MainViewModelFactory(j.a.a<AppPreferences> trackRepositoryProvider) {
    this.trackRepositoryProvider = trackRepositoryProvider;
  }

  /** Creates a new instance of the {@code MainViewModel} type using the factory. */
  @Override
  public MainViewModel a(a0 handle) {
    return new MainViewModel(trackRepositoryProvider.get(), handle);
  }
}
