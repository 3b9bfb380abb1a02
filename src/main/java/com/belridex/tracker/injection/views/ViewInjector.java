package com.belridex.tracker.injection.views;

/**
 * The component returned by generatedComponent() is cast to this to inject QuickHelpDialogFragment.
 */
public interface ViewInjector {
    void inject(QuickHelpDialogFragment quickHelpDialogFragment);
}
