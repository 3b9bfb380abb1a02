/*
 * Gives receivers a base whose onReceive does nothing, so subclasses can override it.
 */
package com.belridex.tracker.app.receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

abstract class DefaultBroadcastReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
    }

}
