package com.belridex.tracker.presentation.main.hometab.compass;

/**
 * Lets the fragment component inject CompassFragment; CompassBaseFragment casts its component to
 * this type.
 */
public interface CompassInjector {
    void injectCompassFragment(CompassFragment compassFragment);
}
