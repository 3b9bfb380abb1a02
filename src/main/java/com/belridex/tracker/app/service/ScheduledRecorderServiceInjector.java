package com.belridex.tracker.app.service;

/**
 * injectMembers casts the object returned by j() to this type.
 */
public interface ScheduledRecorderServiceInjector {

  void inject(ScheduledTrackRecorderService scheduledTrackRecorderService);
}
