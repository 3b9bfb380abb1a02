package com.belridex.tracker.injection.presenters;

import com.belridex.tracker.AppConfig;
import com.belridex.tracker.AppDatabase;
import com.belridex.tracker.telemetry.AnalyticsLogger;

/**
 * Each method writes one field directly; method names differ from the field set, e.g.
 * injectRecorder sets analyticsManager.
 */
public final class FragmentFieldInjector {
    public static void injectRecorder(BackupDialogFragment backupDialogFragment, AnalyticsLogger value) {
        backupDialogFragment.analyticsManager = value;
    }

    public static void injectTracker(BackupDialogFragment backupDialogFragment, AppConfig appConfig) {
        backupDialogFragment.appConfig = appConfig;
    }

    public static void injectLocation(BackupDialogFragment backupDialogFragment, AppDatabase appDatabase) {
        backupDialogFragment.appDatabase = appDatabase;
    }
}
