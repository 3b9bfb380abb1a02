package com.belridex.tracker.presentation.main;

import com.belridex.tracker.AppPreferences;

/**
 * Creates {@link MainViewModelFactory} instances.
 */
public final class MainViewModelFactoryProvider implements dagger.internal.Factory<MainViewModelFactory> {
  private final javax.inject.Provider<AppPreferences> appPreferencesProvider;

  public MainViewModelFactoryProvider(javax.inject.Provider<AppPreferences> appPreferencesProvider) {
    this.appPreferencesProvider = appPreferencesProvider;
  }

  @Override
  public MainViewModelFactory get() {
    return createFactory(appPreferencesProvider);
  }

  /**
   * The provider is stored, not called. It is first called when the factory's a method runs.
   */
  public static MainViewModelFactory createFactory(javax.inject.Provider<AppPreferences> trackRepository) {
    return new MainViewModelFactory(trackRepository);
  }
}
