/*
 * Shows a dialog with one help tip, a button that swaps in another random tip, a close button and
 * a checkbox for whether to show the dialog again. The view model holds the tip and the checkbox
 * state as LiveData. The fragment observes both, and its click and check listeners call back into
 * the view model, which also writes the checkbox choice to app preferences.
 */
package com.belridex.tracker.injection.views

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.belridex.tracker.R
import com.belridex.tracker.R.id as ViewIds
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import javax.inject.Inject

class QuickHelpDialogFragment : ViewComponentFragment() {

    @Inject
    lateinit var quickHelpViewModelFactory: QuickHelpViewModelFactory

    private lateinit var viewModel: QuickHelpViewModel

    private lateinit var dialogView: View

    /**
     * Observers are registered here with the fragment as owner but touch dialogView, which is only
     * inflated in onCreateDialog. This works because LiveData delivers to an owner only once it is
     * started, and that comes after the dialog has been created.
     */
    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)

        viewModel = ViewModelProvider(this, quickHelpViewModelFactory).get(QuickHelpViewModel::class.java)

        viewModel.helpText.observe(this, object : Observer<String?> {
            override fun onChanged(helpText: String?) {
                val textView = dialogView.findViewById<TextView>(ViewIds.helpText)
                textView.text = helpText
            }
        })

        viewModel.showNextTime.observe(this, object : Observer<Boolean?> {
            override fun onChanged(showNextTime: Boolean?) {
                showNextTime?.let {
                    val showNextTimeCheckbox = dialogView.findViewById<CheckBox>(ViewIds.showNextTime)
                    showNextTimeCheckbox.isChecked = it
                }
            }
        })


    }

    override fun onCreateDialog(bundle: Bundle?): Dialog {

        val activity = requireActivity()

        dialogView = activity.layoutInflater.inflate(R.layout.fragment_quick_help, null, false)

        // Runs after inflation, so the posted tip and checkbox values reach the observers once the
        // view exists.
        viewModel.initialize()

        dialogView.findViewById<Button>(ViewIds.closeButton).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // The preference is written again from the view model's current value before the
                // dialog closes.
                viewModel.saveShowNextTime()
                dialog?.dismiss()
            }
        })

        dialogView.findViewById<Button>(ViewIds.nextButton).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                viewModel.showNextTip()
            }
        })

        // Checking or unchecking stores the choice at once. The LiveData update that follows sets
        // the checkbox to the state it already has.
        dialogView.findViewById<CheckBox>(ViewIds.showNextTime).setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener {
            override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
                viewModel.updateShowNextTime(isChecked)
            }
        })

        return MaterialAlertDialogBuilder(requireContext(), R.style.BelridexDialogTheme)
            .setTitle(R.string.did_you_know)
            .setView(dialogView)
            .create()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


    companion object {


        private val TAG = "quick_help_dialog"

        fun getTagName(): String {
            return QuickHelpDialogFragment.TAG
        }
    }
}
