package com.belridex.tracker.app.service;

/**
 * injectMembers casts the object returned by generatedComponent() to this type.
 */
public interface ScheduledRecorderServiceInjector {

  void inject(ScheduledTrackRecorderService scheduledTrackRecorderService);
}
