package com.belridex.tracker.presentation.main.editTrack;

/**
 * injectMembers casts the object returned by j() to this type.
 */
public interface ProfileFragmentInjector {

  void injectFragment(EditTrackDialog profileFragment);
}
