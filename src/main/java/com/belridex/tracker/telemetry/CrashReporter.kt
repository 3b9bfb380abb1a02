package com.belridex.tracker.telemetry

import com.google.firebase.crashlytics.FirebaseCrashlytics

/**
 * Class for reporting errors to Firebase Crashlytics
 *
 * Useful for reporting only caught exceptions. Unhandled exceptions should be reported
 * by Crashlytics automatically.
 */
class CrashReporter {

    /**
     * This is fetched once at construction, and every call goes through that instance.
     */
    private var crashlytics: FirebaseCrashlytics = FirebaseCrashlytics.getInstance()

    /**
     * Adds a log message that will be sent with the next report.
     *
     * @param message Message to be logged.
     */
    fun log(message: String) {
        crashlytics.log(message)
    }

    /**
     * Logs a non-fatal exception to Firebase Crashlytics
     * @param throwable
     */
    fun recordException(throwable: Throwable) {
        // The exception is reported as non-fatal, and the app keeps running after this call.
        crashlytics.recordException(throwable)
    }
}
