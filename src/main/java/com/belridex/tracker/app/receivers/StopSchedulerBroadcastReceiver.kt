/*
 * Stops the scheduled track recorder whenever a broadcast arrives, whatever its action.
 */
package com.belridex.tracker.app.receivers

import android.content.Context
import android.content.Intent
import com.belridex.tracker.recorder.ScheduledTrackRecorder
import javax.inject.Inject

class StopSchedulerBroadcastReceiver : StopSchedulerInjectingReceiver()  {

    @Inject lateinit var scheduledTrackRecorder: ScheduledTrackRecorder

    override fun onReceive(context: Context?, intent: Intent?) {
        // This must run before the field is read: the lateinit field is never assigned here, and
        // reading it unset throws.
        super.onReceive(context, intent)
        scheduledTrackRecorder.stopScheduler()
    }
}
