/*
 * Builds ExportWaypointsViewModel instances for Hilt's assisted view model mechanism. The
 * constructor only stores three providers. Create later pulls one value from each provider and
 * pairs them with the SavedStateHandle that the caller passes for that view model.
 */
package com.belridex.tracker.presentation.main.waypointstab.export;

import androidx.lifecycle.SavedStateHandle;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;

import com.belridex.tracker.AppConfig;
import com.belridex.tracker.data.format.UnitFormatter;
import com.belridex.tracker.data.repository.WaypointRepository;

import javax.inject.Provider;

/**
 * assited view model factory
 */
public final class ExportWaypointsViewModelFactory implements ViewModelAssistedFactory<ExportWaypointsViewModel> {

    private final Provider<AppConfig> appConfig;
    private final Provider<UnitFormatter> formatter;
    private final Provider<WaypointRepository> waypointRepository;

    /**
     * Package-private, so code outside this package reaches it through
     * ExportWaypointsViewModelFactoryProvider.provide.
     */
    ExportWaypointsViewModelFactory(Provider<AppConfig> appConfig, Provider<UnitFormatter> formatter, Provider<WaypointRepository> waypointRepository) {
        this.appConfig = appConfig;
        this.formatter = formatter;
        this.waypointRepository = waypointRepository;
    }

    @Override
    public ExportWaypointsViewModel create(SavedStateHandle handle) {

        // The providers are read here, once per created view model, rather than when the factory
        // is built. Their scope therefore decides whether view models share instances.
        return new ExportWaypointsViewModel(appConfig.get(), formatter.get(), waypointRepository.get(), handle);
    }
}
