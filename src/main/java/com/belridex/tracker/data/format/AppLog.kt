package com.belridex.tracker.data.format

import android.content.Context
import android.util.Log
import androidx.preference.PreferenceManager
import com.belridex.tracker.AppPreferences
import java.io.File
import java.util.Date

/**
 * The app's diagnostic log (scheduled recording, permissions). Every message goes to logcat under
 * the app's tag; when the "logging_level" setting is above "0" it is also appended, time-stamped,
 * to [FILE_NAME] in the app's files directory.
 */
object AppLog {

    const val TAG = "BelridexTracker"
    const val FILE_NAME = "app.log"

    @JvmStatic
    fun log(context: Context, message: String) {
        Log.d(TAG, message)
        val level = AppPreferences(PreferenceManager.getDefaultSharedPreferences(context)).loggingLevel
        if ((level.toIntOrNull() ?: 0) > 0) {
            try {
                File(context.filesDir, FILE_NAME)
                    .appendText("${UnitFormatter.isoFormat.format(Date())} $message\n")
            } catch (e: Exception) {
                Log.w(TAG, "AppLog: cannot write $FILE_NAME", e)
            }
        }
    }
}
