/*
 * Wraps two system checks around a Context: whether fine location permission is granted, and a
 * one-shot vibration.
 */
package com.belridex.tracker

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import androidx.core.content.ContextCompat

class VibrationHelper(private val context: Context) {

    fun hasFineLocationPermission() =
        ContextCompat.checkSelfPermission(
            context,
            Manifest.permission.ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED

    fun vibrate(millis: Long) {
        val v = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        // VibrationEffect only exists from API 26 (O), so older devices use the deprecated
        // duration-only call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            v.vibrate(VibrationEffect.createOneShot(millis, VibrationEffect.DEFAULT_AMPLITUDE))
        } else {
            //deprecated in API 26
            v.vibrate(millis)
        }
    }
}
