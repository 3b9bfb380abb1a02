/*
 * Runs the import of a single GPX track and shows its progress. The factory methods store either a
 * file path or a content URI string in the arguments, and onViewCreated reads them back to start
 * the import on a view model scoped to this fragment. That view model's four LiveData events drive
 * the UI: messages append timestamped lines to a scrolling log, progress updates a percent label,
 * and success or failure posts a message through the activity-scoped MainViewModel and then
 * dismisses the dialog.
 */
package com.belridex.tracker.presentation.main.trackstab.lists.imprt

import android.net.Uri
import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.view.View
import android.widget.TextView
import androidx.core.net.toUri
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.belridex.tracker.R
import com.belridex.tracker.R.id as ViewIds
import com.belridex.tracker.data.format.UnitFormatter
import com.belridex.tracker.telemetry.AnalyticsLogger
import com.belridex.tracker.presentation.main.MainViewModel
import java.io.File
import javax.inject.Inject

class GpxImportDialogFragment : ImportListDialogFragmentBase() {
    
    private val mainViewModel: MainViewModel by activityViewModels()

    private val gpxViewModel: ImportGpxTrackViewModel by viewModels()

    @Inject
    lateinit var formatter: UnitFormatter

    @Inject
    lateinit var analyticsManager: AnalyticsLogger

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Without a scrolling movement method, log lines beyond the TextView's height could not be
        // scrolled into view.
        requireView().findViewById<TextView>(ViewIds.progressLog).movementMethod = ScrollingMovementMethod()

        gpxViewModel.successEvent.observe(viewLifecycleOwner) {
            mainViewModel.showMessage(getString(R.string.import_completed))
            // Setting the shared events LiveData notifies other observers of MainViewModel that an
            // import has finished.
            mainViewModel.events.value = Unit

            analyticsManager.logTrackGpxImported()

            dialog?.dismiss()
        }

        gpxViewModel.failureEvent.observe(viewLifecycleOwner) {
            mainViewModel.showMessage(getString(R.string.gpx_import_error))

            dialog?.dismiss()
        }

        gpxViewModel.messageEvent.observe(viewLifecycleOwner) {

            // Each message adds one line of the form "<formatted time> <message>"; for example, a
            // second message is appended after the first line, so the log keeps arrival order.
            val time = formatter.formatTimeMillis(System.currentTimeMillis())
            val logTextView = requireView().findViewById<TextView>(ViewIds.progressLog)
            logTextView.text = if (logTextView.text.isEmpty()) "$time $it\n" else logTextView.text.toString() + "$time $it\n"

        }

        gpxViewModel.progressEvent.observe(viewLifecycleOwner) { percent ->
            requireView().findViewById<TextView>(ViewIds.progressText).text = percent.toString() + " %"
        }

        // The file path is checked first, so if both keys were present only the file would be
        // imported; the return skips the URI branch and the final exception.
        arguments?.getString("file_name")?.let {
            val file = File(it)
            gpxViewModel.startImport(file)
            return
        }

        arguments?.getString("content_uri")?.let {

            // The stored URI string is turned back into a Uri and opened through the
            // ContentResolver, and the resulting stream is handed to the view model instead of a
            // File.
            val inputStream = requireContext().contentResolver.openInputStream(it.toUri())

            inputStream?.let { stream ->
                gpxViewModel.startImport(stream)
            }

            return
        }

        // neither a file name nor a content uri was passed
        throw IllegalArgumentException()

    }

    /**
     * Each factory sets exactly one argument key, which onViewCreated needs to find or it throws.
     */
    companion object Factory {

        fun fromUri(uri: Uri): GpxImportDialogFragment {

            val fragment = GpxImportDialogFragment()

            fragment.arguments = Bundle().apply {
                putString("content_uri", uri.toString())
            }

            return fragment
        }


        fun fromFileName(fileName: String): GpxImportDialogFragment {

            val fragment = GpxImportDialogFragment()

            fragment.arguments = Bundle().apply {
                putString("file_name", fileName)
            }

            return fragment
        }
    }


}
