package com.belridex.tracker.injection.views;

import android.content.Context;

import com.belridex.tracker.AppPreferences;

/**
 * Provides the {@link QuickHelpViewModelFactory} that {@link TrackerFieldInjector} sets into
 * {@link QuickHelpDialogFragment}: its repository reads the tips from the given context's
 * resources, its view model keeps the "show at start" choice in the given preferences.
 */
public final class QuickHelpViewModelFactoryProvider implements dagger.internal.Factory<QuickHelpViewModelFactory> {
  private final javax.inject.Provider<Context> contextProvider;
  private final javax.inject.Provider<AppPreferences> appPreferencesProvider;

  public QuickHelpViewModelFactoryProvider(javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<AppPreferences> appPreferencesProvider) {
    this.contextProvider = contextProvider;
    this.appPreferencesProvider = appPreferencesProvider;
  }

  @Override
  public QuickHelpViewModelFactory get() {
    return newInstance(contextProvider.get(), appPreferencesProvider.get());
  }

  public static QuickHelpViewModelFactory newInstance(Context context, AppPreferences appPreferences) {
    return new QuickHelpViewModelFactory(new QuickHelpRepository(context), appPreferences);
  }
}
