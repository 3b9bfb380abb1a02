/*
 * Shows one waypoint on a Google map with a bottom sheet of details, and menu actions that toggle
 * the map type and share the waypoint. The waypoint id arrives in the arguments bundle, and
 * onViewCreated hands it to WaypointMapDetailsViewModel, whose waypoint LiveData drives the
 * marker. Location and orientation callbacks are registered only between onResume and onPause, and
 * they feed that view model's waypointDetails. The map fragment is attached in onActivityCreated;
 * once the map is ready it is configured and the bottom sheet is set up. Zoom, map type and bottom
 * sheet state are written to the view model so they can be restored when the view is rebuilt.
 */
package com.belridex.tracker.presentation.main.waypointstab.details

import android.animation.LayoutTransition
import android.content.Context
import android.content.Intent
import android.location.Location
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer

import com.belridex.tracker.R
import com.belridex.tracker.DialogNavigator
import com.belridex.tracker.VibrationHelper
import com.belridex.tracker.app.room.Waypoint
import com.belridex.tracker.app.service.LocationTracker
import com.belridex.tracker.app.service.OrientationTracker
import com.belridex.tracker.core.base.navigation.BackHandler
import com.belridex.tracker.data.format.UnitFormatter
import com.belridex.tracker.data.ui.getDeviceRotation
import com.belridex.tracker.data.ui.postDelayed
import com.belridex.tracker.data.ui.setupToolbar
import com.belridex.tracker.databinding.FragmentWaypointDetailsBinding
import com.belridex.tracker.presentation.main.MainViewModel
import com.belridex.tracker.presentation.main.waypointshost.WaypointsHostNavigator
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.UiSettings
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.material.bottomsheet.BottomSheetBehavior
import javax.inject.Inject

/**
 * Waypoint details fragment.
 * Displays map and buttons
 *
 */
class WaypointDetailsFragment :
    WaypointDetailsBaseFragment(),
    LocationTracker.LocationTrackerListener,
    OrientationTracker.OrientationListener,
    BackHandler {
    /**
     * Holds the view binding only between onCreateView and onDestroyView, and is null at any other
     * time.
     */
    private var _binding: FragmentWaypointDetailsBinding? = null

    /**
     * Non-null accessor for _binding that throws when read outside the view's lifetime, so any
     * code path that touches binding must run while the view exists.
     */
    private val binding get() = _binding!!

    /**
     * Shared with the hosting activity; only its location value is read here, to center the map
     * before the waypoint has loaded.
     */
    private val mainViewModel: MainViewModel by activityViewModels()

    /**
     * Scoped to this fragment and holds the waypoint id, its details, and the saved zoom, map type
     * and bottom sheet state that outlive a view rebuild.
     */
    private val waypointViewModel: WaypointMapDetailsViewModel by viewModels()

    /**
     * Location callbacks arrive through onLocationChanged and onLastLocation while the fragment is
     * resumed.
     */
    @Inject
    lateinit var locationService: LocationTracker

    @Inject
    lateinit var orientationService: OrientationTracker

    /**
     * Used here only for its fine location permission check before the my-location layer is
     * enabled.
     */
    @Inject
    lateinit var appUtils: VibrationHelper

    @Inject
    lateinit var appNavigator: DialogNavigator

    @Inject
    lateinit var formatter: UnitFormatter

    /**
     * Set in onActivityCreated; every map call goes through ?., so map work requested before then
     * is silently skipped.
     */
    private var mapFragment: SupportMapFragment? = null
    /**
     * Kept so that each new waypoint value removes the previous marker instead of stacking
     * markers.
     */
    private var waypointMarker: Marker? = null

    /**
     * Callback to hosting activity
     */
    private var listener: WaypointsHostNavigator? = null

    /**
     * A click first recenters on the waypoint while keeping the saved zoom, then opens the edit
     * dialog for waypointId.
     */
    private fun setupEditButton() {
        binding.editWaypointButton.setOnClickListener {
            postMapMove(false)
            editWaypoint()
        }
    }

    /**
     * Share waypoint
     */
    private fun shareWaypoint() {
        // Does nothing when the waypoint has not loaded yet.
        val waypoint: Waypoint? = waypointViewModel.waypointDetails.waypoint.value

        if (waypoint != null) {
            // The body holds the title, latitude, longitude and elevation, each labeled from
            // string resources and formatted by UnitFormatter. It ends with a map link built from
            // the raw, unformatted coordinates at zoom level 10.
            val shareBody =
                getString(R.string.title) + ": " + waypoint.title + "\n\n" +
                    getString(R.string.lat) + ": " + formatter.formatLatitude(waypoint.getLatitude(), 0) + "\n" +
                    getString(R.string.lng) + ": " + formatter.formatLongitude(waypoint.getLongitude(), 0) + "\n" +
                    getString(R.string.elevation) + ": " + formatter.formatElevation(waypoint.elevation) + "\n\n" +
                    "http://maps.google.com/?ll=" + waypoint.getLatitude() + "," + waypoint.getLongitude() + "&z=10"

            // A plain text ACTION_SEND intent shown through a chooser, so the user picks the
            // receiving app.
            val sharingIntent = Intent(Intent.ACTION_SEND)
            sharingIntent.type = "text/plain"
            sharingIntent.putExtra(
                Intent.EXTRA_SUBJECT,
                resources.getString(R.string.email_subject_waypoint)
            )
            sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody)
            startActivity(Intent.createChooser(sharingIntent, getString(R.string.sending_email)))
        }
    }

    /**
     * Apply bottom padding to the map based on slide offset
     *
     * @param slideOffset non negative float number between 0 and 1
     */
    private fun applyPeekPadding(slideOffset: Float) {
        // The peek term shrinks as the sheet rises, and the map term grows with it. With
        // peekHeight 200 px and a 1000 px map layout, offset 0 gives 200*1 + 0 = 200. Offset 0.25
        // gives 200*0.75 + 250 = 400. Offset 0.5 drops the peek term, giving 0 + 500 = 500. The
        // sum is truncated to Int.
        val behavior = BottomSheetBehavior.from(binding.bottomSheet)
        val padding = (
            (if (slideOffset < 0.5f) behavior.peekHeight * (1.0f - slideOffset) else 0f) +
                binding.mapLayout.measuredHeight * slideOffset
            ).toInt()
        // Bottom padding shifts the map's controls and camera center above the sheet once the map
        // is available.
        mapFragment?.getMapAsync {
            it.setPadding(0, 0, 0, padding)
        }
    }

    /**
     * Move the map to the waypoint after a short delay
     *
     * @param resetZoom zoom to the default level if true, keep the saved zoom otherwise
     */
    private fun postMapMove(resetZoom: Boolean) {
        // The block runs through postDelayed with 250 and re-reads the waypoint at that point, so
        // a value that is still null then means no move.
        postDelayed({
            val waypoint: Waypoint? = waypointViewModel.waypointDetails.waypoint.value

            if (waypoint != null) {
                mapFragment?.getMapAsync {
                    val latLng = LatLng(waypoint.getLatitude(), waypoint.getLongitude())
                    // When resetZoom is true the zoom is always 10. When it is false, the zoom
                    // last saved by the camera idle listener is used, falling back to 10 if none
                    // is saved.
                    val zoomTo = if (resetZoom) {
                        10f
                    } else {
                        waypointViewModel.zoomState.value ?: 10f
                    }
                    val cameraUpdate = CameraUpdateFactory.newLatLngZoom(latLng, zoomTo)
                    it.animateCamera(cameraUpdate)
                }
            }
        }, 250)
    }

    /**
     * Add marker to the map
     */
    private fun addWaypointMarker(waypoint: Waypoint) {
        // add waypoint marker to map
        mapFragment?.getMapAsync {
            // Runs inside getMapAsync, so marker creation waits for the map.
            val markerOptions = MarkerOptions()

            markerOptions.position(waypoint.toLatLng())
            markerOptions.title(waypoint.title)

            // add marker on map, in place of the previous one
            waypointMarker?.remove()
            val marker: Marker = it.addMarker(markerOptions)
            waypointMarker = marker
            // show info window
            marker.showInfoWindow()

            // Each new waypoint value therefore also recenters the camera on it at zoom 10,
            // discarding the saved zoom.
            postMapMove(true)
        }
    }

    /**
     * Navigate to edit waypoint dialog
     */
    private fun editWaypoint() {
        // Logs through analyticsManager from the base class, then shows the dialog in
        // childFragmentManager for the current waypointId.
        analyticsManager.logWaypointEditInList()
        appNavigator.showEditWaypointDialog(childFragmentManager, waypointViewModel.waypointId)
    }

    /**
     * Run block of code when map is ready
     *
     * @param successCallback callback to execute when map is ready
     */
    private fun runWhenMapReady(successCallback: () -> Unit) {
        // This does nothing while mapFragment is still null, and that includes skipping
        // successCallback.
        mapFragment?.also {
            // A null map means none of the setup below runs, and successCallback is skipped too.
            it.getMapAsync { googleMap ->
                if (googleMap != null) {
                    // restore selected map type
                    googleMap.mapType = waypointViewModel.mapTypeState.value ?: GoogleMap.MAP_TYPE_NORMAL

                    // if we have permission
                    if (appUtils.hasFineLocationPermission()) {
                        // show current position on map
                        googleMap.isMyLocationEnabled = true
                    }

                    val uiSettings: UiSettings? = googleMap.uiSettings

                    if (uiSettings != null) {
                        // Zoom buttons and the compass are turned on; the my-location button and
                        // the map toolbar are turned off.
                        uiSettings.isZoomControlsEnabled = true
                        uiSettings.isCompassEnabled = true
                        uiSettings.isMyLocationButtonEnabled = false
                        uiSettings.isMapToolbarEnabled = false
                    }

                    // Each time the camera stops, its zoom is saved, so postMapMove(false) and
                    // moveMapToLocation later return to the user's last zoom.
                    googleMap.setOnCameraIdleListener {
                        // save current zoom
                        waypointViewModel.zoomState.value = googleMap.cameraPosition.zoom
                    }

                    // if the waypoint is not loaded yet
                    if (waypointViewModel.waypointDetails.waypoint.value == null) {
                        // attempt to get current user location
                        val location = mainViewModel.location.value

                        // if location is known, then move map to this location
                        if (location != null) {
                            // Fallback centering on the user's last known position at zoom 10,
                            // done with moveCamera because animated defaults to false. Once the
                            // waypoint arrives, the marker handler animates to it.
                            moveMapToLocation(location, resetZoom = true)
                        }
                    }

                    // Runs after the map has been configured, so the caller's work sees the
                    // restored map type and the listeners in place.
                    successCallback()
                }
            }
        }
    }

    /**
     * Move the map camera to the location after a short delay
     */
    private fun moveMapToLocation(
        location: Location,
        animated: Boolean = false,
        resetZoom: Boolean = false
    ) {
        // Deferred through postDelayed with 250, like postMapMove; the location is the one passed
        // in and is not re-read.
        postDelayed({
            mapFragment?.getMapAsync {
                val latLng = LatLng(location.latitude, location.longitude)

                val zoomTo = if (resetZoom) {
                    10f
                } else {
                    waypointViewModel.zoomState.value ?: 10f
                }

                val cameraUpdate = CameraUpdateFactory.newLatLngZoom(latLng, zoomTo)
                // animated selects animateCamera; otherwise moveCamera jumps at once.
                if (animated) {
                    it.animateCamera(cameraUpdate)
                } else {
                    it.moveCamera(cameraUpdate)
                }
            }
        }, 250)
    }

    /**
     * Called from onViewCreated with viewLifecycleOwner, so every observer here is removed when
     * the view is destroyed.
     */
    private fun observeViewModel() {
        // observed only to keep these streams active
        waypointViewModel.refreshTrigger.observe(viewLifecycleOwner, Observer {})
        waypointViewModel.waypointDetails.mediator.observe(viewLifecycleOwner, Observer {})

        // Each value emitted replaces the marker.
        waypointViewModel.waypointDetails.waypoint.observe(viewLifecycleOwner, Observer {
            addWaypointMarker(it)
        })

        // The menu toggle writes mapTypeState, and this observer applies each new value to the
        // live map.
        waypointViewModel.mapTypeState.observe(viewLifecycleOwner, Observer { mapType ->
            mapFragment?.getMapAsync { map ->
                map.mapType = mapType
            }
        })
    }

    /**
     * Setup bottom sheet
     *
     * Setup bottomSheetBehaviour and bottomSheetState
     */
    private fun setupBottomSheet() {
        val behavior = BottomSheetBehavior.from(binding.bottomSheet)

        // where half expanded state starts
        behavior.halfExpandedRatio = 0.5f

        // don't permit hiding
        behavior.isHideable = false

        // The same peekHeight is read back in applyPeekPadding to size the map padding.
        behavior.peekHeight =
            resources.getDimensionPixelSize(R.dimen.bottom_sheet_peek_height)

        behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                // slideOffset may be NaN
                if (slideOffset.isNaN()) return
                // fragment detached from activity
                if (activity == null) return
                // Only offsets up to halfExpandedRatio (0.5) update the padding; above that, the
                // map keeps the padding from the last call.
                if (slideOffset <= behavior.halfExpandedRatio) {
                    applyPeekPadding(slideOffset)
                }
            }

            // Expanded shows two-line title and description with the second distance and compass
            // views. Half expanded returns to single lines and the compact compass layout. Both
            // half expanded and collapsed recenter on the waypoint with the saved zoom.
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                if (newState == BottomSheetBehavior.STATE_EXPANDED) {
                    binding.waypointDetailsLayout.waypointDetailsTitle.isSingleLine = false
                    binding.waypointDetailsLayout.waypointDetailsTitle.maxLines = 2

                    binding.waypointDetailsLayout.waypointDetailsDescription.isSingleLine = false
                    binding.waypointDetailsLayout.waypointDetailsDescription.maxLines = 2

                    binding.waypointDetailsLayout.waypointDetailsCompassLayout.visibility = View.GONE
                    binding.waypointDetailsLayout.waypointDetailsDistance2.visibility = View.VISIBLE
                    binding.waypointDetailsLayout.waypointDetailsCompassImage2.visibility = View.VISIBLE
                }

                if (newState == BottomSheetBehavior.STATE_HALF_EXPANDED) {
                    binding.waypointDetailsLayout.waypointDetailsTitle.isSingleLine = true
                    binding.waypointDetailsLayout.waypointDetailsTitle.maxLines = 1

                    binding.waypointDetailsLayout.waypointDetailsDescription.isSingleLine = true
                    binding.waypointDetailsLayout.waypointDetailsDescription.maxLines = 1

                    binding.waypointDetailsLayout.waypointDetailsCompassLayout.visibility = View.VISIBLE
                    binding.waypointDetailsLayout.waypointDetailsDistance2.visibility = View.GONE
                    binding.waypointDetailsLayout.waypointDetailsCompassImage2.visibility = View.GONE

                    postMapMove(false)
                }

                if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    postMapMove(false)
                }

                // remember state for future
                waypointViewModel.bottomSheetState.value = newState
            }
        })

        // restore bottom sheet state
        behavior.state =
            waypointViewModel.bottomSheetState.value ?: BottomSheetBehavior.STATE_HALF_EXPANDED

        // The initial padding matches the restored state. Half expanded uses offset 0.5, and every
        // other state uses 0, which yields padding equal to peekHeight.
        if (behavior.state == BottomSheetBehavior.STATE_HALF_EXPANDED) {
            applyPeekPadding(0.5f)
        } else {
            applyPeekPadding(0f)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Reuses the SupportMapFragment already in mapLayout when the child fragment manager has
        // restored one, and otherwise creates a new one.
        mapFragment =
            (
                childFragmentManager.findFragmentById(R.id.mapLayout)
                    as? SupportMapFragment
                ) ?: SupportMapFragment.newInstance()
        // executePendingTransactions applies the replace immediately, so the map fragment is
        // attached before getMapAsync is called below.
        childFragmentManager.beginTransaction().replace(R.id.mapLayout, mapFragment!!).commit()
        childFragmentManager.executePendingTransactions()

        // setupBottomSheet runs only once the map is ready and configured; if a null map arrives,
        // the sheet is never set up.
        runWhenMapReady {
            setupBottomSheet()
            waypointViewModel.waypoint
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Clearing first removes any items already in the menu, so only this fragment's items
        // show.
        menu.clear()
        inflater.inflate(R.menu.waypoint_details_menu, menu)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentWaypointDetailsBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onDestroyView() {
        // Detaches the data binding from this lifecycle and view model before dropping the
        // reference.
        binding.lifecycleOwner = null
        binding.viewModel = null
        _binding = null
        super.onDestroyView()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                activity?.onBackPressed()
                true
            }
            R.id.mapType -> {
                // The title names the type a tap switches to. When it reads the hybrid label,
                // hybrid is applied and the title flips to the normal label, and the reverse
                // happens otherwise.
                if (item.title == getString(R.string.hybrid_map_type)) {
                    waypointViewModel.mapTypeState.value = GoogleMap.MAP_TYPE_HYBRID
                    item.title = getString(R.string.normal_map_type)
                } else {
                    waypointViewModel.mapTypeState.value = GoogleMap.MAP_TYPE_NORMAL
                    item.title = getString(R.string.hybrid_map_type)
                }
                true
            }
            R.id.shareWaypoint -> {
                shareWaypoint()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onPause() {
        // Listeners are removed here and added back in onResume, so location and sensor updates
        // arrive only while the fragment is resumed.
        locationService.removeListener(this)
        // disable orientation sensor
        orientationService.stopListening(this)
        super.onPause()
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        val item = menu.findItem(R.id.mapType)

        item?.also {
            // A null mapTypeState counts as not hybrid, so the title then offers hybrid, matching
            // the normal-type fallback in runWhenMapReady.
            if (waypointViewModel.mapTypeState.value != GoogleMap.MAP_TYPE_HYBRID) {
                item.title = getString(R.string.hybrid_map_type)
            } else {
                item.title = getString(R.string.normal_map_type)
            }
        }
        super.onPrepareOptionsMenu(menu)
    }

    override fun onResume() {
        super.onResume()
        locationService.addListener(this)
        orientationService.startListening(this)
    }

    /**
     * Fresh updates and the last known location, in onLastLocation, go to the same setter.
     */
    override fun onLocationChanged(location: Location) {
        waypointViewModel.waypointDetails.setLocation(location)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Missing arguments throw. If the key is absent, getLong returns 0. The key must match the
        // one used in newInstance, and the id is assigned before observeWaypoint is called.
        val args = arguments ?: throw IllegalStateException("Waypoint id must be set")
        waypointViewModel.waypointId = args.getLong("WAYPOINT_ID_KEY")
        waypointViewModel.observeWaypoint()

        binding.viewModel = waypointViewModel
        binding.lifecycleOwner = this

        // setup toolbar
        setupToolbar(binding.toolbar)

        // Animates layout changes inside the details container, such as the line and visibility
        // switches made when the sheet changes state.
        val layoutTransition = LayoutTransition()
        // don't animate the parent hierarchy on layout changes
        layoutTransition.setAnimateParentHierarchy(false)
        binding.waypointDetailsLayout.waypointDetailsContainer.layoutTransition = layoutTransition

        observeViewModel()
        setupEditButton()
    }

    /**
     * listener stays null when the parent is missing or does not implement WaypointsHostNavigator.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // if parent is WaypointsHostNavigator implementation
        if (parentFragment != null && parentFragment is WaypointsHostNavigator) {
            // assign parent as listener
            listener = parentFragment as WaypointsHostNavigator
        }
    }

    /**
     * Pops the parent fragment manager's back stack and always reports the press as handled.
     */
    override fun handleBackPress(): Boolean {
        parentFragmentManager.popBackStack()
        return true
    }

    /**
     * Azimuth becomes the heading, and pitch and roll are unused; the activity's current rotation
     * is passed along as the bearing offset.
     */
    override fun onOrientationChanged(azimuth: Float, pitch: Float, roll: Float) {
        waypointViewModel.waypointDetails.setHeading(azimuth)
        waypointViewModel.waypointDetails.setBearingOffset(
            requireActivity().getDeviceRotation()
        )
    }

    override fun onLastLocation(location: Location) {
        waypointViewModel.waypointDetails.setLocation(location)
    }

    companion object {
        /**
         * Stores the id under the key that onViewCreated reads back.
         */
        fun newInstance(waypointId: Long): WaypointDetailsFragment {
            val fragment = WaypointDetailsFragment()
            val args = Bundle()
            args.putLong("WAYPOINT_ID_KEY", waypointId)
            fragment.arguments = args
            return fragment
        }
    }
}
