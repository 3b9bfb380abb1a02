package com.belridex.tracker.presentation.main.hometab.start;

/**
 * Lets the fragment component inject HomeFragment; HomeBaseFragment casts its component to this
 * type.
 */
public interface HomeInjector {
    void injectHomeFragment(HomeFragment homeFragment);
}
