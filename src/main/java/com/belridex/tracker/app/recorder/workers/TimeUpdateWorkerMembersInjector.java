/*
 * Static setters that put a ScheduledTrackRecorder and a MainThreadRunner into a
 * TimeUpdateWorker's fields; each writes its own field, so the calls work in either order,
 * replacing any earlier value.
 */
package com.belridex.tracker.app.recorder.workers;

import com.belridex.tracker.recorder.ScheduledTrackRecorder;
import com.belridex.tracker.ui.threading.MainThreadRunner;

public final class TimeUpdateWorkerMembersInjector {

  public static void injectScheduledTrackRecorder(TimeUpdateWorker instance, ScheduledTrackRecorder scheduledTrackRecorder) {
    instance.scheduledTrackRecorder = scheduledTrackRecorder;
  }

  public static void injectMainThreadQueue(TimeUpdateWorker instance, MainThreadRunner mainThreadQueue) {
    instance.mainThreadQueue = mainThreadQueue;
  }
}
