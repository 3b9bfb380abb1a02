/*
 * Base for validation rules that store a fixed error message.
 */
package com.belridex.tracker.ui.setting.validation

abstract class ErrorMessageRule(private val errorMessage: String) {
    fun getErrorMessage(): String {
        return errorMessage
    }
}
