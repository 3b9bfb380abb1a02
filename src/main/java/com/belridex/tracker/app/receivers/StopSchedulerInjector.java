package com.belridex.tracker.app.receivers;

/** Supplies the dependencies of a {@link StopSchedulerBroadcastReceiver}. */
public interface StopSchedulerInjector {

  /**
   * Called once per receiver instance, before its first broadcast is handled.
   */
  void inject(StopSchedulerBroadcastReceiver receiver);
}
