/*
 * Builds CompassViewModel instances for the assisted view-model mechanism, combining three
 * injected providers with the SavedStateHandle supplied for each creation.
 */
package com.belridex.tracker.presentation.main.hometab.compass;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import com.belridex.tracker.AppPreferences;
import com.belridex.tracker.data.format.LocationMetrics;
import com.belridex.tracker.data.format.UnitFormatter;

import javax.inject.Provider;

public final class CompassViewModelFactory implements ViewModelAssistedFactory<CompassViewModel> {
    private final Provider<AppPreferences> preferencesProvider;

    private final Provider<UnitFormatter> formatterProvider;

    private final Provider<LocationMetrics> locationMetricsProvider;

    /**
     * Package-private constructor, so code outside this package builds the factory through
     * CompassViewModelFactoryCreator.
     */
    CompassViewModelFactory(Provider<AppPreferences> preferencesProvider,
            Provider<UnitFormatter> formatterProvider, Provider<LocationMetrics> locationMetricsProvider) {
        this.preferencesProvider = preferencesProvider;
        this.formatterProvider = formatterProvider;
        this.locationMetricsProvider = locationMetricsProvider;
    }

    @Override
    public CompassViewModel create(SavedStateHandle savedStateHandle1) {
        // Calls get on all three providers on every create, so each view model receives whatever
        // the providers yield at that moment. The arguments follow the CompassViewModel
        // constructor order, with the handle last.
        return new CompassViewModel(preferencesProvider.get(), formatterProvider.get(), locationMetricsProvider.get(),savedStateHandle1);
    }
}
