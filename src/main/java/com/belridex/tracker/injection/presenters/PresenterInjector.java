package com.belridex.tracker.injection.presenters;

/**
 * The component returned by generatedComponent() is cast to this to inject BackupDialogFragment.
 */
public interface PresenterInjector {
    void inject(BackupDialogFragment backupDialogFragment);
}
