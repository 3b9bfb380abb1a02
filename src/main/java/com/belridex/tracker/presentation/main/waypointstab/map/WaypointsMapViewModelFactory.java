/*
 * Builds WaypointsMapViewModel instances for Hilt's assisted view model mechanism. It holds only a
 * repository provider and a formatter provider. Create resolves both and adds the caller's
 * SavedStateHandle.
 */
package com.belridex.tracker.presentation.main.waypointstab.map;

import androidx.lifecycle.SavedStateHandle;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;

import com.belridex.tracker.data.format.UnitFormatter;
import com.belridex.tracker.data.repository.WaypointRepository;

import javax.inject.Provider;

/**
 * Assisted view model factory
 */
public final class WaypointsMapViewModelFactory implements ViewModelAssistedFactory<WaypointsMapViewModel> {

    private final Provider<WaypointRepository> waypointRepository;
    private final Provider<UnitFormatter> formatter;

    WaypointsMapViewModelFactory(Provider<WaypointRepository> waypointRepository, Provider<UnitFormatter> formatter) {
        this.waypointRepository = waypointRepository;
        this.formatter = formatter;
    }

    @Override
    public WaypointsMapViewModel create(SavedStateHandle handle) {
        // Both providers are read at this point, once for each view model that is created.
        return new WaypointsMapViewModel(waypointRepository.get(), formatter.get(), handle);
    }
}
