/*
 * Lets the user pick one .gpx file from the tracks subfolder of the app folder and hand it off for
 * import. onCreateDialog fills fileNames, which both the single-choice list and the
 * positive-button handler set in onStart read; list taps set selectedFile. Confirming a selection
 * builds the full path, shows GpxImportDialogFragment on the parent fragment manager and dismisses
 * this dialog.
 */
package com.belridex.tracker.presentation.main.trackstab.lists.imprt

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.activityViewModels
import com.belridex.tracker.AppConfig
import com.belridex.tracker.R
import com.belridex.tracker.imprt.GpxTrackImporter
import com.belridex.tracker.data.repository.TrackRepository
import com.belridex.tracker.telemetry.AnalyticsLogger
import com.belridex.tracker.presentation.main.MainViewModel
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import java.io.File
import javax.inject.Inject

class TrackImportDialogFragment : ImportListFragmentBase() {

    private val viewModel: MainViewModel by activityViewModels()

    @Inject
    lateinit var appConfig: AppConfig

    @Inject
    lateinit var analyticsManager: AnalyticsLogger

    @Inject
    lateinit var dataStore: TrackRepository

    @Inject
    lateinit var dataManager: GpxTrackImporter

    private var fileNames = arrayOf<String>()

    private var selectedFile: String? = null

    private fun importTrack(fileName: String) {

        // The path must match the folder listed in onCreateDialog: appFolder "/x" with "a.gpx"
        // gives "/x/tracks/a.gpx".
        val path = appConfig.appFolder() + "/" + "tracks" + "/" + fileName

        GpxImportDialogFragment.fromFileName(path)
            .show(parentFragmentManager, "import_track_progress_dialog");

        dismiss()

    }

    override fun onStart() {
        super.onStart()

        // The cast relies on MaterialAlertDialogBuilder.create returning an AlertDialog; its
        // buttons can only be fetched once the dialog is shown, hence onStart.
        val d = dialog as AlertDialog
        val positiveButton = d.getButton(Dialog.BUTTON_POSITIVE)
        positiveButton.setOnClickListener {
            // With no files, OK just closes; with files but no choice, it shows a hint and the
            // dialog stays open.
            if (fileNames.isEmpty()){
                dismiss()
            } else if (selectedFile == null) {
                val message = getString(R.string.select_file_to_import)
                viewModel.showMessage(message)
            } else {
                selectedFile?.let { importTrack(it) }
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        val folder = File(appConfig.appFolder() + "/" + "tracks")
        // list() returns null when the folder is missing or not a directory, which leaves
        // fileNames empty.
        if (folder.list() != null) {
            fileNames = folder.list()
                .filter { it.endsWith(".gpx") }
                .toTypedArray()
        }

        val builder = MaterialAlertDialogBuilder(requireContext(), R.style.BelridexDialogTheme)

        builder
            .setTitle(R.string.select_file)
            .setCancelable(true)
            .setPositiveButton(R.string.ok) { _, _ ->
                // the actual click handling is set in onStart so the dialog stays open without a selection
            }
        if (fileNames.isNotEmpty()){
            // -1 means no item starts checked, so selectedFile stays null until the user taps one.
            builder.setSingleChoiceItems(fileNames, -1) { _, which ->
                selectedFile = fileNames[which]
            }
        } else {
            builder.setMessage(R.string.source_folder_empty)
        }

        return builder.create()

    }

}
