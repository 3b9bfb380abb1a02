package com.belridex.tracker.presentation.main.scheduler;

public interface MapFragmentInjector {

  /**
   * injectMembers casts the object returned by generatedComponent() to this type.
   */
  void injectFragment(TrackScheduleDialog mapFragment);
}
