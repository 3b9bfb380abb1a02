/*
 * Asks for an export file name and then opens the export progress dialog with it. onCreateDialog
 * inflates the input layout and fills it with a timestamped default. onStart sets the positive
 * button to run exportWithFilename, which falls back to the default when the field is empty, shows
 * the progress dialog and dismisses this one.
 */
package com.belridex.tracker.presentation.main.waypointstab.export

import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.belridex.tracker.R
import com.belridex.tracker.data.format.UnitFormatter
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.textfield.TextInputEditText
import java.util.Date

class FilenameDialogFragment: ExportFragmentBase() {

    private lateinit var dialogView: View
    /**
     * Computed once when the fragment is constructed, so the timestamp is from that moment, not
     * from when OK is pressed.
     */
    private val defaultFileName: String = "Waypoints (${UnitFormatter.dateFormat.format(Date().time)})"

    private fun exportWithFilename() {
        var fileName = dialogView.findViewById<TextInputEditText>(R.id.filenameInputText).text.toString()

        // Only an exactly empty field falls back to the default. A field of spaces is kept as the
        // name.
        if (fileName == "") {
            fileName = defaultFileName
        }

        ExportWaypointsProgressFragment.newInstance(fileName).show(parentFragmentManager, "ExportWaypointsProgressFragment")

        dialog?.dismiss()
    }

    /**
     * The button exists only once the dialog is shown. A listener set on it directly keeps the
     * press from closing the dialog automatically.
     */
    override fun onStart() {
        super.onStart()

        (dialog as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener {
            exportWithFilename()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val inflater = requireActivity().layoutInflater
        dialogView = inflater.inflate(R.layout.dialog_filename, null, false)

        val builder = MaterialAlertDialogBuilder(requireContext(), R.style.BelridexDialogTheme)
            .setTitle(R.string.export_waypoints)
            .setView(dialogView)
            .setPositiveButton(R.string.ok) { dialog, id -> }
            .setNegativeButton(R.string.cancel) { dialog, id -> }

        dialogView.findViewById<TextInputEditText>(R.id.filenameInputText).setText(defaultFileName)

        // Create the AlertDialog object and return it
        return builder.create()
    }
}
