package com.belridex.tracker.presentation.main.trackstab.details.stats;

/**
 * TrackStatsFragmentBase casts the result of generatedComponent() to this type.
 */
public interface TrackStatsInjector {
  void inject(TrackStatsFragment trackStatsFragment);
}
