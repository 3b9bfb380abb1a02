/*
 * Base receiver that fills the TrackRecorderBroadcastReceiver subclass's dependencies from the
 * context's receiver component, then passes each broadcast on to DefaultBroadcastReceiver.
 */
package com.belridex.tracker.app.receivers;

import android.content.Context;
import android.content.Intent;

import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class TrackRecorderInjectingReceiver extends DefaultBroadcastReceiver{

    private final Object lock = new Object();
    /**
     * Volatile so the unlocked first check sees true once another thread has set it under the
     * lock.
     */
    private volatile boolean injected = false;

    // Injects the receiver's dependencies only once, on the first broadcast.
    protected void injectMembers(Context context) {
        if (!injected) {
            synchronized (lock) {
                if (!injected) {
                    TrackRecorderInjector injector = (TrackRecorderInjector) BroadcastReceiverComponentManager.generatedComponent(context);
                    UnsafeCasts.unsafeCast(this);
                    injector.inject((TrackRecorderBroadcastReceiver) this);
                    injected = true;
                }
            }
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Must precede super.onReceive so broadcast handling already sees the injected fields.
        injectMembers(context);
        super.onReceive(context, intent);
    }
}
