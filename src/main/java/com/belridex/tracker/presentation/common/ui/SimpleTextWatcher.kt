/*
 * Leaves beforeTextChanged and afterTextChanged empty, so subclasses need only implement
 * onTextChanged, the one TextWatcher method still abstract.
 */
package com.belridex.tracker.presentation.common.ui

import android.text.Editable
import android.text.TextWatcher

abstract class SimpleTextWatcher : TextWatcher {
    override fun beforeTextChanged(
        s: CharSequence?,
        start: Int,
        count: Int,
        after: Int
    ) {
        // nothing to do
    }

    override fun afterTextChanged(arg0: Editable?) {
        // nothing to do
    }
}
