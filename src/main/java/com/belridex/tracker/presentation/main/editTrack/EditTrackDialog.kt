/*
 * Shows an edit dialog for one stored track: it loads the track by the id in the fragment
 * arguments, fills the title and description fields, and on confirmation writes the edited text
 * back through the repository, then dismisses itself. The loaded track is kept in a field that the
 * load callback sets and onConfirm changes. dialogView must be inflated before populateFields
 * runs, since the callback writes into it. Typed text survives re-creation through the saved-state
 * bundle, which takes precedence over the stored values.
 */
package com.belridex.tracker.presentation.main.editTrack

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import com.belridex.tracker.AppDatabase
import com.belridex.tracker.AppPreferences
import com.belridex.tracker.R
import com.belridex.tracker.R.id as ViewIds
import com.belridex.tracker.app.room.Track
import com.belridex.tracker.data.format.Validators
import com.belridex.tracker.recorder.ScheduledTrackRecorder
import com.belridex.tracker.recorder.ManualTrackRecorder
import com.belridex.tracker.data.repository.TrackRepository
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.textfield.TextInputEditText
import javax.inject.Inject

class EditTrackDialog : ProfileFragmentBase() {

    private lateinit var track: Track

    private lateinit var dialogView: View

    @Inject
    lateinit var trackRepository: TrackRepository

    @Inject
    lateinit var appDatabase: AppDatabase

    @Inject
    lateinit var appSettings: AppPreferences

    @Inject
    lateinit var trackRecorder: ManualTrackRecorder

    @Inject
    lateinit var scheduledTrackRecorder: ScheduledTrackRecorder

    override fun onSaveInstanceState(outState: Bundle) {
        // The keys "title" and "descr" must match those read back in populateFields; both fields
        // are saved as plain strings, empty text included.
        outState.putString("title", dialogView.findViewById<TextInputEditText>(ViewIds.trackTitle).text.toString())
        outState.putString("descr", dialogView.findViewById<TextInputEditText>(ViewIds.trackDescription).text.toString())
        super.onSaveInstanceState(outState)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        val builder = MaterialAlertDialogBuilder(requireContext(), R.style.BelridexDialogTheme)
            .setTitle(getString(R.string.edit_track))
            .setPositiveButton(R.string.ok, NoOpClickListener)
            .setNegativeButton(R.string.cancel, DialogDismissListener)

        val inflater: LayoutInflater = requireActivity().layoutInflater
        dialogView = inflater.inflate(R.layout.fragment_edit_track, null, false)

        populateFields(savedInstanceState)

        builder.setView(dialogView)

        return builder.create()
    }


    override fun onConfirm() {

        track.title = dialogView.findViewById<TextInputEditText>(ViewIds.trackTitle).text.toString()
        track.descr = dialogView.findViewById<TextInputEditText>(ViewIds.trackDescription).text.toString()
        // The recording flag is cleared only when neither the manual nor the scheduled recorder is
        // active; if either is running, the flag is left as loaded.
        if (!trackRecorder.isTracking && !scheduledTrackRecorder.isRunning) {
            track.recording = 0
        }
        // The dialog closes only once the repository invokes the save callback.
        trackRepository.saveTrack(track) {
            dismiss()
        }

    }

    override fun isInputValid(): Boolean {
        // Only the title field is checked, against the required-field message; the description may
        // be empty.
        return Validators.validate(
            dialogView.findViewById(ViewIds.trackTitle),
            getString(R.string.validator_required_field)
        )
    }

    fun populateFields(savedInstanceState: Bundle?) {
        // A missing "track_id" argument falls back to 0, which is passed to loadTrack unchanged.
        val trackId = requireArguments().getLong("track_id", 0)

        trackRepository.loadTrack(trackId) { result ->
            track = result
            // With saved state, for example after rotation, the user's unsaved edits replace the
            // stored title and description that were just loaded.
            if (savedInstanceState != null) {
                dialogView.findViewById<TextInputEditText>(ViewIds.trackTitle).setText(savedInstanceState.getString("title"))
                dialogView.findViewById<TextInputEditText>(ViewIds.trackDescription).setText(savedInstanceState.getString("descr"))
            } else {
                dialogView.findViewById<TextInputEditText>(ViewIds.trackTitle).setText(result.title)
                dialogView.findViewById<TextInputEditText>(ViewIds.trackDescription).setText(result.descr)
            }
        }
    }

    private object NoOpClickListener : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface?, which: Int) {

        }
    }

    private object DialogDismissListener : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface, which: Int) {
            dialog.dismiss()
        }
    }

}
