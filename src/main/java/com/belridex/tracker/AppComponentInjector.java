/*
 * Stores the given CrashReporter in the crashReporter field of an App instance.
 */
package com.belridex.tracker;

import com.belridex.tracker.telemetry.CrashReporter;

public final class AppComponentInjector {

  public static void injectCrashReporter(App instance, CrashReporter crashReporter) {
    instance.crashReporter = crashReporter;
  }
}
