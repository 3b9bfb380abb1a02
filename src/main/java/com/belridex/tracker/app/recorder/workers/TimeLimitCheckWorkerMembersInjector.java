/*
 * Static setters that put a ScheduledTrackRecorder and a MainThreadRunner into a
 * TimeLimitCheckWorker's fields; each writes its own field, so the calls work in either order,
 * replacing any earlier value.
 */
package com.belridex.tracker.app.recorder.workers;

import com.belridex.tracker.recorder.ScheduledTrackRecorder;
import com.belridex.tracker.ui.threading.MainThreadRunner;

public final class TimeLimitCheckWorkerMembersInjector {

  public static void injectScheduledTrackRecorder(TimeLimitCheckWorker instance, ScheduledTrackRecorder scheduledTrackRecorder) {
    instance.scheduledTrackRecorder = scheduledTrackRecorder;
  }

  public static void injectMainThreadQueue(TimeLimitCheckWorker instance, MainThreadRunner mainThreadQueue) {
    instance.mainThreadQueue = mainThreadQueue;
  }
}
