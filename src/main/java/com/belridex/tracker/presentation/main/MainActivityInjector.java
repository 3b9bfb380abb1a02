package com.belridex.tracker.presentation.main;

/**
 * injectMembers casts the object returned by generatedComponent() to this type.
 */
public interface MainActivityInjector {

  void inject(MainActivity mainActivity);
}
