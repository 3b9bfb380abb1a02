/*
 * Receives a broadcast, lets the injecting base class handle it first, and then writes a debug log
 * entry.
 */
package com.belridex.tracker.app.receivers

import android.content.Context
import android.content.Intent
import android.util.Log

class BootCompletedBroadcastReceiver : BootCompletedInjectingReceiver()  {

    override fun onReceive(context: Context?, intent: Intent?) {
        super.onReceive(context, intent)
        Log.d("BelridexTracker", "!!! BootCompleted")
    }
}
