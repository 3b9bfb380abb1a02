/*
 * Links the home screen to the device sensors and to two track recorders, manual and scheduled.
 * Between onResume and onPause it is a listener on both recorders, the orientation tracker and the
 * location tracker. Location fixes go to both the activity-wide MainViewModel and the fragment's
 * HomeViewModel, and heading goes to the compass. Recorder callbacks set tracking flags and swap
 * button icons straight on the binding. Menu picks and button events pass through HomeViewModel as
 * events, which observeViewModel turns into messages, dialogs or HomeHostNavigator calls. The
 * binding exists only between onCreateView and onDestroyView, so any callback that touches it must
 * arrive while the view is alive.
 */
package com.belridex.tracker.presentation.main.hometab.start

import android.Manifest
import android.app.Dialog
import android.content.Context
import android.location.Location
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.RelativeLayout
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.belridex.tracker.AppDatabase
import com.belridex.tracker.AppPreferences
import com.belridex.tracker.DialogNavigator
import com.belridex.tracker.R
import com.belridex.tracker.app.room.Track
import com.belridex.tracker.app.service.LocationTracker
import com.belridex.tracker.app.service.OrientationTracker
import com.belridex.tracker.core.base.navigation.BackHandler
import com.belridex.tracker.data.format.UnitFormatter
import com.belridex.tracker.recorder.ScheduledTrackRecorder
import com.belridex.tracker.recorder.TrackIdStore
import com.belridex.tracker.recorder.ManualTrackRecorder
import com.belridex.tracker.data.ui.getDeviceRotation
import com.belridex.tracker.data.ui.setupToolbar
import com.belridex.tracker.databinding.HomeFragmentBinding
import com.belridex.tracker.presentation.main.MainViewModel
import com.belridex.tracker.presentation.main.home.HomeHostNavigator
import com.belridex.tracker.presentation.main.dialog.feedback.FeedbackDialogFragment
import com.google.android.material.appbar.MaterialToolbar
import com.tbruyelle.rxpermissions2.RxPermissions
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import javax.inject.Inject

/**
 * Home tab screen. It feeds location, heading and recorder state into HomeViewModel and shows its
 * events as messages, dialogs or navigation. The parent fragment must implement
 * HomeHostNavigator.
 */
class HomeFragment : HomeBaseFragment(),
    OrientationTracker.OrientationListener,
    LocationTracker.LocationTrackerListener,
    ManualTrackRecorder.Listener,
    ScheduledTrackRecorder.TrackListener,
    BackHandler {

    /**
     * Error path for the permission request in the backup flow. It only logs the throwable, so the
     * user sees no message when that request errors.
     */
    private object PermissionErrorHandler : Consumer<Throwable> {
        override fun accept(t: Throwable) {
            Log.d("TAG", "Error getting permission $t")
        }
    }

    /**
     * Read by the navigation event observers. Until onAttach assigns it, any access throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var navigation: HomeHostNavigator

    @Inject
    lateinit var appNavigator: DialogNavigator

    @Inject
    lateinit var locationService: LocationTracker

    @Inject
    lateinit var orientationService: OrientationTracker

    @Inject
    lateinit var trackRecorder: ManualTrackRecorder

    @Inject
    lateinit var scheduledTrackRecorder: ScheduledTrackRecorder

    /**
     * Holds the id of a track left by an earlier recording. resumeInterruptedTrack checks it to
     * decide whether to offer a resume.
     */
    @Inject
    lateinit var trackRecorderSession: TrackIdStore

    @Inject
    lateinit var appDatabase: AppDatabase

    @Inject
    lateinit var appSettings: AppPreferences

    @Inject
    lateinit var formatter: UnitFormatter

    /**
     * Non-null only from onCreateView to onDestroyView. It is read through getBinding, whose !!
     * throws a NullPointerException outside that span.
     */
    private var binding: HomeFragmentBinding? = null

    private lateinit var rxPermissions: RxPermissions

    /**
     * Collects backup subscriptions. onDestroyView clears it, which disposes them, so a backup
     * finishing later does not call back into a destroyed view.
     */
    private val disposables = CompositeDisposable()

    /**
     * Activity-scoped, so the location and messages set here live as long as the activity, not
     * this fragment.
     */
    private val mainViewModel: MainViewModel by activityViewModels()

    /**
     * Fragment-scoped, so its state survives view recreation but ends with the fragment.
     */
    private val homeViewModel by viewModels<HomeViewModel>()

    private fun getBinding(): HomeFragmentBinding {
        return binding!!
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Clears any location left in the shared model, so it holds nothing until this fragment's
        // listeners deliver a fix.
        mainViewModel.location.value = null
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.main_menu, menu)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = HomeFragmentBinding.inflate(inflater, container, false)
        return getBinding().root
    }

    override fun onDestroyView() {
        // Detaches lifecycle owner and model before the binding is dropped, so binding expressions
        // stop observing LiveData for the old view.
        getBinding().lifecycleOwner = null
        getBinding().viewModel = null
        binding = null
        disposables.clear()
        super.onDestroyView()
    }

    /**
     * Most entries only raise an event in homeViewModel, and the observers in observeViewModel do
     * the work. Feedback is shown directly, and unknown ids go to the base class.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.aboutMenuItem -> homeViewModel.showAbout()
            R.id.backupMenuItem -> homeViewModel.requestBackup()
            R.id.compassMenuItem -> homeViewModel.showCompass()
            R.id.feedbackMenuItem -> {
                FeedbackDialogFragment().show(parentFragmentManager, "Feedback")
            }
            R.id.quickHelpMenuItem -> homeViewModel.showQuickHelp()
            R.id.restoreMenuItem -> homeViewModel.showRestore()
            R.id.settingsMenuItem -> homeViewModel.showSettings()
            else -> return super.onOptionsItemSelected(item)
        }
        // Reached only for ids handled above, marking the item as consumed.
        return true
    }

    override fun onPause() {
        super.onPause()
        // Undoes each registration made in onResume, so no recorder, sensor or location callback
        // reaches this fragment while paused.
        scheduledTrackRecorder.unregisterListener(this)
        trackRecorder.unregisterListener(this)
        orientationService.stopListening(this)
        locationService.removeListener(this)
    }

    /**
     * Hides the feedback entry every time the menu is prepared, even though onOptionsItemSelected
     * still has a branch for it.
     */
    override fun onPrepareOptionsMenu(menu: Menu) {
        val item = menu.findItem(R.id.feedbackMenuItem)
        item?.isVisible = false
        super.onPrepareOptionsMenu(menu)
    }

    override fun onResume() {
        super.onResume()
        // Signal state is reset before the listeners are added, so any recorder callback that
        // follows works from a cleared state.
        refreshHomeModel()
        scheduledTrackRecorder.registerListener(this)
        trackRecorder.registerListener(this)
        orientationService.startListening(this)
        locationService.addListener(this)
    }

    /**
     * Called for each new fix. It publishes the fix to the shared model, stops the status-dot
     * animation, then updates position and sun times from it, in that order.
     */
    override fun onLocationChanged(location: Location) {
        mainViewModel.location.value = location
        showLocationWaiting()
        homeViewModel.updateLocation(location)
        homeViewModel.updateSunTimes()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val toolbar: MaterialToolbar = getBinding().toolbar
        setupToolbar(toolbar, upAsHome = false)

        // Observers are tied to viewLifecycleOwner, so they are added again for each new view and
        // removed with it.
        observeViewModel()

        // Assigned before the view lifecycle reaches STARTED, which is when the observers
        // registered above first receive values. The backupEvent observer reads this
        // field.
        rxPermissions = RxPermissions(requireActivity())

        // Lets the layout's binding expressions observe LiveData exposed by homeViewModel.
        getBinding().lifecycleOwner = this

        // Read once per view creation, so the model keeps this rotation until the view is created
        // again.
        homeViewModel.setDisplayRotation(requireActivity().getDeviceRotation())

        getBinding().viewModel = homeViewModel

        // Called last, after the observers, lifecycle owner and model are attached to the binding.
        resumeInterruptedTrack()
    }

    /**
     * Manual recorder state callback. While tracking, it forces tracking, hasSignal and recording
     * to true and picks the pause or resume icon from isPaused. When not tracking, it clears
     * tracking and recording but leaves hasSignal unchanged. It always ends by refreshing
     * keep-screen-on, which depends on tracking.
     */
    override fun onStateChanged() {
        if (trackRecorder.isTracking) {
            homeViewModel.tracking.value = true
            homeViewModel.getHasSignal().value = true
            homeViewModel.getRecording().value = true
            getBinding().recordButton.setImageResource(R.drawable.ic_button_stop_recording)
            if (trackRecorder.isPaused()) {
                getBinding().pauseButton.setImageResource(R.drawable.ic_button_resume_recording)
            } else {
                getBinding().pauseButton.setImageResource(R.drawable.ic_button_pause_recording)
            }
        } else {
            homeViewModel.tracking.value = false
            homeViewModel.getRecording().value = false
            getBinding().recordButton.setImageResource(R.drawable.ic_button_start_recording)
            getBinding().pauseButton.setImageResource(R.drawable.ic_button_pause_recording)
        }
        updateKeepScreenOn()
    }

    /**
     * Only azimuth is forwarded; pitch and roll are ignored.
     */
    override fun onOrientationChanged(azimuth: Float, pitch: Float, roll: Float) {
        homeViewModel.updateCompass(azimuth)
    }

    /**
     * Scheduled-recorder callback. The stop button shows the timer-off icon while the scheduler
     * runs and the timer-on icon otherwise.
     */
    override fun onUpdate() {
        if (scheduledTrackRecorder.isRunning) {
            getBinding().stopButton.setImageResource(R.drawable.ic_button_timer_off)
        } else {
            getBinding().stopButton.setImageResource(R.drawable.ic_button_timer_on)
        }
    }

    /**
     * Unlike onLocationChanged, a last-known fix marks the location as found and starts the
     * show_hide_anim animation on the status dot.
     */
    override fun onLastLocation(location: Location) {
        mainViewModel.location.value = location
        showLocationFound()
        homeViewModel.updateLocation(location)
        homeViewModel.updateSunTimes()
    }

    /**
     * Never consumes the back press; returning false leaves it to the caller.
     */
    override fun handleBackPress(): Boolean {
        return false
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Only the parent fragment is checked as a host. With any other parent, navigation stays
        // unset.
        if (parentFragment is HomeHostNavigator) {
            navigation = parentFragment as HomeHostNavigator
        }

        // Needed for onCreateOptionsMenu and onOptionsItemSelected to be called.
        setHasOptionsMenu(true)
    }

    private fun backupDatabase() {
        // Backup is refused while a manual recording is tracking, and the user is told to stop and
        // try again.
        if (trackRecorder.isTracking) {
            mainViewModel.showMessage(getString(R.string.stop_track_recording_and_try_again))
            return
        }

        // The success callback's argument fills backup_completed, shown with a duration argument
        // of 3000; the error callback shows backup_error. The returned disposable is kept so
        // onDestroyView can dispose it.
        val disposable = appDatabase.backup(
            {
                mainViewModel.showMessage(
                    getString(
                        R.string.backup_completed,
                        it
                    ), 3000
                )
                analyticsManager.logDatabaseBackedUp()
            },
            { mainViewModel.showMessage(getString(R.string.backup_error)) }
        )

        disposables.add(disposable)
    }

    /**
     * Offers to resume a track left by an earlier recording. It does nothing if a manual recording
     * is already tracking or the session store has no track.
     */
    private fun resumeInterruptedTrack() {
        if (trackRecorder.isTracking) {
            return
        }

        if (!trackRecorderSession.hasTrack()) {
            return
        }

        // The callback receives the track loaded for the stored id. A null distance is formatted
        // as 0.0, and both values fill the resume_interrupted_track message.
        homeViewModel.observeTrack(trackRecorderSession.trackId) { track: Track ->
            val distance: String = formatter.formatDistanceWithUnit(track.distance ?: 0.0f)
            val startTime: String = formatter.formatDateTime(track.startTime)

            val builder = com.google.android.material.dialog.MaterialAlertDialogBuilder(requireContext(), R.style.BelridexDialogTheme).apply {
                // Non-cancelable, so back or an outside tap cannot dismiss it. Yes calls
                // restoreRecording and No calls reset.
                setCancelable(false)
                setTitle(R.string.interrupted_track)
                setMessage(requireContext().getString(R.string.resume_interrupted_track, distance, startTime))
                setPositiveButton(R.string.yes) { _, _ ->
                    trackRecorder.restoreRecording()
                }
                setNegativeButton(R.string.no) { _, _ ->
                    trackRecorder.reset()
                }
            }

            val dialog: Dialog = builder.create()

            dialog.show()
        }

    }

    /**
     * Clears signal state on each resume. onStateChanged sets hasSignal back to true once the
     * manual recorder reports tracking.
     */
    private fun refreshHomeModel() {
        homeViewModel.resetSignal()
    }

    private fun showLocationFound() {
        val view: View = getBinding().statusInclude.waitingForLocation
        // context may be null here; the background then becomes null.
        view.background = context?.let { androidx.core.content.ContextCompat.getDrawable(it, R.drawable.green_circle) }
        // Any exception while loading the animation is caught, leaving the dot without animation
        // instead of failing the location callback.
        try {
            view.animation =
                AnimationUtils.loadAnimation(context, R.anim.show_hide_anim)
        } catch (e: Exception) {
        }
    }

    /**
     * Same view and background as showLocationFound, but the animation is removed.
     */
    private fun showLocationWaiting() {
        val view: View = getBinding().statusInclude.waitingForLocation
        view.background = context?.let { androidx.core.content.ContextCompat.getDrawable(it, R.drawable.green_circle) }
        view.animation = null
    }

    private fun showRecordingFinished() {
        mainViewModel.showMessage(getString(R.string.recording_finished))
    }

    /**
     * Runs on recordingStartedEvent. The message depends on whether the location service is active
     * at that moment.
     */
    private fun checkLocationService() {
        if (locationService.isActive) {
            mainViewModel.showMessage(getString(R.string.recording_started))
        } else {
            mainViewModel.showMessage(getString(R.string.gps_service_not_connected))
        }
    }

    /**
     * Each event maps to one reaction: a message through mainViewModel, the add-waypoint dialog
     * through appNavigator, or a call on navigation, which requires onAttach to have set it.
     */
    private fun observeViewModel() {
        homeViewModel.locationEvent.observe(viewLifecycleOwner,
            object : Observer<Location?> {
                // A null location is ignored. Otherwise the add-waypoint dialog opens in the child
                // fragment manager with that location.
                override fun onChanged(location: Location?) {
                    location?.apply {
                        appNavigator.showAddWaypointDialog(childFragmentManager, this)
                    }
                }
            })
        homeViewModel.getStartEvent().observe(
            viewLifecycleOwner,
            object : Observer<Unit> {
                override fun onChanged(unit: Unit) {
                    mainViewModel.showMessage(getString(R.string.press_and_hold_to_start))
                }
            })
        homeViewModel.getStopEvent().observe(
            viewLifecycleOwner,
            object : Observer<Unit> {
                override fun onChanged(unit: Unit) {
                    mainViewModel.showMessage(getString(R.string.press_and_hold_to_stop))
                }
            })
        homeViewModel.pauseEvent.observe(
            viewLifecycleOwner,
            object : Observer<Unit> {
                override fun onChanged(unit: Unit) {
                    mainViewModel.showMessage(getString(R.string.recording_paused))
                }
            })
        homeViewModel.resumeEvent.observe(
            viewLifecycleOwner,
            object : Observer<Unit> {
                override fun onChanged(unit: Unit) {
                    mainViewModel.showMessage(getString(R.string.recording_resumed))
                }
            })
        homeViewModel.getSchedulerRunningEvent().observe(
            viewLifecycleOwner,
            object : Observer<Unit> {
                override fun onChanged(unit: Unit) {
                    mainViewModel.showMessage(getString(R.string.press_and_hold_to_stop_scheduler))
                }
            })
        homeViewModel.getLaunchSchedulerEvent().observe(
            viewLifecycleOwner,
            object : Observer<Unit> {
                override fun onChanged(unit: Unit) {
                    navigation.showLaunchSchedulerDialog()
                }
            })
        homeViewModel.lastSaveEvent.observe(
            viewLifecycleOwner,
            object : Observer<Unit> {
                override fun onChanged(unit: Unit) {
                    mainViewModel.showMessage(getString(R.string.scheduled_recording_started))
                }
            })
        homeViewModel.getScheduleStopEvent().observe(
            viewLifecycleOwner,
            object : Observer<Unit> {
                override fun onChanged(unit: Unit) {
                    mainViewModel.showMessage(getString(R.string.scheduled_recording_stopped))
                }
            })
        homeViewModel.showCompassEvent.observe(
            viewLifecycleOwner,
            object : Observer<Unit> {
                override fun onChanged(unit: Unit) {
                    navigation.showCompassTab()
                }
            })
        homeViewModel.getShowSettingsEvent().observe(
            viewLifecycleOwner,
            object : Observer<Unit> {
                override fun onChanged(unit: Unit) {
                    navigation.showSettingsTab()
                }
            })
        homeViewModel.getShowRestoreEvent().observe(
            viewLifecycleOwner,
            object : Observer<Unit> {
                override fun onChanged(unit: Unit) {
                    navigation.showRestoreDatabaseDialog()
                }
            })
        homeViewModel.getBackupEvent().observe(
            viewLifecycleOwner,
            object : Observer<Unit> {
                override fun onChanged(unit: Unit) {
                    // Requests external-storage write access on every backup event. backupDatabase
                    // runs only when access is granted; a denial shows a message, and an error
                    // goes to PermissionErrorHandler.
                    rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribe(
                            Consumer<Boolean> { granted ->
                                if (granted) {
                                    backupDatabase()
                                } else {
                                    mainViewModel.showMessage(
                                        getString(
                                            R.string.write_external_storage_permission_required
                                        )
                                    )
                                }
                            }, PermissionErrorHandler
                        )
                }
            })
        homeViewModel.getShowQuickHelpEvent().observe(
            viewLifecycleOwner,
            object : Observer<Unit> {
                override fun onChanged(unit: Unit) {
                    navigation.showInfoDialog()
                }
            })
        homeViewModel.getShowAboutEvent().observe(
            viewLifecycleOwner,
            object : Observer<Unit> {
                override fun onChanged(unit: Unit) {
                    navigation.showAboutDialog()
                }
            })
        homeViewModel.recordingStartedEvent.observe(
            viewLifecycleOwner,
            object : Observer<Unit> {
                override fun onChanged(unit: Unit) {
                    checkLocationService()
                }
            })
        homeViewModel.getRecordingStoppedEvent().observe(
            viewLifecycleOwner,
            object : Observer<Unit> {
                override fun onChanged(unit: Unit) {
                    showRecordingFinished()
                }
            })

    }

    companion object {
        /**
         * Use this factory method to create a new instance.
         * @return A new instance of HomeFragment.
         */
        fun newInstance(): HomeFragment {
            return HomeFragment()
        }
    }

    /**
     * The screen stays on only when the wake-lock setting is on and a manual recording is
     * tracking. For example, with the setting on but no recording, keepScreenOn is false.
     */
    private fun updateKeepScreenOn() {
        val contentLayout: RelativeLayout = getBinding().contentLayout
        contentLayout.keepScreenOn = appSettings.isWakeLock && trackRecorder.isTracking
    }

}
