/*
 * Builds HomeViewModel instances for the assisted view-model mechanism. It holds six providers
 * covering recorders, track storage, formatting, preferences and location metrics, and pairs them
 * with the SavedStateHandle given to each create call.
 */
package com.belridex.tracker.presentation.main.hometab.start;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import com.belridex.tracker.AppPreferences;
import com.belridex.tracker.data.format.LocationMetrics;
import com.belridex.tracker.data.format.UnitFormatter;
import com.belridex.tracker.recorder.ScheduledTrackRecorder;
import com.belridex.tracker.recorder.ManualTrackRecorder;
import com.belridex.tracker.data.repository.TrackRepository;

import javax.inject.Provider;

public final class HomeViewModelFactory implements ViewModelAssistedFactory<HomeViewModel> {
    private final Provider<ManualTrackRecorder> trackRecorderProvider;

    private final Provider<ScheduledTrackRecorder> scheduledTrackRecorderProvider;

    private final Provider<TrackRepository> trackRepositoryProvider;

    private final Provider<UnitFormatter> formatterProvider;

    private final Provider<AppPreferences> preferencesProvider;

    private final Provider<LocationMetrics> locationMetricsProvider;

    /**
     * Package-private, so code outside this package builds the factory through
     * HomeViewModelFactoryCreator. The parameter order here must match the order that the creator
     * forwards.
     */
    HomeViewModelFactory(Provider<ManualTrackRecorder> trackRecorderProvider,
            Provider<ScheduledTrackRecorder> scheduledTrackRecorderProvider, Provider<TrackRepository> trackRepositoryProvider,
            Provider<UnitFormatter> formatterProvider, Provider<AppPreferences> preferencesProvider,
            Provider<LocationMetrics> locationMetricsProvider) {
        this.trackRecorderProvider = trackRecorderProvider;
        this.scheduledTrackRecorderProvider = scheduledTrackRecorderProvider;
        this.trackRepositoryProvider = trackRepositoryProvider;
        this.formatterProvider = formatterProvider;
        this.preferencesProvider = preferencesProvider;
        this.locationMetricsProvider = locationMetricsProvider;
    }

    @Override
    public HomeViewModel create(SavedStateHandle savedStateHandle1) {
        // Each create call makes six provider get calls, one per field, and passes the handle as
        // the seventh argument. The order follows the HomeViewModel constructor: manual recorder,
        // scheduled recorder, repository, formatter, preferences, metrics, then the handle.
        // Because the two recorder providers have different types, swapping them would not
        // compile.
        return new HomeViewModel(trackRecorderProvider.get(), scheduledTrackRecorderProvider.get(), trackRepositoryProvider.get(), formatterProvider.get(), preferencesProvider.get(), locationMetricsProvider.get(),savedStateHandle1);
    }
}
