/*
 * Writes the given AppConfig directly into an AboutDialogFragment's appConfig field, with no
 * checks.
 */
package com.belridex.tracker.injection.fragments;

import com.belridex.tracker.AppConfig;

public final class TrackerInjector {
    public static void injectAppConfig(AboutDialogFragment aboutDialogFragment, AppConfig appConfig) {
        aboutDialogFragment.appConfig = appConfig;
    }
}
