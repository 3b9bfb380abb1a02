package com.belridex.tracker.presentation.main.trackstab.details;

import com.belridex.tracker.AppSettings;

public final class DetailsMembersInjector {
  /**
   * The field must be visible within this package for this write to compile.
   */
  public static void injectSettings(DetailsFragment instance, AppSettings settings) {
    instance.settings = settings;
  }
}
