/*
 * Acts as a trampoline activity. On create it reads the app's launch mode and opens the main
 * activity through DialogNavigator only in the main launch mode, then finishes itself in every
 * case.
 */
package com.belridex.tracker.presentation.notification

import android.os.Bundle
import com.belridex.tracker.App
import com.belridex.tracker.DialogNavigator
import com.belridex.tracker.recorder.ScheduledTrackRecorder
import com.belridex.tracker.recorder.ManualTrackRecorder
import javax.inject.Inject

/**
 * Forwards to the main activity when the app launch mode is 1, then finishes.
 */
class NotificationActivity : NotificationActivityBase() {

    @Inject
    lateinit var navigator: DialogNavigator

    @Inject
    lateinit var trackRecorder: ManualTrackRecorder

    @Inject
    lateinit var scheduledTrackRecorder: ScheduledTrackRecorder

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val appLaunchMode = (applicationContext as App).getLaunchMode()
        when (appLaunchMode) {
            App.LAUNCH_MODE_MAIN -> {
                navigator.openMainActivity(this)
            }
            else -> {
                // do nothing
            }
        }
        // Runs for every launch mode, so the activity closes right after creation whether or not
        // it forwarded anywhere.
        finish()
    }
}
