/*
 * Sets a BaseFragment's analyticsManager field directly to the given AnalyticsLogger.
 */
package com.belridex.tracker.core.base;

import com.belridex.tracker.telemetry.AnalyticsLogger;

public final class SettingsFieldInjector {
    public static void injectAnalyticsManager(BaseFragment baseFragment, AnalyticsLogger value) {
        baseFragment.analyticsManager = value;
    }
}
