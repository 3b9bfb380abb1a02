/*
 * Shows a dialog that adds a new waypoint from a location or edits a stored one. The factory
 * methods choose the mode: a waypoint_id argument means editing, while latitude, longitude,
 * elevation and accuracy arguments seed a new waypoint. onCreateDialog binds the form to
 * WaypointViewModel, wires per-field validation and then fills the fields through restoreState.
 * For new waypoints it may reverse-geocode the location on an IO thread and put the address into
 * the description. On a successful save it notifies a parent fragment that implements
 * WaypointSavedListener and dismisses itself.
 */
package com.belridex.tracker.presentation.main.waypointstab.editwaypoint

import android.app.Dialog
import android.content.Context
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.os.Bundle
import androidx.fragment.app.viewModels
import com.belridex.tracker.AppPreferences
import com.belridex.tracker.R
import com.belridex.tracker.app.room.Waypoint
import com.belridex.tracker.telemetry.CrashReporter
import com.belridex.tracker.data.ui.KeyboardUtils
import com.belridex.tracker.databinding.DialogWaypointBinding
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.util.Locale
import javax.inject.Inject

class EditWaypointDialogFragment : WaypointEditBaseFragment() {

    /**
     * Set in onCreateDialog and cleared in onDestroyView, so it is non-null only between those
     * calls.
     */
    private var binding: DialogWaypointBinding? = null

    @Inject
    lateinit var appSettings: AppPreferences

    @Inject
    lateinit var crashReportManager: CrashReporter

    /**
     * Stays null unless the parent fragment implements the interface, in which case saves still
     * happen but nobody is notified.
     */
    private var listener: WaypointSavedListener? = null
    fun getListener(): WaypointSavedListener? = listener

    private val viewModel: WaypointViewModel by viewModels()

    /**
     * Holds the geocoding subscriptions and is disposed in onDestroy, so a late address result is
     * never delivered to a destroyed fragment.
     */
    private val disposables = CompositeDisposable()

    interface WaypointSavedListener {
        fun onWaypointSaved(newWaypoint: Waypoint)
    }

    companion object {
        fun newInstanceById(waypointId: Long): EditWaypointDialogFragment {
            val fragment = EditWaypointDialogFragment()
            val args = Bundle()
            // A non-zero id here makes the view model's isEditing true.
            args.putLong("waypoint_id", waypointId)
            fragment.arguments = args
            return fragment
        }

        fun newInstanceByLocation(location: Location): EditWaypointDialogFragment {
            val fragment = EditWaypointDialogFragment()
            // No waypoint_id is stored, so it reads back as 0 and the dialog treats the waypoint
            // as new.
            val args = Bundle()
            args.putDouble("lat", location.latitude)
            args.putDouble("lng", location.longitude)
            args.putDouble("elevation", location.altitude)
            args.putFloat("accuracy", location.accuracy)

            fragment.arguments = args
            return fragment
        }
    }

    override fun onDestroy() {
        disposables.dispose()
        super.onDestroy()
    }

    override fun onDestroyView() {
        // Data Binding (avoid memory leaks)
        binding!!.lifecycleOwner = null
        binding!!.viewModel = null
        binding = null
        super.onDestroyView()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        if (parentFragment is WaypointSavedListener) {
            listener = parentFragment as WaypointSavedListener
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        binding = DialogWaypointBinding.inflate(requireActivity().layoutInflater, null, false)

        binding!!.lifecycleOwner = this

        // A missing argument or missing key gives 0, which the view model treats as a new
        // waypoint.
        viewModel.waypointId = arguments?.getLong("waypoint_id") ?: 0L

        binding!!.viewModel = viewModel

        // Each field change re-runs that field's validator, so its error text updates as the user
        // types.
        observeFields()

        val builder = MaterialAlertDialogBuilder(requireActivity(), R.style.BelridexDialogTheme)
            .setTitle(
                if (viewModel.isEditing) {
                    R.string.edit_waypoint
                } else {
                    R.string.add_waypoint
                }
            )
            .setView(binding!!.root)
            .setPositiveButton(R.string.ok) { _, _ -> }
            .setNegativeButton(R.string.cancel) { dialog, _ -> dialog.dismiss() }

        val dialog = builder.create()

        // Runs after the binding is set, so the values loaded or restored here appear in the form.
        restoreState(savedInstanceState)

        return dialog
    }

    override fun onConfirm() {
        // The callback runs only when the repository reports the save as inserted.
        viewModel.save {
            listener?.onWaypointSaved(it)
            dismiss()
        }
    }

    override fun isInputValid(): Boolean {
        // validateAll first marks the form valid, and then any failing field clears that flag.
        viewModel.validateAll()
        return viewModel.isValid
    }

    // Initializing or restoring state
    private fun restoreState(savedInstanceState: Bundle?) {
        // On first creation an edit loads the stored waypoint and an add fills the fields from the
        // location arguments; after recreation the saved-state fields are already restored.
        if (savedInstanceState == null) {
            if (viewModel.isEditing) {
                viewModel.loadWaypoint()
            } else {
                arguments?.let {
                    viewModel.initFromArguments(it)
                }

                requestAddress()
            }
            return
        }

        // A new waypoint whose description is still empty after recreation retries the address
        // lookup.
        if (viewModel.isNew) {
            if (viewModel.description.value.isNullOrEmpty()) {
                requestAddress()
            }
        }
    }

    private fun requestAddress() {
        // The lookup is skipped when offline or when the default-description preference is off.
        if (!KeyboardUtils.isNetworkAvailable(requireContext())) {
            return
        }

        if (!appSettings.isWaypointDefaultDescription) {
            return
        }

        subscribeAddress { fullAddress ->
            viewModel.description.value = fullAddress
        }
    }

    private fun observeFields() {
        // Observers are tied to the fragment's lifecycle, not the dialog's view.
        viewModel.title.observe(this) {
            viewModel.validateTitle()
        }

        viewModel.latitude.observe(this) {
            viewModel.validateLatitude()
        }

        viewModel.longitude.observe(this) {
            viewModel.validateLongitude()
        }

        viewModel.elevation.observe(this) {
            viewModel.validateElevation()
        }
    }

    /**
     * Blocking Geocoder call made on the IO scheduler; it asks for at most one result and joins
     * its address lines with ", ", so lines "A" and "B" give "A, B", and it returns an empty
     * string when nothing is found.
     */
    private fun reverseGeocode(): String {
        var fullAddress = ""

        val geocoder = Geocoder(context, Locale.getDefault())

        val addresses: List<Address>? = geocoder.getFromLocation(
            arguments?.getDouble("lat")!!,
            arguments?.getDouble("lng")!!,
            1
        )

        if (addresses != null && addresses.isNotEmpty()) {
            val address = addresses[0]
            val maxAddressLineIndex = address.maxAddressLineIndex
            for (i in 0..maxAddressLineIndex) {
                fullAddress += address.getAddressLine(i)
                if (i < maxAddressLineIndex) {
                    fullAddress += ", "
                }
            }
        }

        return fullAddress
    }

    private fun subscribeAddress(callback: (String) -> Unit) {
        // Emits one address and never completes; an exception thrown by the geocoder goes to the
        // error handler and is sent to the crash reporter.
        val disposable = Observable.create { emitter: ObservableEmitter<String> ->
            val fullAddress: String = reverseGeocode()
            emitter.onNext(fullAddress)
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    callback(it)
                },
                {
                    crashReportManager.recordException(it)
                }
            )

        disposables.add(disposable)
    }
}
