/*
 * Static helper that stores a ManualTrackRecorder in a TrackRecorderBroadcastReceiver's
 * trackRecorder field, replacing any earlier value.
 */
package com.belridex.tracker.app.receivers;

import com.belridex.tracker.recorder.ManualTrackRecorder;

public final class TrackRecorderMembersInjector {

  public static void injectTrackRecorder(TrackRecorderBroadcastReceiver instance, ManualTrackRecorder trackRecorder) {
    instance.trackRecorder = trackRecorder;
  }
}
