/*
 * Static setters that write nine dependencies into HomeFragment's fields, covering storage,
 * navigation, formatting, sensors and track recording, with one setter per field so an injector
 * can fill the fragment without a constructor.
 */
package com.belridex.tracker.presentation.main.hometab.start;

import com.belridex.tracker.AppDatabase;
import com.belridex.tracker.AppPreferences;
import com.belridex.tracker.DialogNavigator;
import com.belridex.tracker.app.service.LocationTracker;
import com.belridex.tracker.app.service.OrientationTracker;
import com.belridex.tracker.data.format.UnitFormatter;
import com.belridex.tracker.recorder.ScheduledTrackRecorder;
import com.belridex.tracker.recorder.TrackIdStore;
import com.belridex.tracker.recorder.ManualTrackRecorder;

/**
 * Sets the injected fields of {@link HomeFragment}.
 */
public final class HomeFieldInjector {
    /**
     * Every setter assigns the argument unchanged, with no null check; calling it again replaces
     * the previous value.
     */
    public static void injectAppDatabase(final HomeFragment instance,
            final AppDatabase appDatabase1) {
        instance.appDatabase = appDatabase1;
    }

    public static void injectAppNavigator(final HomeFragment instance,
            final DialogNavigator appNavigator1) {
        instance.appNavigator = appNavigator1;
    }

    public static void injectAppSettings(final HomeFragment instance,
            final AppPreferences appSettings1) {
        instance.appSettings = appSettings1;
    }

    public static void injectFormatter(final HomeFragment instance,
            final UnitFormatter formatter1) {
        instance.formatter = formatter1;
    }

    /**
     * The location and orientation trackers have separate setters, so either can be set without
     * the other, and nothing here checks that both were set.
     */
    public static void injectLocationService(final HomeFragment instance,
            final LocationTracker locationService1) {
        instance.locationService = locationService1;
    }

    public static void injectOrientationService(final HomeFragment instance,
            final OrientationTracker orientationService1) {
        instance.orientationService = orientationService1;
    }

    /**
     * ScheduledTrackRecorder and ManualTrackRecorder are distinct parameter types, so passing one
     * recorder to the other's setter fails to compile rather than silently swapping them.
     */
    public static void injectScheduledTrackRecorder(final HomeFragment instance,
            final ScheduledTrackRecorder scheduledTrackRecorder1) {
        instance.scheduledTrackRecorder = scheduledTrackRecorder1;
    }

    /**
     * The field names here do not follow the type names, such as trackRecorder for ManualTrackRecorder
     * and trackRecorderSession for TrackIdStore, so match setters by parameter type.
     */
    public static void injectTrackRecorder(final HomeFragment instance,
            final ManualTrackRecorder trackRecorder1) {
        instance.trackRecorder = trackRecorder1;
    }

    public static void injectTrackRecorderSession(final HomeFragment instance,
            final TrackIdStore trackRecorderSession1) {
        instance.trackRecorderSession = trackRecorderSession1;
    }
}
