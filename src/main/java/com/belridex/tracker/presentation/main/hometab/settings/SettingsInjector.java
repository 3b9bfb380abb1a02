package com.belridex.tracker.presentation.main.hometab.settings;

/**
 * Lets the fragment component inject SettingsFragment; SettingsBaseFragment casts its component to
 * this type.
 */
public interface SettingsInjector {
    void injectSettingsFragment(SettingsFragment settingsFragment);
}
