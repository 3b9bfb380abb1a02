package com.belridex.tracker.injection.presenters;

/**
 * The component returned by j() is cast to this to inject BackupDialogFragment.
 */
public interface PresenterInjector {
    void inject(BackupDialogFragment backupDialogFragment);
}
