/*
 * Hilt entry point that injects the fields of a ScheduledTracksFragment.
 */
package com.belridex.tracker.presentation.main.trackstab.lists.scheduled;

public interface ScheduledTracksEntryPoint {
  void inject(ScheduledTracksFragment scheduledTracksFragment);
}
