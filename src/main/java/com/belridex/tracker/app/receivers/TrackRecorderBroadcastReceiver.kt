/*
 * Maps two broadcast actions onto the manual track recorder: one stops recording and the other
 * toggles pause. Any other action, or a null intent, does nothing.
 */
package com.belridex.tracker.app.receivers

import android.content.Context
import android.content.Intent
import com.belridex.tracker.recorder.ManualTrackRecorder
import javax.inject.Inject

class TrackRecorderBroadcastReceiver : TrackRecorderInjectingReceiver()  {

    @Inject lateinit var trackRecorder: ManualTrackRecorder

    override fun onReceive(context: Context?, intent: Intent?) {
        // This runs before trackRecorder is read, since this class never assigns it.
        super.onReceive(context, intent)

        if (intent?.action == "com.belridex.tracker.STOP_TRACK_RECORDING") {
            trackRecorder.stop()
        }

        if (intent?.action == "com.belridex.tracker.PAUSE_RESUME_TRACK_RECORDING") {
            trackRecorder.togglePause()
        }
    }
}
