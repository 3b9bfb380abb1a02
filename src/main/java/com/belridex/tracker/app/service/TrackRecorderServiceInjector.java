package com.belridex.tracker.app.service;

/**
 * injectMembers casts the object returned by j() to this type.
 */
public interface TrackRecorderServiceInjector {

  void inject(TrackRecorderService trackRecorderService);
}
