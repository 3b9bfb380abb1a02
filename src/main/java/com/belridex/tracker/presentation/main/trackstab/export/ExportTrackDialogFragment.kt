/*
 * Asks for a file name before a track export. onCreate reads the export destination from the
 * arguments, and that must happen before buildFileName, which reads it. onCreateDialog pre-fills
 * the name from the track title plus an extension chosen by the destination. On OK it opens
 * ExportTrackFragment with the track id, the entered name and the destination, as a progress
 * dialog.
 */
package com.belridex.tracker.presentation.main.trackstab.export

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import com.belridex.tracker.R
import com.belridex.tracker.data.format.FormatHelper
import com.belridex.tracker.model.types.ExportFormat as TrackExportDestination
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.textfield.TextInputEditText

class ExportTrackDialogFragment : ExportFragmentBase() {

    private lateinit var trackExportDestination: TrackExportDestination
    private lateinit var dialogView: View

    private fun buildFileName(): String {

        // Falls back to "Track" when the key is missing; the !! below throws only if there are no
        // arguments.
        val title = arguments?.getString("track_title", "Track")

        // GPX takes the gpx string resource and any other destination the kml one, e.g. the
        // sanitized title, a dot, then that extension.
        return FormatHelper.sanitizeFileName(title!!) + "." + getString(if (trackExportDestination == TrackExportDestination.GPX) R.string.gpx else R.string.kml)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The cast throws if the value is missing or of another type, so callers must always
        // supply it.
        trackExportDestination = arguments?.get("export_destination") as TrackExportDestination
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        dialogView = requireActivity().layoutInflater.inflate(
            R.layout.dialog_filename,
            null,
            false
        )

        val fileName = buildFileName()

        val filenameEditText = dialogView.findViewById<TextInputEditText>(R.id.filenameInputText)
        filenameEditText.setText(fileName)

        return MaterialAlertDialogBuilder(requireContext(), R.style.BelridexDialogTheme)
            .setTitle(arguments?.getString("title"))
            .setView(dialogView)
            .setPositiveButton(R.string.ok) { dialog: DialogInterface, _: Int ->
                val filenameEditText = dialogView.findViewById<TextInputEditText>(R.id.filenameInputText)
                var outputFile = filenameEditText.text.toString()

                // Fall back to the suggested name when the input is left empty
                if (outputFile == "") {
                    // Only an exactly empty string is replaced; a name made of spaces is passed on
                    // unchanged.
                    outputFile = fileName
                }

                // getLong yields 0 if "track_id" is absent.
                val exportFragment = ExportTrackFragment.newInstance(
                    arguments?.getLong("track_id")!!,
                    outputFile,
                    trackExportDestination
                )

                // Shown through the parent manager so the progress dialog stays up when this
                // dialog is dismissed next.
                exportFragment.show(parentFragmentManager, "export_track_progress_dialog");

                dialog.dismiss()
            }
            .setNegativeButton(R.string.cancel) { dialog: DialogInterface, _: Int -> dialog.dismiss() }
            .create()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
