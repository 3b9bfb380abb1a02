/*
 * Sets the appNavigator field of a TrackTabsFragment directly, so that field must be
 * package-accessible.
 */
package com.belridex.tracker.presentation.main.trackstab.lists;

import com.belridex.tracker.DialogNavigator;

public final class TrackListsMembersInjector {
  public static void injectAppNavigator(TrackTabsFragment instance, DialogNavigator appNavigator) {
    instance.appNavigator = appNavigator;
  }
}
