package com.belridex.tracker.presentation.main;

/**
 * injectMembers casts the object returned by j() to this type.
 */
public interface MainActivityInjector {

  void inject(MainActivity mainActivity);
}
