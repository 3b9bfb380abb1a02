/*
 * Lets the user pick a .db file from the backup folder under AppConfig's storage path and restores
 * the database from it. onCreateDialog lists the files and builds a single-choice dialog. onResume
 * then replaces the OK button's handler, so a tap without a selection keeps the dialog open. The
 * disposable returned by restoreFromBackup is held until onDestroy disposes it.
 */
package com.belridex.tracker.injection.presenters

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.activityViewModels
import com.belridex.tracker.AppConfig
import com.belridex.tracker.AppDatabase
import com.belridex.tracker.R
import com.belridex.tracker.telemetry.AnalyticsLogger
import com.belridex.tracker.presentation.main.MainViewModel
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import io.reactivex.disposables.CompositeDisposable
import java.io.File

class BackupDialogFragment : ConfigurableComponentFragment() {

    lateinit var appDatabase: AppDatabase
    lateinit var analyticsManager: AnalyticsLogger
    lateinit var appConfig: AppConfig

    /**
     * Stays null until an entry is tapped, and an OK tap while it is null does nothing.
     */
    private var selectedBackup: String? = null

    private val viewModel: MainViewModel by activityViewModels()

    private var backupFiles: Array<String> = arrayOf()

    private val disposables = CompositeDisposable()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val backupPath = "${appConfig.getStoragePath()}/backup/"

        // list() returns null when the folder is missing or unreadable; backupFiles then keeps its
        // empty default, and the empty-folder message is shown.
        val fileNames = File(backupPath).list()

        fileNames?.let {
            backupFiles = fileNames.filter { it.endsWith(".db") }.toTypedArray()
        }

        // build dialog
        val dialogBuilder: MaterialAlertDialogBuilder =
            MaterialAlertDialogBuilder(requireContext(), R.style.BelridexDialogTheme)
                .setTitle(R.string.select_file)
                .setCancelable(true)
                .setNegativeButton(R.string.cancel) { _, _ -> dismiss() }
                .setPositiveButton(R.string.ok, NoOpListener)

        if (backupFiles.isNotEmpty()) {
            // Passing -1 starts the list with no entry checked.
            dialogBuilder.setSingleChoiceItems(backupFiles, -1) { _, which ->
                selectedBackup = backupFiles[which]
            }
        } else {
            dialogBuilder.setMessage(R.string.source_folder_empty)
        }

        return dialogBuilder.create()
    }

    /**
     * The positive button is only created when it has a listener; its real handler is attached in
     * onResume.
     */
    private object NoOpListener : DialogInterface.OnClickListener {
        override fun onClick(
            dialogInterface: DialogInterface,
            i: Int
        ) {
        }
    }

    /**
     * Setting the listener on the shown button replaces AlertDialog's default handling, which
     * would dismiss the dialog after any click.
     */
    override fun onResume() {
        super.onResume()

        (dialog as AlertDialog)
            .getButton(AlertDialog.BUTTON_POSITIVE)
            .setOnClickListener {
                if (backupFiles.isEmpty()) {
                    dismiss()
                } else {
                    selectedBackup?.let { backupName ->
                        startRestore(backupName)
                    }
                }
            }
    }

    override fun onDestroy() {
        disposables.dispose()
        super.onDestroy()
    }

    private fun startRestore(fileName: String) {
        disposables.add(
            appDatabase.restoreFromBackup(
                fileName,
                {
                    viewModel.showMessage(getString(R.string.restore_completed))
                    analyticsManager.logDatabaseRestored()
                    dismiss()
                },
                {
                    // The error message is passed 2000L as an extra argument, while the success
                    // message uses the default.
                    viewModel.showMessage(getString(R.string.restore_error), 2000L)
                    dismiss()
                }
            )
        )
    }
}
