package com.belridex.tracker.app.receivers;

import com.belridex.tracker.recorder.TrackRecorder2;

public final class TrackRecorderMembersInjector {

  /**
   * Stores the argument directly; a null recorder is not rejected.
   */
  public static void setRecorder(TrackRecorderBroadcastReceiver instance, TrackRecorder2 trackRecorder) {
    instance.trackRecorder = trackRecorder;
  }
}
