/*
 * Hosts the compass screen: it inflates a data-bound layout, hands it the CompassViewModel, and
 * forwards sensor readings, location fixes and drags on the compass image to that view model.
 * Observers turn view-model output into side effects: bubble tilt, the lock icon and vibration.
 * Listeners are registered in onResume and removed in onPause, so readings arrive only while the
 * fragment is resumed. Portrait orientation and hidden bottom navigation are set when the view is
 * created and undone in onDestroyView.
 */
package com.belridex.tracker.presentation.main.hometab.compass

import android.content.pm.ActivityInfo
import android.location.Location
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.belridex.tracker.AppPreferences
import com.belridex.tracker.R
import com.belridex.tracker.VibrationHelper
import com.belridex.tracker.app.service.LocationTracker
import com.belridex.tracker.app.service.OrientationTracker
import com.belridex.tracker.core.base.navigation.BackHandler
import com.belridex.tracker.data.ui.setupToolbar
import com.belridex.tracker.databinding.CompassFragmentBinding
import com.belridex.tracker.presentation.main.MainViewModel
import javax.inject.Inject

class CompassFragment :
    CompassBaseFragment(),
    View.OnTouchListener,
    OrientationTracker.OrientationListener,
    LocationTracker.LocationTrackerListener,
    BackHandler {

    @Inject
    lateinit var appSettings: AppPreferences

    @Inject
    lateinit var appUtils: VibrationHelper

    @Inject
    lateinit var orientationService: OrientationTracker

    @Inject
    lateinit var locationService: LocationTracker

    /**
     * Holds the binding only between onCreateView and onDestroyView; the binding getter throws if
     * it is read outside that window.
     */
    private var _binding: CompassFragmentBinding? = null

    private val binding get() = _binding!!

    /**
     * Scoped to the activity, so bottomNavVisible is set on the same instance that any other
     * activity-scoped owner receives.
     */
    private val mainViewModel: MainViewModel by viewModels(ownerProducer = { requireActivity() }, factoryProducer = { requireActivity().defaultViewModelProviderFactory })

    private val compassViewModel: CompassViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // Locks portrait before inflation; onDestroyView releases the lock.
        activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

        _binding = CompassFragmentBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onDestroyView() {

        mainViewModel.bottomNavVisible.value = true

        // allow to rotate screen when exiting the fragment
        activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED

        // Detaching the lifecycle owner and view model before dropping the binding stops data
        // binding from updating views that are being destroyed.
        binding.lifecycleOwner = null
        binding.viewModel = null
        _binding = null

        super.onDestroyView()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            activity?.onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val toolbar = binding.toolbar
        setupToolbar(toolbar)

        mainViewModel.bottomNavVisible.value = false

        // pass viewModel to view using data binding config
        binding.lifecycleOwner = this
        binding.viewModel = compassViewModel

        binding.compassImageOne.setOnTouchListener(this)

        // Observers use viewLifecycleOwner, so they are removed with the view and never reach a
        // cleared binding.
        compassViewModel.pitchRoll.observe(viewLifecycleOwner, object : Observer<PitchRoll> {

            override fun onChanged(pitchRoll: PitchRoll) {
                if (appSettings.isCompassBubbleLevel) {
                    binding.bubbleView.setTilt(pitchRoll.pitch, pitchRoll.roll)
                }
            }

        })

        // Gives a short tick on each bezel angle change, including the initial value LiveData
        // delivers when observation starts.
        compassViewModel.bezelAngle.observe(viewLifecycleOwner, object : Observer<Float> {

            override fun onChanged(degree: Float) {
                if (appSettings.isCompassVibration) {
                    appUtils.vibrate(5)
                }
            }

        })


        compassViewModel.bezelLocked.observe(viewLifecycleOwner, object : Observer<Boolean> {

            override fun onChanged(locked: Boolean) {
                if (locked) {
                    binding.iconView.setImageResource(R.drawable.ic_lock)
                } else {
                    binding.iconView.setImageResource(R.drawable.ic_lock_open)
                }
            }

        })

        // bezelDelta is set only while the bezel is locked; a drift above 5 degrees vibrates with
        // a length of degree / 3 as a Long, so 20 degrees gives 6 and larger drift buzzes longer.
        compassViewModel.bezelDelta.observe(viewLifecycleOwner, object : Observer<Float> {

            override fun onChanged(degree: Float) {
                if (degree > 5) {
                    appUtils.vibrate(degree.toLong() / 3)
                }
            }

        })

    }

    /**
     * Unregisters from both services before the base pause, so no readings reach the view model
     * while paused.
     */
    override fun onPause() {
        locationService.removeListener(this)
        orientationService.stopListening(this)

        if (appSettings.isCompassBubbleLevel) {
            binding.bubbleView.stop()
        }

        super.onPause()
    }

    override fun onResume() {
        super.onResume()

        if (appSettings.isCompassBubbleLevel) {
            binding.bubbleView.start()
        }

        locationService.addListener(this)
        orientationService.startListening(this)

        // Keeps the display awake while resumed if the wake-lock setting is on.
        binding.root.keepScreenOn = appSettings.isWakeLock
    }

    override fun onLocationChanged(location: Location) {
        compassViewModel.onLocationUpdate(location)
    }

    /**
     * A cached last fix is handled the same as a fresh one, so the position fields can fill before
     * a new update arrives.
     */
    override fun onLastLocation(location: Location) {
        compassViewModel.onLocationUpdate(location)
    }

    /**
     * Pops this screen from the parent back stack and reports the press as handled.
     */
    override fun handleBackPress(): Boolean {
        parentFragmentManager.popBackStack()
        return true
    }

    override fun onOrientationChanged(
        mAzimuth: Float,
        pitch: Float,
        roll: Float
    ) {

        compassViewModel.onCompassUpdate(mAzimuth, pitch, roll)
    }

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        // Calls performClick on the fragment's root view for every touch event, not on the touched
        // view.
        view?.performClick()

        // Returns true for down and move so the view keeps receiving the drag; other actions, such
        // as up, are left unhandled.
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                compassViewModel.onTouchDown(event.x, event.y)
                return true
            }

            MotionEvent.ACTION_MOVE -> {
                compassViewModel.onTouchMove(event.x, event.y, v.width, v.height)
                return true
            }
        }
        return false
    }


}
