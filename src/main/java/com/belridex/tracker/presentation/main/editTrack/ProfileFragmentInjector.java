package com.belridex.tracker.presentation.main.editTrack;

/**
 * injectMembers casts the object returned by generatedComponent() to this type.
 */
public interface ProfileFragmentInjector {

  void injectFragment(EditTrackDialog profileFragment);
}
