/*
 * Sets the appNavigator field of a TrackDetailsFragment directly; a null instance throws
 * NullPointerException.
 */
package com.belridex.tracker.presentation.main.trackstab.details;

import com.belridex.tracker.DialogNavigator;

public final class DetailsMembersInjector {
  public static void injectAppNavigator(TrackDetailsFragment instance, DialogNavigator appNavigator) {
    instance.appNavigator = appNavigator;
  }
}
