/*
 * Shows the stored waypoints as a list whose rows are updated with the device's location and
 * compass heading, and lets the user filter them by a search query and act on one waypoint through
 * a long-press action bar. Loaded waypoints arrive from the fragment-scoped view model, are copied
 * into its full and filtered lists, and reach the adapter either directly or through the filter
 * result when a query is active. The search query, selection and scroll position are kept in the
 * view model, so a recreated view restores them. Location and orientation listeners are registered
 * only between onResume and onPause, and the view binding exists only between onCreateView and
 * onDestroyView.
 */
package com.belridex.tracker.presentation.main.waypointstab.list

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.location.Location
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.view.ActionMode
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belridex.tracker.DialogNavigator
import com.belridex.tracker.R
import com.belridex.tracker.app.room.Waypoint
import com.belridex.tracker.app.service.LocationTracker
import com.belridex.tracker.app.service.OrientationTracker
import com.belridex.tracker.data.format.UnitFormatter
import com.belridex.tracker.data.ui.getDeviceRotation
import com.belridex.tracker.data.ui.postDelayed
import com.belridex.tracker.data.ui.setupToolbar
import com.belridex.tracker.databinding.WaypointsFragmentBinding
import com.belridex.tracker.presentation.common.ui.RefreshListener
import com.belridex.tracker.presentation.main.MainViewModel
import com.belridex.tracker.presentation.main.waypointshost.WaypointsHostNavigator
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import io.reactivex.disposables.CompositeDisposable
import kotlin.math.roundToInt

/**
 * Receives location and orientation callbacks itself and forwards them to the adapter, and closes
 * its action bar when told to refresh.
 */
class WaypointsListFragment :
    WaypointsListFragmentBase(),
    OrientationTracker.OrientationListener,
    LocationTracker.LocationTrackerListener,
    RefreshListener {

    private var _binding: WaypointsFragmentBinding? = null
    /**
     * Throws outside the onCreateView to onDestroyView window, so view callbacks must only run
     * while the view exists.
     */
    private val binding get() = _binding!!

    /**
     * These lateinit services must be assigned before onResume; reading them earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var orientationService: OrientationTracker

    lateinit var locationService: LocationTracker

    /**
     * Read in createAdapter during onViewCreated, so it must be set before the view is built.
     */
    lateinit var formatter: UnitFormatter

    lateinit var appNavigator: DialogNavigator
    /**
     * Set only in onAttach when the parent fragment implements the navigator; while null, the map
     * menu item and row clicks do nothing.
     */
    private var hostNavigator: WaypointsHostNavigator? = null

    private val waypointsViewModel: WaypointsViewModel by viewModels()

    /**
     * Activity-scoped, so messages go through the view model shared with the activity.
     */
    private val mainViewModel: MainViewModel by activityViewModels()

    /**
     * Holds the delete subscriptions; clearing it in onDestroyView disposes any delete still
     * pending when the view goes away.
     */
    private val disposables = CompositeDisposable()

    /**
     * Created in onViewCreated, before any observer or listener that uses it is registered.
     */
    private lateinit var waypointsAdapter: WaypointAdapter
    /**
     * The contextual action bar currently shown for a selected waypoint, or null when none is
     * open.
     */
    private var actionMode: ActionMode? = null

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.waypoints_list_menu, menu)

        setupSearchView(menu)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = WaypointsFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Detaches the view model and adapter and disposes pending work while the binding still
     * exists, because the getter throws once _binding is null.
     */
    override fun onDestroyView() {
        binding.viewModel = null
        binding.waypointList.adapter = null
        disposables.clear()
        _binding = null
        super.onDestroyView()
    }

    /**
     * Unhandled item ids fall through to the default handling.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                activity?.onBackPressed()
                return true
            }

            R.id.importMenuItem -> {
                appNavigator.showImportWaypointsDialog(parentFragmentManager)
                return true
            }

            R.id.exportMenuItem -> {
                appNavigator.showExportWaypointsDialog(parentFragmentManager)

                return true
            }

            R.id.showMapMenuItem -> {
                hostNavigator?.showWaypointsMap()
                return true
            }
        }

        return super.onOptionsItemSelected(item)
    }

    /**
     * Unregisters the listeners registered in onResume, so sensor and location updates stop while
     * the fragment is not visible.
     */
    override fun onPause() {
        locationService.removeListener(this)
        orientationService.stopListening(this)

        super.onPause()
    }

    override fun onResume() {
        super.onResume()

        locationService.addListener(this)
        orientationService.startListening(this)
    }

    /**
     * navigateToCurrentLocation later reads the location back through the adapter's
     * getCurrentLocation.
     */
    override fun onLocationChanged(location: Location) {
        waypointsAdapter.onLocationChanged(location)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val toolbar = binding.toolbar
        setupToolbar(toolbar, upAsHome = false)

        binding.viewModel = waypointsViewModel

        // Must precede setupRecyclerView and the observers below, which all use the adapter.
        waypointsAdapter = createAdapter()

        setupRecyclerView()

        // trigger waypoints loading
        waypointsViewModel.refreshWaypoints()

        // observe waypoints list
        waypointsViewModel.waypointsLiveData.observe(
            viewLifecycleOwner
        ) {
            // Each load replaces both the full list and the filtered list with the new data. An
            // active query is applied again so the adapter keeps showing only matching items.
            waypointsViewModel.waypoints.clear()
            waypointsViewModel.waypoints.addAll(it)

            waypointsViewModel.filteredWaypoints.clear()
            waypointsViewModel.filteredWaypoints.addAll(it)

            // For example, with the query "lake" the full list is handed to filterWaypoints and
            // the rows are updated later by the filteredWaypointsState observer, while a null or
            // blank query shows the whole list at once.
            val query = waypointsViewModel.searchQuery.value
            if (query.isNullOrBlank()) {
                waypointsAdapter.setWaypoints(it)
            } else {
                waypointsViewModel.filterWaypoints(query)
            }

            binding.waypointList.apply {
                // scroll position might have changed, use it again
                val scrollPosition = waypointsViewModel.scrollPosition.value ?: 0
                scrollToPosition(scrollPosition)
            }
        }

        // share waypoint
        waypointsViewModel.shareText.observe(viewLifecycleOwner) {
            sendEmail(it)
        }

        // edit waypoint
        waypointsViewModel.editWaypointEvent.observe(viewLifecycleOwner) {
            // The event carries the waypoint id, which is passed to the edit dialog.
            openWaypointEditor(it)
        }

        // delete waypoint
        waypointsViewModel.deleteWaypointEvent.observe(viewLifecycleOwner) {
            // The event carries the waypoint id; nothing is deleted until the user confirms the
            // dialog.
            confirmDeleteWaypoint(it)
        }

        // add waypoint at current location
        waypointsViewModel.addWaypointEvent.observe(viewLifecycleOwner) {
            navigateToCurrentLocation()
        }

        // filtering
        waypointsViewModel.searchQuery.observe(viewLifecycleOwner) { query ->
            waypointsViewModel.filterWaypoints(query)
        }

        // update items when they get filtered
        waypointsViewModel.filteredWaypointsState.observe(
            viewLifecycleOwner
        ) {
            // Also fires after a reload while a query is active, because the load observer re-runs
            // the filter.
            waypointsAdapter.setWaypoints(it)
        }

        // if a waypoint is selected, restore action mode for it
        val selectedWaypoint = waypointsViewModel.selectedWaypoint.value
        // After view recreation the view model still holds the selection, so the action bar is
        // reopened for it.
        if (selectedWaypoint != null) {
            startActionMode(selectedWaypoint)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Only a host parent that implements the navigator can show the map and waypoint details.
        if (parentFragment != null && parentFragment is WaypointsHostNavigator) {
            hostNavigator = parentFragment as WaypointsHostNavigator
        }
    }

    /**
     * Closing the action bar also clears the selection through onDestroyActionMode.
     */
    override fun onRefresh() {
        actionMode?.finish()
        actionMode = null
    }

    private fun navigateToCurrentLocation() {
        analyticsManager.logWaypointAddedInList()

        // Without a known location no dialog opens; the user sees a message instead.
        val location = waypointsAdapter.getCurrentLocation()
        if (location != null) {
            appNavigator.showAddWaypointDialog(childFragmentManager, location)
        } else {
            val message = getString(R.string.location_not_available)
            mainViewModel.showMessage(message)
        }
    }

    private fun setupRecyclerView() {
        binding.waypointList.apply {
            layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
            adapter = waypointsAdapter

            addOnScrollListener(
                object : RecyclerView.OnScrollListener() {
                    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                        super.onScrollStateChanged(recyclerView, newState)

                        // The adapter is told whether the list is idle, dragging or settling.
                        waypointsAdapter.setScrollState(newState)
                    }
                }
            )
            addOnScrollListener(
                object : RecyclerView.OnScrollListener() {
                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                        super.onScrolled(recyclerView, dx, dy)

                        // Only vertical scrolling changes the first visible item
                        if (dy != 0) {
                            // Update the scroll position in the ViewModel
                            waypointsViewModel.scrollPosition.value =
                                (recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
                        }
                    }
                }
            )

            // Draws a divider between rows.
            addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
        }
    }

    override fun onOrientationChanged(azimuth: Float, pitch: Float, roll: Float) {
        // The azimuth is rounded to whole degrees, e.g. 123.6 becomes 124, and the current display
        // rotation is passed along with it.
        waypointsAdapter.setHeading(azimuth.roundToInt())
        waypointsAdapter.setDisplayRotation(requireActivity().getDeviceRotation())
    }

    /**
     * The last known location is handled exactly like a live fix.
     */
    override fun onLastLocation(location: Location) {
        waypointsAdapter.onLocationChanged(location)
    }

    private fun setupSearchView(menu: Menu) {
        val searchItem = menu.findItem(R.id.search)
        // The cast throws if the search item's action view is not a SearchView.
        val searchView = searchItem.actionView as SearchView

        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                // Returning false leaves submit handling to the SearchView itself; filtering
                // already happens on each change.
                return false
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                // Every keystroke stores the query; the searchQuery observer in onViewCreated runs
                // the filter.
                waypointsViewModel.searchQuery.value = newText
                return true
            }
        })

        // Restores a stored query after recreation: the item is expanded first, and after a 100 ms
        // delay the text is set without submitting and focus is cleared.
        if (!waypointsViewModel.searchQuery.value.isNullOrBlank()) {
            val searchQuery = waypointsViewModel.searchQuery.value
            searchItem.expandActionView()
            // let UI render a bit
            postDelayed({
                searchView.setQuery(searchQuery, false)
                searchView.clearFocus()
            }, 100)
        }
    }

    /**
     * The stored selection, or NO_POSITION when none, is passed in so a recreated adapter keeps
     * the highlighted row.
     */
    private fun createAdapter(): WaypointAdapter {
        return WaypointAdapter(
            selectedPosition = waypointsViewModel.selectedPosition.value
                ?: RecyclerView.NO_POSITION,
            formatter = formatter,
            clickListener = object : WaypointAdapter.ItemClickListener {
                override fun onItemClick(waypoint: Waypoint) {
                    showWaypointOnMap(waypoint)
                }

                override fun onItemLongClick(waypoint: Waypoint, position: Int) {
                    // Runs before the positions are stored because finishing a previous action
                    // mode resets selectedPosition to NO_POSITION; reversing the order would lose
                    // the new selection.
                    startActionMode(waypoint)
                    waypointsViewModel.selectedPosition.value = position
                    waypointsViewModel.scrollPosition.value = position
                }
            }
        )
    }

    private fun startActionMode(selectedWaypoint: Waypoint) {
        actionMode?.finish()

        // Any previous action bar is finished first, so its onDestroyActionMode clears the old
        // selection before this one is stored.
        actionMode = (activity as AppCompatActivity).startSupportActionMode(
            object : ActionMode.Callback {
                override fun onCreateActionMode(mode: ActionMode, menu: Menu): Boolean {
                    requireActivity().menuInflater.inflate(R.menu.waypoints_action_menu, menu)

                    return true
                }

                override fun onPrepareActionMode(mode: ActionMode, menu: Menu): Boolean {
                    // Stores the selection when the mode is prepared, which is what lets
                    // onViewCreated reopen it after recreation.
                    waypointsViewModel.selectedWaypoint.value = selectedWaypoint
                    return true
                }

                override fun onActionItemClicked(mode: ActionMode, item: MenuItem): Boolean {
                    when (item.itemId) {
                        R.id.shareWaypoint -> {
                            waypointsViewModel.shareWaypoint(selectedWaypoint)
                        }

                        R.id.editWaypoint -> {
                            // Edit and delete act on the selection stored in the view model, while
                            // share receives the waypoint directly.
                            waypointsViewModel.editSelectedWaypoint()
                        }

                        R.id.deleteWaypoint -> {
                            waypointsViewModel.deleteSelectedWaypoint()
                        }
                    }

                    // Reports every item as handled, including unknown ids, and leaves the action
                    // bar open.
                    return true
                }

                override fun onDestroyActionMode(mode: ActionMode) {
                    waypointsViewModel.selectedWaypoint.value = null
                    waypointsViewModel.selectedPosition.value = RecyclerView.NO_POSITION

                    // Resets the adapter's highlight too and redraws every row so no row stays
                    // marked.
                    waypointsAdapter.setSelectedPosition(RecyclerView.NO_POSITION)
                    waypointsAdapter.notifyDataSetChanged()
                }
            }
        )

        // startSupportActionMode can return null, hence the safe call.
        actionMode?.title = selectedWaypoint.title
    }

    private fun sendEmail(body: String) {
        // Sends plain text through a chooser, with a fixed subject string and the shared waypoint
        // text as body.
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "text/plain"
        intent.putExtra(
            Intent.EXTRA_SUBJECT,
            resources.getString(R.string.email_subject_waypoint)
        )
        intent.putExtra(Intent.EXTRA_TEXT, body)
        startActivity(Intent.createChooser(intent, getString(R.string.sending_email)))
    }

    private fun openWaypointEditor(waypointId: Long) {
        analyticsManager.logWaypointEditInList()
        appNavigator.showEditWaypointDialog(childFragmentManager, waypointId)
    }

    private fun confirmDeleteWaypoint(waypointId: Long) {
        MaterialAlertDialogBuilder(requireContext(), R.style.BelridexDialogTheme)
            .setTitle(R.string.are_you_sure)
            .setCancelable(true)
            .setPositiveButton(R.string.yes) { _, _ ->
                waypointsViewModel.deleteWaypoint(waypointId) {
                    actionMode?.finish()

                    val message = getString(R.string.waypoint_deleted)
                    mainViewModel.showMessage(message)

                    analyticsManager.logWaypointDeleted()
                }.also {
                    disposables.add(it)
                }
            }
            .setNegativeButton(R.string.no, CancelClickListener())
            .show()
    }

    private fun showWaypointOnMap(waypoint: Waypoint) {
        // Waypoints without an id are ignored.
        waypoint.id?.let {
            hostNavigator?.showWaypointDetails(it)
        }
    }

    /**
     * Lets the negative button simply cancel the dialog without deleting.
     */
    private class CancelClickListener : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface, which: Int) {
            dialog.cancel()
        }
    }
}
