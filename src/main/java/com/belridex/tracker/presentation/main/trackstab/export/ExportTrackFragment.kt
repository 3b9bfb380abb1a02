/*
 * A dialog that starts one track export and turns its results into UI. Progress updates drive the
 * bar and the percent text. The GPX and KML completion events log to analytics and close the
 * dialog with the completed message, and the failure event closes it with the failure message.
 * Create it only through newInstance, because the format is read back as a non-null ExportFormat.
 */
package com.belridex.tracker.presentation.main.trackstab.export

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.belridex.tracker.R
import com.belridex.tracker.model.types.ExportFormat
import com.belridex.tracker.presentation.main.MainViewModel
import com.belridex.tracker.telemetry.AnalyticsLogger

/**
 * Progress dialog of a track export: runs [ExportTrackViewModel.exportTrack] for the track, file
 * name and format it is made with, shows the progress, and on completion or failure reports it
 * and closes.
 */
class ExportTrackFragment : ExportSheetBase() {

    lateinit var analyticsManager: AnalyticsLogger

    /**
     * Scoped to this fragment, so a running export and its events survive a configuration change
     * of the dialog.
     */
    private val exportViewModel: ExportTrackViewModel by viewModels()
    private val mainViewModel: MainViewModel by activityViewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The value is a percent, shown as for example "42 %".
        exportViewModel.progress.observe(viewLifecycleOwner) { progress ->
            progressBar.progress = progress
            progressText.text = "$progress %"
        }

        exportViewModel.gpxEvent.observe(viewLifecycleOwner) {
            analyticsManager.logTrackGpxExported()
            finish()
        }

        exportViewModel.kmlEvent.observe(viewLifecycleOwner) {
            analyticsManager.logTrackKmlExported()
            finish()
        }

        exportViewModel.failedEvent.observe(viewLifecycleOwner) {
            finish(R.string.export_failed)
        }

        // The view model drops the request while an export already runs (e.g. after recreation).
        val args = requireArguments()
        exportViewModel.exportTrack(
            args.getLong(KEY_TRACK_ID),
            args.getString(KEY_OUTPUT_FILE) ?: "track",
            args.getSerializable(KEY_DESTINATION) as ExportFormat
        )
    }

    /**
     * The message goes through the activity-scoped MainViewModel because this dialog is dismissed
     * right after and cannot show it itself.
     */
    private fun finish(message: Int = R.string.export_completed) {
        mainViewModel.showMessage(getString(message))
        dismiss()
    }

    companion object {
        private const val KEY_TRACK_ID = "track_id"
        private const val KEY_OUTPUT_FILE = "output_file"
        private const val KEY_DESTINATION = "export_destination"

        /**
         * Track id, file name and format travel in the arguments bundle, so they are restored with
         * the fragment after recreation.
         */
        fun newInstance(trackId: Long, outputFile: String, destination: ExportFormat): ExportTrackFragment {
            return ExportTrackFragment().apply {
                arguments = Bundle().apply {
                    putLong(KEY_TRACK_ID, trackId)
                    putString(KEY_OUTPUT_FILE, outputFile)
                    putSerializable(KEY_DESTINATION, destination)
                }
            }
        }
    }
}
