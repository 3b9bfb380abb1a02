/*
 * Small view helpers. Visibility flags map to VISIBLE or GONE, so hidden views take no layout
 * space, and null error input clears a text field's error.
 */
package com.belridex.tracker.presentation.common.binding

import android.view.View
import android.widget.ImageView
import androidx.annotation.StringRes
import com.belridex.tracker.presentation.common.ui.CompassImage
import com.google.android.material.textfield.TextInputLayout

fun setHidden(view: View, hidden: Boolean) {
    view.visibility = if (hidden) View.GONE else View.VISIBLE
}

fun setVisible(view: View, visible: Boolean) {
    view.visibility = if (visible) View.VISIBLE else View.GONE
}

fun setCompassAngle(view: CompassImage, angle: Float) {
    view.angle = angle
    view.invalidate()
}

fun setImageEnabled(view: ImageView, enabled: Boolean) {
    view.isEnabled = enabled
    // Disabled images are drawn at half opacity, 128 of 255.
    view.imageAlpha = if (enabled) 255 else 128
}

fun TextInputLayout.setErrorMessage(@StringRes res: Int?) {
    if (res == null) {
        error = null
    } else {
        // The string resource id is resolved through the layout's own context.
        error = context.getString(res)
    }
}

fun TextInputLayout.setErrorMessage(message: String?) {
    error = message
}
