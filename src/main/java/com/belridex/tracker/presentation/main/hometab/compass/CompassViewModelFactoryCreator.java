/*
 * Static entry point that builds a CompassViewModelFactory from its three providers, needed
 * outside this package because the factory's constructor is package-private.
 */
package com.belridex.tracker.presentation.main.hometab.compass;

import com.belridex.tracker.AppPreferences;
import com.belridex.tracker.data.format.LocationMetrics;
import com.belridex.tracker.data.format.UnitFormatter;

import javax.inject.Provider;

public final class CompassViewModelFactoryCreator {
    public static CompassViewModelFactory newInstance(Provider<AppPreferences> preferencesProvider,
            Provider<UnitFormatter> formatterProvider, Provider<LocationMetrics> locationMetricsProvider) {
        // The providers are forwarded in the same order the constructor declares them.
        return new CompassViewModelFactory(preferencesProvider, formatterProvider, locationMetricsProvider);
    }
}
