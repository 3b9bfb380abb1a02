package com.belridex.tracker.app.service;

/**
 * injectMembers casts the object returned by generatedComponent() to this type.
 */
public interface TrackRecorderServiceInjector {

  void inject(TrackRecorderService trackRecorderService);
}
