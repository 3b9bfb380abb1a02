/*
 * The input kinds a text field can request from TextInputBindings.
 */
package com.belridex.tracker.injection.fields.switchmap

enum class TextInputType {
    TEXT,NUMBER,NUMBER_DECIMAL
}
