package com.belridex.tracker.presentation.main.trackstab.map

import android.animation.LayoutTransition
import android.content.Context
import android.graphics.Color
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
import com.belridex.tracker.DialogNavigator
import com.belridex.tracker.R
import com.belridex.tracker.VibrationHelper
import com.belridex.tracker.app.room.TrackPoint
import com.belridex.tracker.app.service.LocationTracker
import com.belridex.tracker.core.base.navigation.BackHandler
import com.belridex.tracker.data.format.UnitFormatter
import com.belridex.tracker.recorder.ScheduledTrackRecorder
import com.belridex.tracker.recorder.ManualTrackRecorder
import com.belridex.tracker.data.repository.TrackRepository
import com.belridex.tracker.resource.ResourceProvider
import com.belridex.tracker.data.ui.postDelayed as runAfterDelay
import com.belridex.tracker.data.ui.setupToolbar
import com.belridex.tracker.databinding.FragmentTrackMapBinding
import com.belridex.tracker.model.types.TrackType
import com.belridex.tracker.presentation.main.MainViewModel
import com.belridex.tracker.presentation.main.tracksHost.TracksNavigator as TracksHostFragmentNavigation
import com.belridex.tracker.presentation.main.editTrack.EditTrackDialog
import com.belridex.tracker.presentation.main.trackstab.details.chart2.ChartSeries
import com.belridex.tracker.presentation.main.trackstab.details.chart2.SummaryDetailsView as ElevationChart
import com.belridex.tracker.presentation.main.trackstab.details.chart2.Point
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.Polyline
import com.google.android.gms.maps.model.PolylineOptions
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.slider.LabelFormatter
import javax.inject.Inject
import kotlin.math.ceil

class TrackMapFragment : TrackMapFragmentBase(), LocationTracker.LocationTrackerListener, BackHandler {

	// Injected dependencies
	@Inject
	lateinit var appUtils: VibrationHelper // Utility functions

	@Inject
	lateinit var navigator: DialogNavigator // Navigator for dialogs

	@Inject
	lateinit var formatter: UnitFormatter // Formatter for values

	// Navigator for tracks tab
	lateinit var navigation: TracksHostFragmentNavigation

	// View binding
	private var _binding: FragmentTrackMapBinding? = null // Nullable binding

	// Nonnull binding property
	private val binding get() = _binding!!

	@Inject
	lateinit var resourceProvider: ResourceProvider

	@Inject
	lateinit var trackRepository: TrackRepository

	@Inject
	lateinit var locationService: LocationTracker

	@Inject
	lateinit var trackRecorder: ManualTrackRecorder

    @Inject
    lateinit var scheduledTrackRecorder: ScheduledTrackRecorder

    // Map fragment
    private lateinit var mapFragment: SupportMapFragment

	// Markers for start and finish points
	private var startMarker: Marker? = null
	private var finishMarker: Marker? = null

	// Marker for the point selected with the slider
	private var currentMarker: Marker? = null

	// Polylines currently drawn for the track
	private val trackPolylines = mutableListOf<Polyline>()

	// ViewModels for UI and shared state
	private val trackMapViewModel by viewModels<TrackMapViewModel>()
	private val mainViewModel by activityViewModels<MainViewModel>()

	// Create and configure the fragment's options menu
	override fun onCreateOptionsMenu(
		menu: Menu,
		inflater: MenuInflater
	) {
		menu.clear()

		when (trackMapViewModel.trackType) {
			TrackType.TRACK -> {
				inflater.inflate(R.menu.track_map_menu, menu)
			}
			TrackType.SCHEDULED_TRACK -> {
				inflater.inflate(R.menu.scheduled_track_map_menu, menu)
			}
			TrackType.IMPORTED_TRACK -> {
				inflater.inflate(R.menu.track_map_menu, menu)
			}
			else -> {
			}
		}
	}

	// Handle menu item actions
	override fun onOptionsItemSelected(item: MenuItem): Boolean {
		return when (item.itemId) {
			android.R.id.home -> { activity?.onBackPressed(); true }
			R.id.mapType -> {
				// Update the map type and menu label
				if (item.title == getString(R.string.hybrid_map_type)) {
					trackMapViewModel.mapType.value = GoogleMap.MAP_TYPE_HYBRID
					item.title = getString(R.string.normal_map_type)
				} else {
					trackMapViewModel.mapType.value = GoogleMap.MAP_TYPE_NORMAL
					item.title = getString(R.string.hybrid_map_type)
				}
				true
			}
			R.id.editTrack -> {
				// Show the edit dialog, or an error if the track is being recorded
				if (isTrackBeingRecorded(trackMapViewModel.trackId)) {
					mainViewModel.showMessage(getString(R.string.cant_edit_track_being_recorded))
				} else {
					openEditTrackDialog()
				}
				true
			}
			R.id.showTrackPoints -> { navigation.openTrackPoints(trackMapViewModel.trackId); true }
			R.id.showTrackDetails -> { navigation.openTrackDetails(trackMapViewModel.trackId); true }
			R.id.exportToGpx -> { trackMapViewModel.trackData.value?.let { track -> navigator.showExportGpxDialog(requireContext(), track, parentFragmentManager) }; true }
			R.id.exportToKml -> { trackMapViewModel.trackData.value?.let { track -> navigator.showExportKmlDialog(requireContext(), track, parentFragmentManager) }; true }
			else -> super.onOptionsItemSelected(item)
		}
	}

	// Set the map type menu label to match the current map type
	override fun onPrepareOptionsMenu(menu: Menu) {
		menu.findItem(R.id.mapType)?.let { item ->
			if (trackMapViewModel.mapType.value == GoogleMap.MAP_TYPE_HYBRID) {
				item.title = getString(R.string.normal_map_type)
			} else {
				item.title = getString(R.string.hybrid_map_type)
			}
		}
		super.onPrepareOptionsMenu(menu)
	}

	// Check if the track is currently being recorded
	private fun isTrackBeingRecorded(trackId: Long): Boolean {
		// The track is busy if either recorder is running it; the scheduled recorder is checked by
		// its own running flag.
		return (trackRecorder.isTracking && trackRecorder.currentTrack?.track?.id == trackId) ||
			(scheduledTrackRecorder.isRunning && scheduledTrackRecorder.track.id == trackId)
	}

	// Open the edit track dialog
	private fun openEditTrackDialog() {
		EditTrackDialog().apply {
			arguments = Bundle().apply {
				putLong("track_id", trackMapViewModel.trackId)
			}
			show(this@TrackMapFragment.parentFragmentManager, "EditTrack")
		}
		analyticsManager.logTrackEditInDetails()
	}

	// Start listening for location updates
	override fun onResume() {
		super.onResume()
		locationService.addListener(this)
	}

	// Remove listener when fragment is paused
	override fun onPause() {
		// The listener is removed before super so no update arrives while paused.
		locationService.removeListener(this)
		super.onPause()
	}

	// Called when the view is created (UI setup)
	override fun onViewCreated(
		view: View,
		savedInstanceState: Bundle?
	) {
		super.onViewCreated(view, savedInstanceState)

		// Get arguments from the fragment's args bundle

		// trackId (required)
		trackMapViewModel.trackId =
			arguments?.getLong(TRACK_ID_KEY) ?: throw IllegalStateException("Track id must be set")
		// trackType (required)
		trackMapViewModel.trackType =
			arguments?.getSerializable(TRACK_TYPE_KEY) as TrackType

		// Start observing viewmodel
		trackMapViewModel.startObserving()

		// Set up data binding
		binding.viewModel = trackMapViewModel
		binding.lifecycleOwner = this

		// Set up toolbar
		setupToolbar(binding.toolbar)

		// Create an ElevationChart object
		elevationChart = ElevationChart(requireContext())

		// Add a transition to the bottom sheet content to animate the height change
		val transition = LayoutTransition()
		transition.setAnimateParentHierarchy(false)
		// Only the chart container animates its height change; its parents are left alone.
		binding.bottomSheetLayout.bottomSheetContent.layoutTransition = transition

		// Observe view model data
        observeViewModel()

		// Set up the FAB and slider
		setupFitButton()
		setupSliderAndButtons()

		// Bottom sheet setup and data loading wait for the map, because they lead to padding,
		// markers and camera moves on it. The track is requested before its points.
		runWhenMapReady {
			// Set up the bottom sheet
			setupBottomSheet()

			loadTrack()

			loadTrackPoints()

		}
	}

	// Configure the map and run the callback once it is ready
	private fun runWhenMapReady(onReady: () -> Unit) {
		mapFragment.getMapAsync { googleMap ->
			googleMap.mapType = trackMapViewModel.mapType.value ?: GoogleMap.MAP_TYPE_NORMAL

			if (appUtils.hasFineLocationPermission()) {
				googleMap.isMyLocationEnabled = true
			}

			googleMap.uiSettings?.apply {
				isZoomControlsEnabled = true
				isCompassEnabled = true
				isMyLocationButtonEnabled = false
				isMapToolbarEnabled = false
			}

            // Before any track is fitted, the camera starts at the shared last location at zoom
            // level 10.
            mainViewModel.location.value?.let { location ->
				googleMap.moveCamera(
					CameraUpdateFactory.newLatLngZoom(
						LatLng(
							location.latitude,
							location.longitude
						), 10f
					)
				)
			}
            onReady()
        }
	}

	// Load the track points
	private fun loadTrackPoints() {
		trackMapViewModel.loadTrackPoints()
	}

	// Load the track
	private fun loadTrack() {
		trackMapViewModel.loadTrack()
	}

	// LiveData observers
    private fun observeViewModel() {
        // An empty observer keeps the LiveData active, so a MediatorLiveData keeps listening to
        // its sources.
        trackMapViewModel.mediator.observe(viewLifecycleOwner) {}

		// Map type
		trackMapViewModel.mapType
			.observe(viewLifecycleOwner) { mapType ->
				mapFragment.getMapAsync { it.mapType = mapType }
			}

		// Kept active so trackData.value is filled in when the markers and export menu items read
		// it.
		trackMapViewModel.trackData
			.observe(viewLifecycleOwner) {}

		trackMapViewModel.trackPointsData
			.observe(viewLifecycleOwner) { trackPoints ->
				drawTrackPolylines() // draw polylines for each segment
				updateChart(trackPoints) // draw chart
			}

		trackMapViewModel.selectedPointIndex
			.observe(viewLifecycleOwner) {}

    }

	// Handle back navigation
	override fun handleBackPress(): Boolean {
		parentFragmentManager.popBackStack()
		return true
	}

	// Get the parent fragment's navigation when the fragment is attached
	override fun onAttach(context: Context) {
		super.onAttach(context)

		// Get parent fragment navigation interface
		if (parentFragment != null && parentFragment is TracksHostFragmentNavigation) {
			navigation = parentFragment as TracksHostFragmentNavigation
		}
	}

	// Create view binding instance
	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {
		_binding = FragmentTrackMapBinding.inflate(inflater, container, false)
		return binding.root
	}

	// When the view is destroyed (UI is destroyed)
	override fun onDestroyView() {
		// The binding lets go of the lifecycle owner and view model before it is dropped.
		binding.lifecycleOwner = null
		binding.viewModel = null
		_binding = null
		super.onDestroyView()
	}

	// Create and add the map fragment to the layout
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// Add map fragment to map frame
		mapFragment =
			(childFragmentManager.findFragmentById(R.id.mapLayout) as? SupportMapFragment)
				?: SupportMapFragment.newInstance()

		// Add map fragment to the layout
		childFragmentManager.beginTransaction()
			.replace(R.id.mapLayout, mapFragment)
			.commit()
		// Execute the transaction immediately
		childFragmentManager.executePendingTransactions()
	}

	// Bounds of the track
	private var bounds: LatLngBounds? = null

	// Draw polylines for each segment of the track
	private fun drawTrackPolylines() {

		// Move to current location
		moveToCurrentLocation()

		// The camera moves to the last location before this check, so it moves even when there are
		// no points to draw.
		val trackPoints = trackMapViewModel.trackPointsData.value ?: return
		if (trackPoints.isEmpty()) return

		val polylines = mutableListOf<PolylineOptions>()
		var polylineOptions = PolylineOptions()
		var lastLatLng: LatLng? = null
		val boundsBuilder = LatLngBounds.Builder()

		// Starts at -1 so that the first point normally opens the first polyline. A null segment
		// index also differs from -1 and gets the odd-segment colour.
		var lastSegmentIndex: Int? = -1
		trackPoints.forEach { trackPoint ->
			if (lastSegmentIndex != trackPoint.segmentIndex) {
				polylineOptions = PolylineOptions()
				lastSegmentIndex = trackPoint.segmentIndex
				// CC is the alpha byte, about 80% opaque, so overlapping segments and the map stay
				// visible.
				polylineOptions.color(
					Color.parseColor(
						// blue color for even segments
						// red color for odd segments
						if (lastSegmentIndex != null && (lastSegmentIndex!! % 2 == 0)) "#CC0000FF" else "#CCFF0000"
					)
				)
				polylineOptions.width(5f)
				polylineOptions.geodesic(true)
				polylines.add(polylineOptions)
				// add last point of previous segment the first point of the new polyline
				// to draw the connection between segments
				lastLatLng?.let { polylineOptions.add(it) }
			}
			val latLng = LatLng(trackPoint.latitude, trackPoint.longitude)
			lastLatLng = latLng
			boundsBuilder.include(latLng)
			polylineOptions.add(latLng)
		}

		// At least one point was included, because the list was checked for emptiness above, so
		// the builder has something to build from.
		bounds = boundsBuilder.build()

		// Old start and finish markers are removed before new ones are added. Old polylines are
		// removed as well.
		mapFragment.getMapAsync { googleMap ->
			addStartMarker()
			addFinishMarker()
			trackPolylines.forEach { it.remove() }
			trackPolylines.clear()
			polylines.forEach { options -> googleMap?.addPolyline(options)?.let { trackPolylines.add(it) } }
			fitMapToTrack() // zoom to track bounds
		}
	}

	// Space to add extra padding around the track bounds
	private val boundsPaddingPx: Int
		get() = (64 * resources.displayMetrics.density).toInt()

	private fun fitMapToTrack() {
		mapFragment.getMapAsync { googleMap ->
			bounds?.let {
				// Zoom to the bounds of the track
				googleMap.moveCamera(
					CameraUpdateFactory.newLatLngBounds(
						it,
						boundsPaddingPx
					)
				)
			}
		}

	}

	// Handle location updates
	override fun onLocationChanged(location: Location) {
		handleLocationUpdate(location)
	}

	// Handle last known location
	override fun onLastLocation(location: Location) {
		handleLocationUpdate(location)
	}

	// Update the last location and detach location listener
	private fun handleLocationUpdate(location: Location) {
		// Save reference to the last location
		trackMapViewModel.lastLocation = location

		// Stop listening once a location has been received
		locationService.detachListener(this)
	}

	private var elevationChart: ElevationChart? = null

	// Update the elevation chart with new data
	private fun updateChart(trackPoints: List<TrackPoint>) {
		val elevationChartSeries = ChartSeries(
			0xFFFF9800.toInt(),
			getString(R.string.elevation)
		)

		val speedChartSeries = ChartSeries(
			(0xFF8BC34A).toInt(),
			getString(R.string.speed)
		)

		val maxChartPoints = 100
		// Sections hold ceil(size / 100) points, so the chart gets at most about 100 points. For
		// 250 points each section averages 3 points, giving 83 full sections plus a last one of 1,
		// so 84 chart points. With 100 points or fewer every point is plotted on its own, and an
		// empty list leaves both series empty.
		val pointsPerSection = ceil(trackPoints.size / maxChartPoints.toDouble())
			.toFloat()

		var accumulatedElevation = 0f
		var accumulatedDistance = 0f
		var accumulatedSpeed = 0f
		// Starts at 1 because the point just added to the sums is counted before this check.
		var pointCounter = 1

		trackPoints.forEachIndexed { index, trackPoint ->
			val externalDistance = formatter.convertMetersToCurrentDistance(trackPoint.distance ?: 0f)
			val externalElevation = formatter.convertMetersToElevationUnit(trackPoint.elevation ?: 0f)
			val externalSpeed = formatter.toDisplaySpeed(trackPoint.speed ?: 0f)

			accumulatedDistance += externalDistance
			accumulatedElevation += externalElevation
			accumulatedSpeed += externalSpeed

			// keep accumulating until the section is complete or the last point is reached
			if (pointCounter < pointsPerSection && index < trackPoints.size - 1) {
				pointCounter += 1
			} else {
				// calculate average data for each series for the section
				val avgDistance = accumulatedDistance / pointCounter
				val avgElevation = accumulatedElevation / pointCounter
				val avgSpeed = accumulatedSpeed / pointCounter
				// add one point to the elevation series
				elevationChartSeries.addPoint(Point(avgDistance, avgElevation))
				// add one point to the speed series
				speedChartSeries.addPoint(
					Point(
						avgDistance,
						avgSpeed
					)
				)

				accumulatedElevation = 0F
				accumulatedSpeed = 0F
				accumulatedDistance = 0F
				pointCounter = 1
			}
		}

		// Set the series to the chart
		elevationChart?.setElevationSeries(elevationChartSeries)
		elevationChart?.setSpeedSeries(speedChartSeries)

		// Removing the old chart first means the chart appears only once in the container.
		val layoutParams = ViewGroup.LayoutParams(
			ViewGroup.LayoutParams.MATCH_PARENT,
			ViewGroup.LayoutParams.MATCH_PARENT
		)

		// Remove old chart
		binding.bottomSheetLayout.chartContainer
			.removeAllViews()

		// Add new chart
		binding.bottomSheetLayout.chartContainer
			.addView(elevationChart, layoutParams)
	}

	// Move the camera to the last known location
    private fun moveToCurrentLocation() {
        val location = trackMapViewModel.lastLocation ?: return
        mapFragment.getMapAsync {
            // Move camera to the location
            it?.moveCamera(
                CameraUpdateFactory.newLatLngZoom(
                    LatLng(
                        location.latitude,
                        location.longitude
                    ),
                    10f
                )
            )
        }
    }

	// Add a start marker to the map
	private fun addStartMarker() {
		val trackPoints = trackMapViewModel.trackPointsData.value ?: return
		if (trackPoints.isEmpty()) return

		mapFragment.getMapAsync { googleMap ->
			startMarker?.remove()
			val markerOptions = MarkerOptions()
			val firstPoint = trackPoints.first()
			markerOptions.position(
				LatLng(
					firstPoint.latitude,
					firstPoint.longitude
				)
			)
			markerOptions.icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_GREEN))
			markerOptions.title(getString(R.string.start))
			markerOptions.snippet(
				formatter.formatDateTimeLong(
					trackMapViewModel.trackData.value?.startTime
				)
			)
			startMarker = googleMap.addMarker(markerOptions)
		}
	}

	// Add a finish marker to the map
	private fun addFinishMarker() {
		val trackPoints = trackMapViewModel.trackPointsData.value ?: return
		if (trackPoints.isEmpty()) return

		mapFragment.getMapAsync { googleMap ->
			finishMarker?.remove()
			val markerOptions = MarkerOptions()
			val lastPoint = trackPoints.last()
			markerOptions.position(
				LatLng(
					lastPoint.latitude,
					lastPoint.longitude
				)
			)
			markerOptions.icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_AZURE))
			markerOptions.title(getString(R.string.finish))
			markerOptions.snippet(
				formatter.formatDateTimeLong(
					trackMapViewModel
						.trackData.value?.finishTime
				)
			)
			finishMarker = googleMap.addMarker(markerOptions)
		}
	}

	// Set the bottom sheet
	private fun setupBottomSheet() {
		// set up the bottom sheet behaviour
		val behavior = BottomSheetBehavior.from(binding.bottomSheet)
		// set the half expanded ratio
		behavior.halfExpandedRatio =
			0.5f
		// The half-expanded state and halfExpandedRatio are only used by BottomSheetBehavior when
		// fitToContents is false.
		behavior.isFitToContents =
			false
		// peek height from resources
		behavior.peekHeight =
			resources.getDimensionPixelSize(R.dimen.bottom_sheet_peek_height)
		// add a callback to the bottom sheet behaviour
		behavior.addBottomSheetCallback(
			object : BottomSheetBehavior.BottomSheetCallback() {
				override fun onSlide(
					bottomSheet: View,
					slideOffset: Float
				) {
					// A NaN offset would reach setMapPadding and end up as a padding of 0, so it
					// is skipped.
					if (slideOffset.isNaN()) {
						return
					}
					// Padding follows the sheet only up to half expanded; above that the map
					// padding stays where it was.
					if (slideOffset <= behavior.halfExpandedRatio) {
						setMapPadding(
							slideOffset
						)
					}
				}

				override fun onStateChanged(
					bottomSheet: View,
					newState: Int
				) {
					if (newState == BottomSheetBehavior.STATE_EXPANDED) {
						binding.bottomSheetLayout.title.isSingleLine = false
						binding.bottomSheetLayout.title.maxLines = 2
						binding.bottomSheetLayout.description.isSingleLine = false
						binding.bottomSheetLayout.description.maxLines = 2
						trackMapViewModel.mapReady.value = true
					}
					if (newState == BottomSheetBehavior.STATE_HALF_EXPANDED) {
						binding.bottomSheetLayout.title.isSingleLine = true
						binding.bottomSheetLayout.title.maxLines = 1
						binding.bottomSheetLayout.description.isSingleLine = true
						binding.bottomSheetLayout.description.maxLines = 1
						trackMapViewModel.mapReady.value = false
						zoomToTrackBounds()
					}
					if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
						trackMapViewModel.mapReady.value = false
						zoomToTrackBounds()
					}
					trackMapViewModel.bottomSheetState
						.value = newState
				}
			}
		)
		// set the initial state
		behavior.state = trackMapViewModel.bottomSheetState
			.value ?: BottomSheetBehavior.STATE_HALF_EXPANDED
		// Setting the state directly does not go through onSlide, so the padding is applied here
		// to match it. That is half the map height when half expanded, otherwise the peek height
		// (offset 0).
		if (behavior.state == BottomSheetBehavior.STATE_HALF_EXPANDED) {
			setMapPadding(
				0.5f
			)
		} else {
			setMapPadding(
				0.0f
			)
		}
	}

	private fun setupFitButton() {
		binding.fab.setOnClickListener {
			zoomToTrackBounds()
		}
	}

	// Set up slider and previous/next buttons
	private fun setupSliderAndButtons() {
		binding.bottomSheetLayout.previousButton.setOnClickListener {
			trackMapViewModel.previousPoint()
		}
		binding.bottomSheetLayout.nextButton.setOnClickListener {
			trackMapViewModel.nextPoint()
		}
		binding.bottomSheetLayout.slider.setLabelBehavior(LabelFormatter.LABEL_GONE)
		// Only user drags are written to selectedPointIndex, so a value set from code does not
		// write back.
		binding.bottomSheetLayout.slider.addOnChangeListener { _, value, fromUser ->
			if (fromUser) {
				trackMapViewModel.selectedPointIndex.value = value.toInt()
			}
			if (trackMapViewModel.trackPointsData.value.isNullOrEmpty()) {
				return@addOnChangeListener
			}
			val trackPoint = trackMapViewModel
				.trackPointsData.value?.get(value.toInt()) ?: throw Exception()

			mapFragment.getMapAsync { googleMap ->
				currentMarker?.remove()
				val latLng = LatLng(
					trackPoint.latitude,
					trackPoint.longitude
				)

				val markerOptions = MarkerOptions()
					.position(latLng)
					.title(formatter.formatDistanceWithUnit(trackPoint.distance ?: 0f))

				currentMarker = googleMap.addMarker(markerOptions)
				currentMarker?.showInfoWindow()
			}

			// Uses the same distance conversion as the chart x values, so the line lines up with
			// the chart axis.
			elevationChart?.setVerticalLineLocation(
				formatter.convertMetersToCurrentDistance(
					trackPoint.distance ?: 0f
				)
			)
			elevationChart?.invalidate()
		}
	}

	// Animate the map to the bounds of the track after a short delay
	private fun zoomToTrackBounds() {
		// bounds is read when the 250 ms delay ends, not when the call is made.
		runAfterDelay({
			mapFragment.getMapAsync { googleMap ->
				bounds?.let {
					googleMap?.animateCamera(
						CameraUpdateFactory.newLatLngBounds(
							it,
							boundsPaddingPx
						)
					)
				}
			}
		}, 250)
	}

	// Set the padding on the google map to account for the bottom sheet
	private fun setMapPadding(
		slideOffset: Float
	) {
		// Calculate the padding for half expanded state
		val behavior = BottomSheetBehavior.from(
			binding.bottomSheet
		)
		val mapFrame = binding.mapLayout
		// Bottom padding grows with the sheet. With a 1000 px map at offset 0.5 it is 500 px. At
		// offset 0.2 with a 200 px peek it is 200 + 0.8 * 200 = 360 px, and at offset 0 it is just
		// the peek height.
		var mapPadding = slideOffset * mapFrame.measuredHeight
		// If the bottom sheet is only partially expanded between collapsed and half expanded state
		if (slideOffset < 0.5f) {
			mapPadding += (1 - slideOffset) * behavior.peekHeight
		}

		// Get the google map
		mapFragment.getMapAsync { googleMap ->
			googleMap.setPadding(
				0,
				0,
				0,
				mapPadding.toInt()
			)
		}
	}

	companion object {
		private const val TRACK_ID_KEY = "TRACK_ID_KEY"
		private const val TRACK_TYPE_KEY = "TRACK_TYPE_KEY"

		fun newInstance(
			trackId: Long,
			trackType: TrackType
		): TrackMapFragment {
			return TrackMapFragment().apply {
				arguments = Bundle().apply {
					putLong(TRACK_ID_KEY, trackId)
					putSerializable(TRACK_TYPE_KEY, trackType)
				}
			}
		}
	}
}
