/*
 * Injection entry point: ImportListDialogFragmentBase casts its component to this type to fill a
 * GpxImportDialogFragment.
 */
package com.belridex.tracker.presentation.main.trackstab.lists.imprt;

public interface ImportDialogInjector {
  void inject(GpxImportDialogFragment fragment);
}
