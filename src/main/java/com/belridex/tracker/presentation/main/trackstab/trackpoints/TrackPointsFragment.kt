/*
 * Shows one track's points as a list, with toolbar items that export the track as GPX or KML. The
 * track id comes from the arguments written by newInstance. onViewCreated builds the list and
 * observes two repository streams: one feeds the adapter, and the other keeps the latest track in
 * the view model for export. Back handling pops the parent fragment manager's back stack.
 */
package com.belridex.tracker.presentation.main.trackstab.trackpoints

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belridex.tracker.DialogNavigator
import com.belridex.tracker.R
import com.belridex.tracker.R.id as ViewIds
import com.belridex.tracker.app.room.TrackPoint
import com.belridex.tracker.core.base.navigation.BackHandler
import com.belridex.tracker.data.ui.setupToolbar
import com.belridex.tracker.presentation.main.tracksHost.TracksNavigator
import com.google.android.material.appbar.MaterialToolbar

class TrackPointsFragment : TrackPointsBaseFragment(), BackHandler {

    /**
     * Set in onAttach only when the parent fragment implements TracksNavigator; otherwise it stays
     * null.
     */
    private var mainHost: TracksNavigator? = null

    private val viewModel: TrackPointsViewModel by viewModels()

    /**
     * Must be assigned before onViewCreated, because setupRecyclerView gives it to the
     * RecyclerView there.
     */
    lateinit var trackPointsAdapter: TrackPointsAdapter

    /**
     * Must be assigned before an export item is chosen.
     */
    lateinit var navigator: DialogNavigator

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return inflater.inflate(R.layout.fragment_track_points, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val materialToolbar = requireView().findViewById<MaterialToolbar>(ViewIds.toolbar)
        setupToolbar(toolbar = materialToolbar)

        setupRecyclerView()

        // Throws only when there are no arguments; Bundle.getLong returns 0 for a missing key.
        val trackId = arguments?.getLong(KEY_TRACK_ID) ?: throw IllegalStateException("Track ID must be provided.")

        viewModel.loadTrackPoints(trackId)
            .observe(viewLifecycleOwner) { points ->
                trackPointsAdapter.submitPoints(points as ArrayList<TrackPoint>)
            }

        // The export items read selectedTrack, so choosing one before the first emission does
        // nothing.
        viewModel.loadTrack(trackId)
            .observe(viewLifecycleOwner) { track ->
                viewModel.selectedTrack = track
            }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.track_points_menu, menu)
    }

    /**
     * Handled items return true so the menu stops handling them; anything else goes to the
     * superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        return when (item.itemId) {
            // The toolbar's up button acts like the system back button.
            android.R.id.home -> {
                activity?.onBackPressed()
                true
            }

            R.id.exportToGpx -> {
                viewModel.selectedTrack?.let { track ->
                    navigator.showExportGpxDialog(
                        requireContext(),
                        track,
                        parentFragmentManager,
                    )
                }
                true
            }

            R.id.exportToKml -> {
                viewModel.selectedTrack?.let { track ->
                    navigator.showExportKmlDialog(
                        requireContext(),
                        track,
                        parentFragmentManager,
                    )
                }
                true
            }


            else -> {
                super.onOptionsItemSelected(item)
            }
        }
    }

    /**
     * Sets up a vertical list with a divider between rows, using the adapter that must already be
     * assigned.
     */
    private fun setupRecyclerView() {
        // retrieve recycler view
        val recyclerView =
            requireView().findViewById<RecyclerView>(ViewIds.trackPointsList)

        // set layout manager
        recyclerView.layoutManager =
            LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        // set adapter
        requireView().findViewById<RecyclerView>(ViewIds.trackPointsList).adapter =
            trackPointsAdapter
        // add divider
        requireView().findViewById<RecyclerView>(ViewIds.trackPointsList).addItemDecoration(
            DividerItemDecoration(
                requireView().findViewById<RecyclerView>(ViewIds.trackPointsList).context,
                DividerItemDecoration.VERTICAL
            )
        )
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        parentFragment?.let {
            if (it is TracksNavigator) {
                mainHost = it
            }
        }
    }

    /**
     * Always reports the back press as handled after popping.
     */
    override fun handleBackPress(): Boolean {
        parentFragmentManager.popBackStack()
        return true
    }

    companion object {

        private const val KEY_TRACK_ID = "track_id"

        /**
         * Stores the id under KEY_TRACK_ID, where onViewCreated reads it back.
         */
        fun newInstance(trackId: Long): TrackPointsFragment {
            return TrackPointsFragment().apply {
                arguments = Bundle().apply {
                    putLong(KEY_TRACK_ID, trackId)
                }
            }
        }
    }
}
