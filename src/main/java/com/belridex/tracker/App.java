package com.belridex.tracker;

import com.belridex.tracker.telemetry.CrashReporter;

import javax.inject.Inject;

/**
 * The application the manifest names. BaseApplication builds the component and injects this
 * object before super.onCreate(); WorkManager's workers reach the component through
 * {@link #getAppComponent()}, since WorkManager builds them itself.
 */
public class App extends BaseApplication {

    /**
     * The launch mode in which NotificationActivity opens the main screen; in any other it only
     * finishes. The recording notification is there to bring the app back, so this is the mode.
     */
    public static final int LAUNCH_MODE_MAIN = 1;

    @Inject
    CrashReporter crashReporter;

    /** The application component: the one DaggerAppComponent that BaseApplication built. */
    public ReceiverComponent getAppComponent() {
        return (ReceiverComponent) generatedComponent();
    }

    public int getLaunchMode() {
        return LAUNCH_MODE_MAIN;
    }
}
