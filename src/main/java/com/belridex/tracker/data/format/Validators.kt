/*
 * Returns false and shows the given error when the EditText is empty; otherwise it clears any
 * earlier error and returns true.
 */
package com.belridex.tracker.data.format

import android.widget.EditText

class Validators {

    companion object {
        fun validate(editText: EditText, error: String): Boolean {
            editText.error = null
            if (editText.text.isEmpty()) {
                editText.error = error
                return false
            }
            return true
        }
    }
}
