/*
 * Static entry point that builds a HomeViewModelFactory from its six providers, needed outside
 * this package because the factory's constructor is package-private.
 */
package com.belridex.tracker.presentation.main.hometab.start;

import com.belridex.tracker.AppPreferences;
import com.belridex.tracker.data.format.LocationMetrics;
import com.belridex.tracker.data.format.UnitFormatter;
import com.belridex.tracker.recorder.ScheduledTrackRecorder;
import com.belridex.tracker.recorder.ManualTrackRecorder;
import com.belridex.tracker.data.repository.TrackRepository;

import javax.inject.Provider;

public final class HomeViewModelFactoryCreator {
    public static HomeViewModelFactory newInstance(Provider<ManualTrackRecorder> trackRecorderProvider,
            Provider<ScheduledTrackRecorder> scheduledTrackRecorderProvider, Provider<TrackRepository> trackRepositoryProvider,
            Provider<UnitFormatter> formatterProvider, Provider<AppPreferences> preferencesProvider,
            Provider<LocationMetrics> locationMetricsProvider) {
        // Forwards all six providers in constructor order. The four providers of distinct types
        // are checked by the compiler, so a misordered argument among them fails to compile.
        return new HomeViewModelFactory(trackRecorderProvider, scheduledTrackRecorderProvider, trackRepositoryProvider, formatterProvider, preferencesProvider, locationMetricsProvider);
    }
}
