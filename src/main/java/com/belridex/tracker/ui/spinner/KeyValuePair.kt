/*
 * Spinner item whose toString returns the value, which ArrayAdapter displays.
 */
package com.belridex.tracker.ui.spinner

class KeyValuePair(val key: String, val value: String) {
    override fun toString(): String {
        return value
    }
}
