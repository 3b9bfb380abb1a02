package com.belridex.tracker.app.receivers;

/** Supplies the dependencies of a {@link BootCompletedBroadcastReceiver}. */
public interface BootCompletedInjector {

  /**
   * Called once per receiver instance, before its first broadcast is handled.
   */
  void inject(BootCompletedBroadcastReceiver receiver);
}
