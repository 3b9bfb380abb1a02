package com.belridex.tracker.injection.views;

/**
 * The component returned by j() is cast to this to inject QuickHelpDialogFragment.
 */
public interface ViewInjector {
    void inject(QuickHelpDialogFragment quickHelpDialogFragment);
}
