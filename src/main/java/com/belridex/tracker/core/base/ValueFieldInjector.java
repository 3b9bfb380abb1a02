/*
 * Assigns an AnalyticsLogger straight into a BaseActivity's analyticsManager field, replacing any
 * earlier value.
 */
package com.belridex.tracker.core.base;

import com.belridex.tracker.telemetry.AnalyticsLogger;

public final class ValueFieldInjector {
    public static void injectAnalyticsManager(BaseActivity baseActivity, AnalyticsLogger analyticsLogger) {
        baseActivity.analyticsManager = analyticsLogger;
    }
}
