package com.belridex.tracker.ui.threading

import android.os.Handler
import android.os.Looper

/**
 * GuardedRunner bound to the main looper, so its work runs on the UI thread.
 */
class MainThreadRunner : GuardedRunner(HandlerRunner(Handler(Looper.getMainLooper())))
