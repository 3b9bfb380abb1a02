/*
 * Shows a dialog for starting scheduled track recording, with two spinners: how often a location
 * is requested and when recording stops. On creation it fills the fragment-scoped
 * ScheduleViewModel with headers, the stored selections from AppPreferences and option lists from
 * array resources, then attaches it to the data binding. Pressing start writes both selections
 * back to preferences before the scheduler is started; cancel only dismisses.
 */
package com.belridex.tracker.presentation.main.scheduler

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import com.belridex.tracker.AppPreferences
import com.belridex.tracker.R
import com.belridex.tracker.recorder.ScheduledTrackRecorder
import com.belridex.tracker.resource.ResourceProvider
import com.belridex.tracker.telemetry.AnalyticsLogger
import com.belridex.tracker.databinding.ModelBinding
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import javax.inject.Inject

class TrackScheduleDialog : MapFragmentBase() {

    @Inject
    lateinit var scheduledTrackRecorder: ScheduledTrackRecorder

    @Inject
    lateinit var appSettings: AppPreferences

    @Inject
    lateinit var resourceProvider: ResourceProvider

    @Inject
    lateinit var analyticsManager: AnalyticsLogger

    private var binding: ModelBinding? = null
    /**
     * Throws if read while binding is null, that is before onCreateDialog or after onDestroyView.
     */
    private val getBinding: ModelBinding get() = binding!!

    //viewModel to be connected to spinners
    private val viewModel: ScheduleViewModel by viewModels()

    private fun saveSettings() {
        // A null selection falls back to "10" for the interval and "1" for stop-after, so
        // preferences always receive a non-null string.
        val interval = viewModel.requestInterval.selectedKey.value ?: "10"
        appSettings.wptRequestInterval = interval

        val stopAfter = viewModel.stopAfter.selectedKey.value ?: "1"
        appSettings.wptStopRecordingAfter = stopAfter
    }

    override fun onDestroyView() {
        // The binding drops its lifecycle owner and model before the reference is cleared, so it
        // holds neither this fragment nor the view model once the view is gone.
        getBinding.lifecycleOwner = null
        getBinding.model = null
        binding = null
        super.onDestroyView()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.dialog_launch_scheduler, null, false
        )

        val alert = MaterialAlertDialogBuilder(requireContext(), R.style.BelridexDialogTheme)
            .setTitle(R.string.scheduled_track_recording_title)
            .setView(getBinding.root)
            .setPositiveButton(R.string.start) { _, _ ->
                saveSettings()
                scheduledTrackRecorder.startScheduler()
            }
            .setNegativeButton(R.string.cancel, DialogDismissListener)
            .create()

        //request location interval every ...
        viewModel.requestInterval.header.value =
            resourceProvider.getString(R.string.scheduled_track_request_location_every)
        // Each call to onCreateDialog resets the selection from preferences, so a choice not yet
        // confirmed with start is replaced by the stored one.
        viewModel.requestInterval.selectedKey.value = appSettings.wptRequestInterval
        viewModel.requestInterval.loadOptions(
            resourceProvider,
            R.array.wpt_request_interval_values, R.array.wpt_request_interval_labels
        )

        //stop recording after ...
        viewModel.stopAfter.header.value =
            resourceProvider.getString(R.string.wpt_stop_recording_after_title)
        viewModel.stopAfter.selectedKey.value = appSettings.wptStopRecordingAfter
        viewModel.stopAfter.loadOptions(
            resourceProvider,
            R.array.wpt_stop_recording_after_values, R.array.wpt_stop_recording_after_labels
        )

        // The model is bound only after both spinners are filled, and setting the fragment as
        // lifecycle owner lets the layout observe their values.
        getBinding.model = viewModel
        getBinding.lifecycleOwner = this

        return alert

    }

    private object DialogDismissListener : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface, which: Int) {
            dialog.dismiss()
        }
    }

}
