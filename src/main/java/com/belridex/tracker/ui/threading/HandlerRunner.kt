/*
 * Runs a runnable at once when the caller is already on the handler's looper thread, and otherwise
 * posts it to that handler's queue.
 */
package com.belridex.tracker.ui.threading

import android.os.Handler
import android.os.Looper

class HandlerRunner(
    private val handler: Handler
) : ThreadRunner {
    override fun execute(runnable: Runnable) {
        if (handler.looper == Looper.myLooper()) {
            runnable.run()
        } else {
            handler.post(runnable)
        }
    }

}
