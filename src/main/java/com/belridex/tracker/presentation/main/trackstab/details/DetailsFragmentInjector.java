package com.belridex.tracker.presentation.main.trackstab.details;

/**
 * DetailsFragmentBase casts the result of generatedComponent() to this type.
 */
public interface DetailsFragmentInjector {
  void inject(TrackDetailsFragment detailsFragment);
}
