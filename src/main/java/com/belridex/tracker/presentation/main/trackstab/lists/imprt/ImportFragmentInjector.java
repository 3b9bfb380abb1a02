/*
 * Injection entry point: ImportListFragmentBase casts its component to this type to fill a
 * TrackImportDialogFragment.
 */
package com.belridex.tracker.presentation.main.trackstab.lists.imprt;

public interface ImportFragmentInjector {
  void inject(TrackImportDialogFragment fragment);
}
