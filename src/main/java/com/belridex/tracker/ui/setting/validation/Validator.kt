package com.belridex.tracker.ui.setting.validation

/**
 * Implementations pair one check with the message to show when it fails.
 */
interface Validator<T> {
    /**
     * Validate a specific input
     * @return true if the condition was met otherwise false
     */
    fun isValid(t: T): Boolean

    /**
     * Return an error message to present to when the validator evaluates as invalid
     */
    fun getErrorMessage(): String
}
