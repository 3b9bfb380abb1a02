/*
 * Stores the given QuickHelpViewModelFactory directly in a QuickHelpDialogFragment's
 * quickHelpViewModelFactory field, with no null check.
 */
package com.belridex.tracker.injection.views;

public final class TrackerFieldInjector {
    public static void injectQuickHelpViewModelFactory(QuickHelpDialogFragment quickHelpDialogFragment, QuickHelpViewModelFactory quickHelpViewModelFactory) {
        quickHelpDialogFragment.quickHelpViewModelFactory = quickHelpViewModelFactory;
    }
}
