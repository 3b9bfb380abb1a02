/*
 * Shows the progress of a waypoint export in a dialog and closes the dialog when the export ends.
 * onViewCreated subscribes to the export view model's progress, completion and failure streams,
 * and only then starts the export with the file name from the arguments. Both outcomes post a
 * message through the activity-scoped main view model and dismiss the dialog. Only completion also
 * logs an analytics event.
 */
package com.belridex.tracker.presentation.main.waypointstab.export

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.belridex.tracker.R
import com.belridex.tracker.telemetry.AnalyticsLogger
import com.belridex.tracker.presentation.main.MainViewModel
import javax.inject.Inject

class ExportWaypointsProgressFragment : ExportDialogFragmentBase() {

    @Inject
    lateinit var analyticsManager: AnalyticsLogger

    /**
     * Scoped to this fragment, so it outlives recreation of the view. A repeated startExport from
     * a new view is ignored while an export is still running.
     */
    private val exportViewModel: ExportWaypointsViewModel by viewModels()
    private val mainViewModel: MainViewModel by activityViewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        exportViewModel.getProgress().observe(viewLifecycleOwner) { progress ->
            progressBar.progress = progress
            // A value of 42 shows as "42 %".
            progressText.text = "${progress} %"
        }

        // The event fires only when the export reports error code 0; a failed export is reported
        // below.
        exportViewModel.getExportCompleted().observe(viewLifecycleOwner) {
            mainViewModel.showMessage(getString(R.string.export_completed))

            analyticsManager.logWaypointsExported()

            dialog?.dismiss()
        }

        exportViewModel.getExportFailed().observe(viewLifecycleOwner) {
            mainViewModel.showMessage(getString(R.string.export_failed))
            dialog?.dismiss()
        }

        // start export
        exportViewModel.startExport(requireArguments().getString("outputFile") ?: "waypoints.gpx")
    }

    companion object {
        fun newInstance(fileName: String): ExportWaypointsProgressFragment {
            return ExportWaypointsProgressFragment().apply {
                arguments = Bundle().apply {
                    putString("outputFile", fileName)
                }
            }
        }
    }
}
