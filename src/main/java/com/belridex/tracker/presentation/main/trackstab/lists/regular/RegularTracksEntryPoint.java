/*
 * Hilt entry point that injects the fields of an ImportedTracksFragment.
 */
package com.belridex.tracker.presentation.main.trackstab.lists.regular;

public interface RegularTracksEntryPoint {
  void inject(ImportedTracksFragment importedTracksFragment);
}
