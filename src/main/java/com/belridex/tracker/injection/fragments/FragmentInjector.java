package com.belridex.tracker.injection.fragments;

/**
 * The component returned by generatedComponent() is cast to this to inject AboutDialogFragment.
 */
public interface FragmentInjector {
    void inject(AboutDialogFragment aboutDialogFragment);
}
