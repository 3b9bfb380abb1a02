/*
 * Builds the About dialog by inflating its layout, filling in the app title with the version name
 * from AppConfig, and making links in the title text clickable. The single OK button dismisses the
 * dialog. appConfig must be assigned before onCreateDialog runs, because reading an unset lateinit
 * property throws.
 */
package com.belridex.tracker.injection.fragments

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.util.Linkify
import android.view.View
import android.widget.TextView
import com.belridex.tracker.AppConfig
import com.belridex.tracker.R
import com.belridex.tracker.R.id as ViewIds
import com.google.android.material.dialog.MaterialAlertDialogBuilder

class AboutDialogFragment : InjectableFragment() {

    lateinit var appConfig: AppConfig

    private lateinit var dialogView: View

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val factory = requireActivity().layoutInflater
        dialogView = factory.inflate(R.layout.fragment_about, null, false)

        // app version
        dialogView.findViewById<TextView>(ViewIds.version).text = "${getString(R.string.main_app_title)}\n${getString(R.string.ver)}${appConfig.getVersionName()}"

        // title with links
        val linkText = SpannableString(getString(R.string.about_dialog_title))
        // Linkify.ALL turns web addresses, email addresses, phone numbers and map addresses found
        // in the text into link spans.
        Linkify.addLinks(linkText, Linkify.ALL)
        dialogView.findViewById<TextView>(ViewIds.title).text = linkText
        // Without LinkMovementMethod the link spans are drawn, but tapping them does nothing.
        dialogView.findViewById<TextView>(ViewIds.title).movementMethod =
            LinkMovementMethod.getInstance()

        // build dialog
        val dialogBuilder: MaterialAlertDialogBuilder =
            MaterialAlertDialogBuilder(requireContext(), R.style.BelridexDialogTheme)
                .setTitle(R.string.about)
                .setView(dialogView)
                .setPositiveButton(R.string.ok, DismissListener)

        return dialogBuilder.create()
    }

    /**
     * A stateless singleton is enough here, because it only dismisses whichever dialog calls it.
     */
    private object DismissListener : DialogInterface.OnClickListener {
        override fun onClick(
            dialogInterface: DialogInterface,
            i: Int
        ) {
            dialogInterface.dismiss()
        }
    }

    companion object {
        private const val TAG = "ABOUT_DIALOG"

        /**
         * Returns the fixed tag that identifies this dialog.
         */
        fun getTag(): String {
            return TAG
        }
    }
}
