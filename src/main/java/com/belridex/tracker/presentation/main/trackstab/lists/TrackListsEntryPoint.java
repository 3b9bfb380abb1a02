/*
 * Hilt entry point that injects the fields of a TrackTabsFragment.
 */
package com.belridex.tracker.presentation.main.trackstab.lists;

public interface TrackListsEntryPoint {
  void inject(TrackTabsFragment trackTabsFragment);
}
