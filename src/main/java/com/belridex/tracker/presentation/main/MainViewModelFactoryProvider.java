/*
 * Static entry point that wraps an AppPreferences provider in a new MainViewModelFactory through
 * its package-private constructor.
 */
package com.belridex.tracker.presentation.main;

import com.belridex.tracker.AppPreferences;

/**
 * Creates {@link MainViewModelFactory} instances.
 */
public final class MainViewModelFactoryProvider {
  public static MainViewModelFactory createFactory(javax.inject.Provider<AppPreferences> trackRepository) {
    return new MainViewModelFactory(trackRepository);
  }
}
