/*
 * Hilt entry point that injects the fields of a RecordedTracksFragment.
 */
package com.belridex.tracker.presentation.main.trackstab.lists.imported;

public interface ImportedTracksEntryPoint {
  void inject(RecordedTracksFragment recordedTracksFragment);
}
