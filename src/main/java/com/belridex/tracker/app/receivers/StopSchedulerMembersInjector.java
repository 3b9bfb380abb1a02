/*
 * Static helper that assigns a ScheduledTrackRecorder to a StopSchedulerBroadcastReceiver's
 * scheduledTrackRecorder field, replacing any earlier value.
 */
package com.belridex.tracker.app.receivers;

import com.belridex.tracker.recorder.ScheduledTrackRecorder;

public final class StopSchedulerMembersInjector {

  public static void injectScheduledTrackRecorder(StopSchedulerBroadcastReceiver instance, ScheduledTrackRecorder scheduledTrackRecorder) {
    instance.scheduledTrackRecorder = scheduledTrackRecorder;
  }
}
