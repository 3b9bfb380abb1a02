package com.belridex.tracker.core.base

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog

abstract class BaseConfirmDialog : BaseDialog() {
    /**
     * Replaces the positive button's default handling with input validation followed by [onConfirm].
     */
    override fun onStart() {
        super.onStart()

        // Buttons exist only once the dialog is shown in super.onStart, and the cast requires an
        // AlertDialog.
        val positiveButton = (dialog as AlertDialog)
            .getButton(DialogInterface.BUTTON_POSITIVE)
        // Replacing the listener drops automatic dismissal, so an invalid input keeps the dialog
        // open.
        positiveButton.setOnClickListener {
            if (!isInputValid()) {
                return@setOnClickListener
            }
            onConfirm()
        }
    }

    /**
     * Implement to validate user inputs in dialog
     */
    abstract fun isInputValid(): Boolean

    /**
     * Implement to handle OK button `onClick` event
     */
    abstract fun onConfirm()
}
