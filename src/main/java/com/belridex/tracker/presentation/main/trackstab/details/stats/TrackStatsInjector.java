package com.belridex.tracker.presentation.main.trackstab.details.stats;

/**
 * TrackStatsFragmentBase casts the result of j() to this type.
 */
public interface TrackStatsInjector {
  void inject(TrackStatsFragment trackStatsFragment);
}
