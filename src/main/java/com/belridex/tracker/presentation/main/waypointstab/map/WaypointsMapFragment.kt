/*
 * Shows waypoints on a Google map under a bottom sheet that switches between a waypoint list and
 * one waypoint's details. onCreate embeds a SupportMapFragment, and onViewCreated binds the view
 * model and starts the observers. Only once the map is ready does it set up the sheet and observe
 * waypoints; each emission rebuilds both the list adapter and the map markers. Location and
 * orientation listeners, registered from onResume to onPause, feed the adapter and the details
 * view model. Picking a waypoint from the list, a marker or a saved edit half-expands the sheet,
 * switches the FAB to edit and animates the camera there.
 */
package com.belridex.tracker.presentation.main.waypointstab.map

import android.animation.LayoutTransition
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
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belridex.tracker.AppPreferences
import com.belridex.tracker.DialogNavigator
import com.belridex.tracker.R
import com.belridex.tracker.VibrationHelper
import com.belridex.tracker.app.room.Waypoint
import com.belridex.tracker.app.service.LocationTracker
import com.belridex.tracker.app.service.LocationTracker.LocationTrackerListener
import com.belridex.tracker.app.service.OrientationTracker
import com.belridex.tracker.app.service.OrientationTracker.OrientationListener
import com.belridex.tracker.core.base.navigation.BackHandler
import com.belridex.tracker.data.format.UnitFormatter
import com.belridex.tracker.data.ui.getDeviceRotation
import com.belridex.tracker.data.ui.postDelayed
import com.belridex.tracker.data.ui.setupToolbar
import com.belridex.tracker.databinding.WaypointsMapBindingBase
import com.belridex.tracker.presentation.main.MainViewModel
import com.belridex.tracker.presentation.main.waypointstab.editwaypoint.EditWaypointDialogFragment.WaypointSavedListener
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.material.bottomsheet.BottomSheetBehavior
import javax.inject.Inject
import kotlin.math.roundToInt

/**
 * Implements the tracker, orientation, back-press and save callbacks so those services and the
 * edit dialog can push updates straight into this screen.
 */
class WaypointsMapFragment : WaypointsMapFragmentBase(),
    LocationTrackerListener,
    OrientationListener,
    BackHandler,
    WaypointSavedListener {

    @Inject
    lateinit var appNavigator: DialogNavigator

    @Inject
    lateinit var appUtils: VibrationHelper

    @Inject
    lateinit var locationService: LocationTracker

    @Inject
    lateinit var orientationService: OrientationTracker

    @Inject
    lateinit var formatter: UnitFormatter

    @Inject
    lateinit var appSettings: AppPreferences

    /**
     * Non-null only between onCreateView and onDestroyView; the binding getter throws through !!
     * outside that window.
     */
    private var _binding: WaypointsMapBindingBase? = null
    private val binding get() = _binding!!

    private val mainViewModel: MainViewModel by activityViewModels()
    private val viewModel: WaypointsMapViewModel by viewModels()

    /**
     * Created or found again in onCreate; all map work goes through getMapAsync on it, which
     * delivers the GoogleMap once it is ready.
     */
    private var map: SupportMapFragment? = null
    private var adapter: WaypointsAdapter? = null
    /**
     * Keyed by waypoint id so focusWaypoint can open a marker's info window; emptied and refilled
     * by every updateMarkers call.
     */
    private val markers = mutableMapOf<Long, Marker>()

    /**
     * Configures the map once it is ready and then runs the callback
     */
    private fun whenMapReady(callback: () -> Unit) {
        // Does nothing while map is null; the callback runs only after the map type, location
        // layer, UI settings and zoom tracking are in place.
        map?.getMapAsync { googleMap ->
            googleMap?.let { m ->
                m.mapType = viewModel.mapTypeState.value ?: GoogleMap.MAP_TYPE_NORMAL

                // Enabling the my-location layer without the fine location permission would raise
                // a SecurityException, so it is left off in that case.
                if (appUtils.hasFineLocationPermission()) {
                    m.isMyLocationEnabled = true
                }

                m.uiSettings?.apply {
                    isZoomControlsEnabled = true
                    isCompassEnabled = true
                    isMyLocationButtonEnabled = false
                    isMapToolbarEnabled = false
                }

                // Saves the zoom whenever the camera settles, so later moves that do not reset
                // zoom keep the user's level.
                m.setOnCameraIdleListener {
                    viewModel.mapZoom.value = m.cameraPosition.zoom
                }

                // if no waypoint is selected
                if (viewModel.waypointDetailsViewModel.waypoint.value == null) {
                    // Centers on the last known location at zoom 10 only when nothing is selected,
                    // leaving a restored selection in view; with no known location the camera is
                    // not moved.
                    mainViewModel.location.value?.let {
                        scheduleCameraMove(it, resetZoom = true)
                    }
                }

                // Called inside the map callback, so setupBottomSheet and waypoint observation in
                // onViewCreated never run before the map exists.
                callback()
            }
        }
    }

    private fun observeViewModels() {
        // A LiveData only updates while it has an active observer; this no-op observer keeps
        // mediator active for the view's lifetime without handling its values.
        viewModel.waypointDetailsViewModel.mediator.observe(
            viewLifecycleOwner,
            NoOpObserver
        )

        viewModel.mapTypeState.observe(viewLifecycleOwner) {
            map?.getMapAsync { gMap ->
                gMap.mapType = it
            }
        }

        // DETAILS shows the details layout and hides the list, and LIST does the reverse; null and
        // any other state leave the views as they are.
        viewModel.bottomSheetViewState.observe(viewLifecycleOwner) {
            it?.let {
                when (it) {
                    WaypointsMapViewModel.BottomSheetViewState.DETAILS -> {
                        val behavior = BottomSheetBehavior.from(binding.bottomSheet)

                        if (behavior.state != BottomSheetBehavior.STATE_HALF_EXPANDED) {
                            behavior.state = BottomSheetBehavior.STATE_HALF_EXPANDED
                        }

                        binding.waypointDetailsLayout.waypointDetailsAnimatedLayout.visibility =
                            View.VISIBLE
                        binding.waypointList.visibility = View.GONE
                    }
                    WaypointsMapViewModel.BottomSheetViewState.LIST -> {
                        binding.waypointDetailsLayout.waypointDetailsAnimatedLayout.visibility =
                            View.GONE
                        binding.waypointList.visibility = View.VISIBLE
                    }
                    else -> {
                    }
                }
            }
        }

        // The FAB has two roles: in DETAILS it edits the shown waypoint, whose id must be non-null
        // for the !!, and otherwise it starts adding a waypoint at the current location.
        viewModel.fabClickEvent.observe(viewLifecycleOwner) {
            if (viewModel.bottomSheetViewState.value == WaypointsMapViewModel.BottomSheetViewState.DETAILS) {
                viewModel.waypointDetailsViewModel.waypoint.value?.let {
                    editWaypoint(it.id!!)
                }
            } else {
                addWaypointHere()
            }
        }
    }

    /**
     * Schedule the camera move after a short delay
     *
     * @param location center on specified Location
     * @param animate animate the camera instead of moving it at once
     * @param resetZoom use the default zoom instead of the current one
     */
    private fun scheduleCameraMove(
        location: Location,
        animate: Boolean = false,
        resetZoom: Boolean = false
    ) {
        // Runs after 250 ms. Zoom is 10 when resetZoom is set, otherwise the stored zoom with 10
        // as fallback; for example a stored 14.5 stays 14.5 unless resetZoom is true.
        postDelayed({
            map?.getMapAsync {
                val update = CameraUpdateFactory.newLatLngZoom(
                    LatLng(
                        location.latitude,
                        location.longitude
                    ),
                    //Resets zoom to default one if required
                    if (resetZoom) 10F else viewModel.mapZoom.value ?: 10F
                )
                if (animate) {
                    it.animateCamera(update)
                } else {
                    it.moveCamera(update)
                }
            }
        }, 250)
    }

    /**
     * Scrolls the outer nestedScrollView, which holds the list, back to the top, either animated
     * or at once.
     */
    private fun resetScroll(smooth: Boolean = true) {
        if (smooth) {
            binding.nestedScrollView.smoothScrollTo(0, 0)
        } else {
            binding.nestedScrollView.scrollTo(0, 0)
        }
    }

    /**
     * The sheet opens to half height (ratio 0.5), cannot be hidden, and keeps at least the peek
     * height visible.
     */
    private fun setupBottomSheet() {
        val behavior = BottomSheetBehavior.from(binding.bottomSheet)
            .apply {
                halfExpandedRatio = 0.5F
                isHideable = false
                peekHeight = resources.getDimensionPixelSize(R.dimen.bottom_sheet_peek_height)
            }

        behavior.addBottomSheetCallback(
            object : BottomSheetBehavior.BottomSheetCallback() {
                // Expanded shows two-line title and description and, in details, swaps the compass
                // block for the secondary distance and compass image; half-expanded undoes both
                // and re-centers the map.
                override fun onStateChanged(bottomSheet: View, newState: Int) {

                    if (newState == BottomSheetBehavior.STATE_EXPANDED) {
                        binding.waypointDetailsLayout.waypointDetailsTitle.apply {
                            isSingleLine = false
                            maxLines = 2
                        }
                        binding.waypointDetailsLayout.waypointDetailsDescription.apply {
                            isSingleLine = false
                            maxLines = 2
                        }
                        if (viewModel.isDetailsVisible) {
                            binding.waypointDetailsLayout.waypointDetailsCompassLayout.visibility =
                                View.GONE
                            binding.waypointDetailsLayout.waypointDetailsDistance2.visibility =
                                View.VISIBLE
                            binding.waypointDetailsLayout.waypointDetailsCompassImage2.visibility =
                                View.VISIBLE
                        }
                    }

                    if (newState == BottomSheetBehavior.STATE_HALF_EXPANDED) {
                        binding.waypointDetailsLayout.waypointDetailsTitle.apply {
                            isSingleLine = true
                            maxLines = 1
                        }
                        binding.waypointDetailsLayout.waypointDetailsDescription.apply {
                            isSingleLine = true
                            maxLines = 1
                        }
                        // Going back to half height jumps the list to its top, with no animation.
                        if (viewModel.isListVisible()) {
                            resetScroll(false)
                        }

                        if (viewModel.isDetailsVisible) {
                            binding.waypointDetailsLayout.waypointDetailsCompassLayout.visibility =
                                View.VISIBLE
                            binding.waypointDetailsLayout.waypointDetailsDistance2.visibility =
                                View.GONE
                            binding.waypointDetailsLayout.waypointDetailsCompassImage2.visibility =
                                View.GONE

                            // The selected waypoint is re-centered at the current zoom; with no
                            // selection the camera animates back to the adapter's last location
                            // instead.
                            viewModel.waypointDetailsViewModel.waypoint.value?.let {
                                focusWaypoint(it, false)
                            }
                        } else {
                            //reCenter
                            adapter?.lastLocation?.let { location -> scheduleCameraMove(location, true) }
                        }
                    }

                    // A collapsed sheet also re-centers on the selected waypoint at the current
                    // zoom; nothing happens when none is selected.
                    if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                        viewModel.waypointDetailsViewModel.waypoint.value?.let {
                            focusWaypoint(it, false)
                        }
                    }

                    // Remember the current bottom sheet state
                    viewModel.bottomSheetBehaviorState.value = newState
                }

                override fun onSlide(bottomSheet: View, slideOffset: Float) {
                    // slideOffset runs from 0 (collapsed) to 1 (expanded); padding tracks it only
                    // up to the half ratio 0.5, so dragging above half leaves the half-height
                    // padding in place. NaN offsets and a detached fragment are skipped.
                    if (!slideOffset.isNaN() && activity != null && slideOffset <= behavior.halfExpandedRatio) {
                        setMapPadding(slideOffset)
                    }
                }
            })

        binding.fab.setOnClickListener { viewModel.onFabClick() }

        // Restores the saved sheet state, or half height on first use.
        behavior.state =
            viewModel.bottomSheetBehaviorState.value ?: BottomSheetBehavior.STATE_HALF_EXPANDED

        // Sets the starting padding to match the restored state: offset 0.5 for half height,
        // otherwise 0.
        if (behavior.state == BottomSheetBehavior.STATE_HALF_EXPANDED) {
            setMapPadding(0.50F)
        } else {
            setMapPadding(0F)
        }
    }

    /**
     * When the adapter is already attached to this view's RecyclerView only its data is swapped. A
     * first call or a recreated view builds a new adapter, so the divider below is added once per
     * RecyclerView.
     */
    private fun setupWaypointList(waypoints: List<Waypoint>) {
        // A list already set up on this view only needs the new waypoints.
        adapter?.let { current ->
            if (binding.waypointList.adapter === current) {
                current.setWaypoints(waypoints)
                current.notifyDataSetChanged()
                return
            }
        }

        adapter = WaypointsAdapter(
            appSettings = appSettings, formatter = formatter,
            clickListener = object : WaypointsAdapter.OnWaypointClickListener {
                // A list tap selects the waypoint and centers it at the default zoom 10, unlike
                // marker taps, which keep the current zoom.
                override fun onWaypointClick(waypoint: Waypoint) {
                    selectWaypoint(waypoint)
                    focusWaypoint(waypoint, true)
                }
            }
        ).apply {
            setWaypoints(waypoints)
        }

        binding.waypointList.layoutManager =
            LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        binding.waypointList.adapter = adapter
        binding.waypointList.setHasFixedSize(true)
        // The list sits inside nestedScrollView, which does the scrolling; that is why resetScroll
        // moves the parent and not the RecyclerView.
        binding.waypointList.isNestedScrollingEnabled = false
        binding.waypointList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                adapter?.scrollState = newState
            }
        })

        val dividerItemDecoration = DividerItemDecoration(
            binding.waypointList.context,
            DividerItemDecoration.VERTICAL
        )
        binding.waypointList.addItemDecoration(dividerItemDecoration)
    }

    /**
     * Puts the sheet at half height, sets the edit icon that matches the FAB's DETAILS role, and
     * hands the waypoint to the view model to display.
     */
    private fun selectWaypoint(waypoint: Waypoint) {
        val behavior = BottomSheetBehavior.from(binding.bottomSheet)
        behavior.state = BottomSheetBehavior.STATE_HALF_EXPANDED
        binding.fab.setImageResource(R.drawable.ic_outline_edit_location_24)
        viewModel.showWaypointDetails(waypoint)
    }

    /**
     * With smooth false the sheet state is left alone; the add icon, hidden details and an
     * animated scroll to top apply either way.
     */
    private fun resetToAddMode(smooth: Boolean = true) {
        if (smooth) {
            BottomSheetBehavior.from(binding.bottomSheet).state =
                BottomSheetBehavior.STATE_HALF_EXPANDED
        }
        binding.fab.setImageResource(R.drawable.ic_outline_add_location_24)
        viewModel.hideWaypointDetails()
        resetScroll()
    }

    /**
     * Sets the map bottom padding for the bottom sheet
     */
    private fun setMapPadding(slideOffset: Float) {
        // Padding keeps the map's visible center above the sheet. With mapHeight 2000 and
        // peekHeight 200: offset 0 gives 0 + 200 = 200, and offset 0.25 gives 500 + 200 × 0.75 =
        // 650. Before layout, measuredHeight is 0 and only the peek term counts.
        val behavior = BottomSheetBehavior.from(binding.bottomSheet)
        val mapHeight = binding.mapLayout.measuredHeight
        val p = if (slideOffset < 0.5F) behavior.peekHeight * (1 - slideOffset) else 0F
        val bottom = (mapHeight * slideOffset + p).toInt()
        map?.getMapAsync {
            it.setPadding(0, 0, 0, bottom)
        }
    }

    /**
     * Open the add waypoint dialog for the current location
     */
    private fun addWaypointHere() {
        analyticsManager.logWaypointAddedInMap()
        // Needs the adapter's last location; if there is none, a message is shown and no dialog
        // opens.
        adapter?.lastLocation?.let {
            appNavigator.showAddWaypointDialog(childFragmentManager, it)
            return
        }

        mainViewModel.showMessage(getString(R.string.location_not_available))
    }

    /**
     * Center the map on the waypoint
     *
     * @param waypoint Waypoint to be centered
     * @param defaultZoom use the default zoom instead of the current one
     */
    private fun focusWaypoint(waypoint: Waypoint, defaultZoom: Boolean) {
        // Posted on the view 250 ms later; if the view is already gone, view is null and nothing
        // runs.
        view?.postDelayed(
            {
                map?.getMapAsync { m ->
                    val zoom = if (defaultZoom) 10F else viewModel.mapZoom.value ?: 10F

                    m.animateCamera(
                        CameraUpdateFactory.newLatLngZoom(
                            waypoint.toLatLng(),
                            zoom
                        )
                    )

                    // The info window opens only if updateMarkers has already built a marker for
                    // this id.
                    markers[waypoint.id]?.let { marker ->
                        marker.showInfoWindow()
                    }
                }
            },
            250L
        )
    }

    /**
     * Removes every old marker and adds one per waypoint. Each marker's tag is its index in this
     * waypoints list, and each waypoint's id must be non-null for the !! when it is stored.
     */
    private fun updateMarkers(waypoints: List<Waypoint>) {
        map?.getMapAsync { m ->

            markers.values.forEach { it.remove() }
            markers.clear()

            waypoints.forEachIndexed { i, waypoint ->
                val newMarker = m
                    .addMarker(
                        MarkerOptions()
                            .position(LatLng(waypoint.getLatitude(), waypoint.getLongitude()))
                            .title(waypoint.title)
                    ).apply {
                        tag = i
                    }

                markers[waypoint.id!!] = newMarker

                // The listener is set again on each pass and the last one stays; it holds this
                // call's list, so a tag indexes into it. Returning true stops GoogleMap's own
                // camera move and info window, which focusWaypoint then handles.
                m.setOnMarkerClickListener { marker ->
                    if (marker.tag == -1) return@setOnMarkerClickListener true
                    (marker.tag as Int).let { idx ->
                        if (idx < waypoints.size) {
                            waypoints[idx].let { w ->
                                selectWaypoint(w)
                                focusWaypoint(w, false)
                            }
                        }
                    }
                    return@setOnMarkerClickListener true
                }
            }
        }
    }

    private fun editWaypoint(waypointId: Long) {
        analyticsManager.logWaypointEditInList()
        appNavigator.showEditWaypointDialog(childFragmentManager, waypointId)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reuses a map fragment that the child manager already holds after recreation instead of
        // adding a second one; executePendingTransactions applies the replace at once.
        map = (childFragmentManager.findFragmentById(R.id.mapLayout) as? SupportMapFragment)
            ?: SupportMapFragment.newInstance()

        childFragmentManager.beginTransaction().apply {
            replace(R.id.mapLayout, map!!)
            commit()
        }
        childFragmentManager.executePendingTransactions()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Clears items added earlier before inflating this screen's map menu.
        menu.clear()
        inflater.inflate(R.menu.waypoints_map_menu, menu)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = WaypointsMapBindingBase.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Detaches the lifecycle owner and view model from the binding before releasing it, so it
        // holds neither after the view is gone.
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

        if (item.itemId == R.id.mapType) {
            // The item title names the type that a tap switches to: a title of hybrid sets hybrid
            // and then offers normal, and the reverse.
            if (item.title == getString(R.string.hybrid_map_type)) {
                viewModel.mapTypeState.value = GoogleMap.MAP_TYPE_HYBRID
                item.title = getString(R.string.normal_map_type)
            } else {
                viewModel.mapTypeState.value = GoogleMap.MAP_TYPE_NORMAL
                item.title = getString(R.string.hybrid_map_type)
            }
            return true
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onPause() {
        // Location and orientation listeners are attached only while resumed; onResume adds them
        // back.
        locationService.removeListener(this)

        orientationService.stopListening(this)

        super.onPause()
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        menu.findItem(R.id.mapType)?.let {
            // A null or non-hybrid map type means normal is shown, so the item offers hybrid.
            viewModel.mapTypeState.value.let { mapType ->
                if (mapType == null || mapType != GoogleMap.MAP_TYPE_HYBRID) {
                    it.title = getString(R.string.hybrid_map_type)
                } else {
                    it.title = getString(R.string.normal_map_type)
                }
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
     * onLastLocation sends the same fix to the same two places, so the list and details react
     * alike to a stored fix and a live one.
     */
    override fun onLocationChanged(location: Location) {
        adapter?.onLocationChanged(location)
        viewModel.waypointDetailsViewModel.setLocation(location)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupToolbar(binding.toolbar)

        binding.lifecycleOwner = this
        binding.viewModel = viewModel

        // With parent animation off, layout changes animate only inside the details layout and not
        // its ancestors.
        binding.waypointDetailsLayout.waypointDetailsAnimatedLayout.layoutTransition =
            LayoutTransition().apply {
                setAnimateParentHierarchy(false)
            }

        observeViewModels()

        whenMapReady {
            setupBottomSheet()

            // Waypoints are observed only after the map is ready, so updateMarkers always has a
            // map; null emissions are ignored.
            viewModel.getWaypoints().observe(viewLifecycleOwner) {
                it?.let { waypoints ->
                    setupWaypointList(waypoints)
                    updateMarkers(waypoints)
                }
            }
        }
    }

    /**
     * After the edit or add dialog saves, the saved waypoint is shown in details.
     */
    override fun onWaypointSaved(waypoint: Waypoint) {
        selectWaypoint(waypoint)
    }

    /**
     * Back steps down in order: details go back to add mode, an expanded list scrolls to the top
     * and returns to half height, and anything else pops this fragment. The press is always
     * reported as handled.
     */
    override fun handleBackPress(): Boolean {
        val behavior = BottomSheetBehavior.from(binding.bottomSheet)

        // if showing waypoint details
        if (viewModel.isDetailsVisible) {
            resetToAddMode()
            return true
        }

        // if showing waypoint list
        when (behavior.state) {
            BottomSheetBehavior.STATE_EXPANDED -> {
                resetScroll()
                behavior.state = BottomSheetBehavior.STATE_HALF_EXPANDED
                return true
            }
            else -> {
                parentFragmentManager.popBackStack()
                return true
            }
        }
    }

    override fun onOrientationChanged(azimuth: Float, pitch: Float, roll: Float) {
        // The adapter gets the azimuth rounded to a whole number (123.6 becomes 124), while the
        // details view model gets the raw float; both also get the current device rotation.
        adapter?.onHeadingChanged(azimuth.roundToInt())
        adapter?.displayRotation = requireActivity().getDeviceRotation()

        viewModel.waypointDetailsViewModel.setHeading(azimuth)
        viewModel.waypointDetailsViewModel
            .setBearingOffset(requireActivity().getDeviceRotation())
    }

    override fun onLastLocation(location: Location) {
        adapter?.onLocationChanged(location)
        viewModel.waypointDetailsViewModel.setLocation(location)
    }

    /**
     * Stateless singleton, used only to keep mediator active.
     */
    private object NoOpObserver : Observer<Unit> {
        override fun onChanged(value: Unit) {}
    }
}
