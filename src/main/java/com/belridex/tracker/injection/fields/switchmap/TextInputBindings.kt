/*
 * Binding adapter that maps a TextInputType to the platform input type flags on an edit text.
 */
package com.belridex.tracker.injection.fields.switchmap

import android.text.InputType
import androidx.databinding.BindingAdapter
import com.google.android.material.textfield.TextInputEditText

object TextInputBindings {
    @JvmStatic
    @BindingAdapter("switchmap:input_type")
    fun applyInputType(editText: TextInputEditText, textInputType: TextInputType?) {
        // The binding passes null while it has no view model; the field keeps its input type.
        if (textInputType == null) return
        when (textInputType) {
            TextInputType.TEXT ->
                editText.inputType = InputType.TYPE_CLASS_TEXT
            TextInputType.NUMBER ->
                editText.inputType = InputType.TYPE_CLASS_NUMBER
            // Ors the number class with the decimal flag so the keyboard also offers a decimal
            // point.
            TextInputType.NUMBER_DECIMAL ->
                editText.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
        }
    }
}
