package com.belridex.tracker.injection.presenters;

import com.belridex.tracker.AppConfig;
import com.belridex.tracker.AppDatabase;
import com.belridex.tracker.telemetry.AnalyticsLogger;

/**
 * Each method writes one field directly and is named for the field it sets, e.g.
 * injectAnalyticsManager sets analyticsManager.
 */
public final class FragmentFieldInjector {
    public static void injectAnalyticsManager(BackupDialogFragment backupDialogFragment, AnalyticsLogger value) {
        backupDialogFragment.analyticsManager = value;
    }

    public static void injectAppConfig(BackupDialogFragment backupDialogFragment, AppConfig appConfig) {
        backupDialogFragment.appConfig = appConfig;
    }

    public static void injectAppDatabase(BackupDialogFragment backupDialogFragment, AppDatabase appDatabase) {
        backupDialogFragment.appDatabase = appDatabase;
    }
}
