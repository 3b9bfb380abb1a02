/*
 * Static setters that write four dependencies straight into ImportWaypointsDialog's fields, one
 * setter per field, so an injector can fill the dialog without calling a constructor.
 */
package com.belridex.tracker.presentation.main.fragmentinjection;

import com.belridex.tracker.AppConfig;
import com.belridex.tracker.AppPreferences;
import com.belridex.tracker.data.repository.WaypointRepository;
import com.belridex.tracker.telemetry.AnalyticsLogger;

/**
 * Sets the injected fields of {@link ImportWaypointsDialog}.
 */
public final class FragmentInjectorFields {
    /**
     * Each setter stores the value exactly as passed, with no null check; calling a setter again
     * replaces the earlier value. Because the fields are assigned directly, they must stay visible
     * to this package or these setters stop compiling.
     */
    public static void injectAnalyticsManager(final ImportWaypointsDialog instance,
            final AnalyticsLogger analyticsManager1) {
        instance.analyticsManager = analyticsManager1;
    }

    public static void injectAppConfig(final ImportWaypointsDialog instance,
            final AppConfig appConfig1) {
        instance.appConfig = appConfig1;
    }

    public static void injectSettings(final ImportWaypointsDialog instance,
            final AppPreferences settings1) {
        instance.settings = settings1;
    }

    public static void injectWaypointRepository(final ImportWaypointsDialog instance,
            final WaypointRepository waypointRepository1) {
        instance.waypointRepository = waypointRepository1;
    }
}
