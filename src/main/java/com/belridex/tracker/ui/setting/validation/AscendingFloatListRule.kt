/*
 * Accepts a comma-separated list of numbers that strictly increase. Every item must parse after
 * trimming and must exceed the one before, so "1, 2.5, 4" passes while "1,1", "3,2" and an empty
 * string fail.
 */
package com.belridex.tracker.ui.setting.validation

/**
 * A [Validator] that ensures value is an ascending sorted list of floats
 */
class AscendingFloatListRule(errorMessage: String) : ErrorMessageRule(errorMessage), Validator<String> {

    override fun isValid(value: String) : Boolean {
        val floatList = value.split(",")
        for (item in floatList) {
            if (item.trim().toFloatOrNull() == null) return false
        }
        var min: Float? = null
        for (item in floatList) {
            if (min == null) min = item.toFloat() else if (min < item.toFloat()) {
                min = item.toFloat()
            } else return false
        }
        return true
    }
}
