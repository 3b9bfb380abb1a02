/*
 * Builds WaypointsViewModel instances for Hilt's assisted view model mechanism. The stored
 * providers for the repository, formatter and preferences are resolved only inside create. Their
 * values are joined with the per-view-model SavedStateHandle that the caller supplies.
 */
package com.belridex.tracker.presentation.main.waypointstab.list;

import androidx.lifecycle.SavedStateHandle;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;

import com.belridex.tracker.AppPreferences;
import com.belridex.tracker.data.format.UnitFormatter;
import com.belridex.tracker.data.repository.WaypointRepository;

import javax.inject.Provider;

/**
 * assited view model factory
 */
public final class WaypointsListViewModelFactory implements ViewModelAssistedFactory<WaypointsViewModel> {

    private final Provider<WaypointRepository> waypointRepository;
    private final Provider<UnitFormatter> formatter;
    private final Provider<AppPreferences> appSettings;

    /**
     * Package-private; WaypointsListViewModelFactoryProvider.provide is the way in from outside
     * this package.
     */
    WaypointsListViewModelFactory(Provider<WaypointRepository> waypointRepository, Provider<UnitFormatter> formatter, Provider<AppPreferences> appSettings) {
        this.waypointRepository = waypointRepository;
        this.formatter = formatter;
        this.appSettings = appSettings;
    }

    @Override
    public WaypointsViewModel create(SavedStateHandle handle) {
        // Argument order follows the WaypointsViewModel constructor: repository, formatter,
        // preferences, then the handle. A fresh get happens on every call.
        return new WaypointsViewModel(waypointRepository.get(), formatter.get(), appSettings.get(), handle);
    }
}
