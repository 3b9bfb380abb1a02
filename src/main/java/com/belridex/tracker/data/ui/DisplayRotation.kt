/*
 * Converts the default display's rotation constant into degrees for an Activity.
 */
package com.belridex.tracker.data.ui

import android.app.Activity
import android.view.Surface

/**
 * Returns current device rotation in degrees
 * */
fun Activity.getDeviceRotation(): Int {
    val rotations = intArrayOf(0, 90, 180, 270)
    val wm = windowManager
    val display = wm.defaultDisplay
    val rotation = display.rotation
    // Constants 1 to 3 index the table, e.g. ROTATION_180 (2) gives 180; anything else gives 0.
    return if (Surface.ROTATION_90 <= rotation && Surface.ROTATION_270 >= rotation) rotations[rotation] else 0
}
