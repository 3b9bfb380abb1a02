/*
 * Static setters that place four services and helpers into CompassFragment's fields, one setter
 * per field.
 */
package com.belridex.tracker.presentation.main.hometab.compass;

import com.belridex.tracker.AppPreferences;
import com.belridex.tracker.VibrationHelper;
import com.belridex.tracker.app.service.LocationTracker;
import com.belridex.tracker.app.service.OrientationTracker;

/**
 * Sets the injected fields of {@link CompassFragment}.
 */
public final class CompassFieldInjector {
    /**
     * Each setter assigns the argument as given, with no null check, and a second call overwrites
     * the first. The target fields must be reachable from this package for these assignments to
     * compile.
     */
    public static void injectAppSettings(final CompassFragment instance,
            final AppPreferences appSettings1) {
        instance.appSettings = appSettings1;
    }

    public static void injectAppUtils(final CompassFragment instance,
            final VibrationHelper appUtils1) {
        instance.appUtils = appUtils1;
    }

    public static void injectLocationService(final CompassFragment instance,
            final LocationTracker locationService1) {
        instance.locationService = locationService1;
    }

    public static void injectOrientationService(final CompassFragment instance,
            final OrientationTracker orientationService1) {
        instance.orientationService = orientationService1;
    }
}
