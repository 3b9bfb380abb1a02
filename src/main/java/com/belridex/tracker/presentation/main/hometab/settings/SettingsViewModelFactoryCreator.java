/*
 * Static entry point for building a SettingsViewModelFactory from its three providers; it is
 * required outside this package because the factory's constructor is package-private.
 */
package com.belridex.tracker.presentation.main.hometab.settings;

import com.belridex.tracker.AppPreferences;
import com.belridex.tracker.data.format.UnitFormatter;
import com.belridex.tracker.resource.ResourceProvider;

import javax.inject.Provider;

public final class SettingsViewModelFactoryCreator {
    public static SettingsViewModelFactory newInstance(Provider<ResourceProvider> resourcesProvider,
            Provider<AppPreferences> preferencesProvider, Provider<UnitFormatter> formatterProvider) {
        // The provider order must match the factory constructor: resources, preferences, then
        // formatter.
        return new SettingsViewModelFactory(resourcesProvider, preferencesProvider, formatterProvider);
    }
}
