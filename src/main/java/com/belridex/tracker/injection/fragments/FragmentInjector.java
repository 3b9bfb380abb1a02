package com.belridex.tracker.injection.fragments;

/**
 * The component returned by j() is cast to this to inject AboutDialogFragment.
 */
public interface FragmentInjector {
    void inject(AboutDialogFragment aboutDialogFragment);
}
