package com.belridex.tracker.ui.setting.validation

/**
 * A [Validator] to ensure data is not empty.
 */
class NotBlankRule(errorMessage: String) : ErrorMessageRule(errorMessage), Validator<String> {

    /**
     * isBlank is true for empty or whitespace-only text, so "   " is rejected.
     */
    override fun isValid(value: String): Boolean {
        return !value.isBlank()
    }
}
