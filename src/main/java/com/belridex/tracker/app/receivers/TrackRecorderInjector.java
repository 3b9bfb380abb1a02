package com.belridex.tracker.app.receivers;

/** Supplies the dependencies of a {@link TrackRecorderBroadcastReceiver}. */
public interface TrackRecorderInjector {

  /**
   * Called once per receiver instance, before its first broadcast is handled.
   */
  void inject(TrackRecorderBroadcastReceiver receiver);
}
