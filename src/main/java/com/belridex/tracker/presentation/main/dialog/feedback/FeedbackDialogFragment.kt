/*
 * Shows a feedback form in a Material alert dialog and, once confirmed, thanks the user through
 * the activity-shared MainViewModel before closing. onCreateDialog inflates the form into
 * dialogView, which isInputValid later reads, so validation can only run after the dialog has been
 * created.
 */
package com.belridex.tracker.presentation.main.dialog.feedback

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.fragment.app.activityViewModels
import com.belridex.tracker.R
import com.belridex.tracker.R.id as ViewIds
import com.belridex.tracker.data.format.Validators
import com.belridex.tracker.presentation.main.MainViewModel
import com.belridex.tracker.telemetry.AnalyticsLogger
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.textfield.TextInputEditText
import android.view.View
import javax.inject.Inject

class FeedbackDialogFragment : RecordingFragmentBase() {

    @Inject
    lateinit var analyticsManager: AnalyticsLogger

    private lateinit var dialogView: View

    /**
     * Scoped to the host activity, so the thank-you message reaches the same model the activity
     * observes.
     */
    private val model by activityViewModels<MainViewModel>()


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        val layoutInflater = requireActivity().layoutInflater
        dialogView = layoutInflater.inflate(R.layout.fragment_feedback, null, false)

        return MaterialAlertDialogBuilder(requireContext(), R.style.BelridexDialogTheme)
            .setTitle(R.string.feedback)
            .setView(dialogView)
            .setPositiveButton(R.string.submit) { _: DialogInterface, _: Int ->

            }
            .setNegativeButton(R.string.cancel) { dialog, _ -> dialog.dismiss() }
            .create()
    }

    /**
     * Posts the thank-you text with showMessage's default 1500 ms duration, then dismisses; the
     * message lives in the activity's model, so it outlives this dialog.
     */
    override fun onConfirm() {
        model.showMessage(getString(R.string.feedback_thank_you))
        dismiss()
    }


    /**
     * Checks only the feedback field, passing the required-field error text.
     */
    override fun isInputValid(): Boolean {
        return Validators.validate(
            dialogView.findViewById<TextInputEditText>(ViewIds.feedback),
            getString(R.string.validator_required_field),
        )
    }

}
