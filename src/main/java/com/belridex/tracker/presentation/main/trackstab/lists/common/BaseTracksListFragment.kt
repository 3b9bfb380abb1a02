/*
 * Shows one tab's list of stored tracks, and lets the user open, delete, edit, export or inspect a
 * track through a contextual action mode. Rows come from the repository's live query for the
 * subclass's trackType. They are copied into a fragment-scoped view model, filtered by the search
 * query shared across tabs, and pushed to the adapter. The selected track and row position are
 * kept in that view model, so after recreation the action mode and highlight come back. onAttach
 * must find a TracksNavigatorProvider parent, and subclasses must set trackType before
 * onViewCreated reads it.
 */
package com.belridex.tracker.presentation.main.trackstab.lists.common

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.view.ActionMode
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.belridex.tracker.AppPreferences
import com.belridex.tracker.DialogNavigator
import com.belridex.tracker.R
import com.belridex.tracker.app.room.Track
import com.belridex.tracker.core.base.BaseFragment
import com.belridex.tracker.data.format.UnitFormatter
import com.belridex.tracker.recorder.ScheduledTrackRecorder
import com.belridex.tracker.recorder.ManualTrackRecorder
import com.belridex.tracker.data.repository.TrackRepository
import com.belridex.tracker.databinding.FragmentTrackListBinding
import com.belridex.tracker.model.types.TrackType
import com.belridex.tracker.presentation.common.ui.RefreshListener
import com.belridex.tracker.presentation.main.MainViewModel
import com.belridex.tracker.presentation.main.tracksHost.TracksNavigator
import com.belridex.tracker.presentation.main.tracksHost.TracksNavigatorProvider
import com.belridex.tracker.presentation.main.editTrack.EditTrackDialog
import com.belridex.tracker.presentation.main.trackstab.lists.TrackListsViewModel

abstract class BaseTracksListFragment : BaseFragment(), RefreshListener {

    /**
     * Opens the GPX and KML export dialogs from the action menu; it is lateinit, so it must be
     * assigned before the user can reach those items.
     */
    lateinit var navigator: DialogNavigator

    lateinit var preferences: AppPreferences

    lateinit var formatter: UnitFormatter

    lateinit var trackRepository: TrackRepository

    /**
     * Checked for live recording, both to block opening or selecting a track with fewer than two
     * points and to refuse deleting or editing it.
     */
    lateinit var trackRecorder: ManualTrackRecorder

    lateinit var scheduledTrackRecorder: ScheduledTrackRecorder

    /**
     * Taken from the parent fragment in onAttach; openTrack and the details action do nothing
     * while it is null.
     */
    var navigationListener: TracksNavigator? = null
        private set

    private var _binding: FragmentTrackListBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; any access outside that window throws on
     * the null binding.
     */
    private val binding get() = _binding!!

    /**
     * Left to the subclass to assign; onViewCreated reads it for the repository query, and reading
     * it unset throws UninitializedPropertyAccessException.
     */
    protected lateinit var trackType: TrackType

    /**
     * Holds at most one action mode, because showActionMode finishes the old one before it starts
     * another.
     */
    private var actionMode: ActionMode? = null

    private lateinit var tracksAdapter: TrackListAdapter

    private val mainViewModel: MainViewModel by activityViewModels()
    private val trackListsViewModel: TrackListsViewModel by activityViewModels()
    /**
     * Scoped to this fragment, so each tab keeps its own copy of the tracks, the selection and the
     * filter.
     */
    private val tracksViewModel: TracksViewModel by viewModels()

    private fun showDeleteDialog(id: Long) {
        MaterialAlertDialogBuilder(requireContext(), R.style.BelridexDialogTheme)
            .setTitle(R.string.are_you_sure)
            .setCancelable(true)
            .setPositiveButton(R.string.yes) { _, _ ->
                trackRepository.deleteTrack(id) {
                    actionMode?.finish()
                    val message = getString(R.string.track_deleted)
                    mainViewModel.showMessage(message)
                    analyticsManager.logTrackDeleted()
                }
            }
            .setNegativeButton(R.string.no) { dialog, _ ->
                dialog.cancel()
            }
            .create()
            .show()
    }

    private fun showEditTrackDialog(id: Long) {
        val editTrackDialog = EditTrackDialog()
        val bundle = Bundle()
        // The dialog reads the id under the "track_id" key, so this key must match what
        // EditTrackDialog looks up.
        bundle.putLong("track_id", id)
        editTrackDialog.arguments = bundle
        editTrackDialog.show(parentFragmentManager, "EditTrack")
        analyticsManager.logTrackEditInList()
    }

    /**
     * Returns true only when one of the recorders is active and its current track has a non-null
     * id equal to id. For example, with manual recording on track 7, id 7 gives true and id 8 goes
     * on to the scheduled check.
     */
    private fun isTrackBeingRecorded(id: Long): Boolean {
        if (trackRecorder.isTracking &&
            trackRecorder.currentTrack?.track?.id != null &&
            trackRecorder.currentTrack?.track?.id == id
        ) {
            return true
        }
        if (scheduledTrackRecorder.isRunning &&
            scheduledTrackRecorder.track.id != null &&
            scheduledTrackRecorder.track.id == id
        ) {
            return true
        }
        return false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentTrackListBinding.inflate(inflater, container, false)
        setHasOptionsMenu(true)
        return binding.root
    }

    override fun onDestroyView() {
        // Detaching the adapter before dropping the binding lets the RecyclerView release it, so
        // it is not held past the view's lifetime.
        binding.trackList.adapter = null
        _binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The view model outlives configuration changes, so a track selected before a rotation
        // still exists and gets its action mode back.
        if (savedInstanceState != null && tracksViewModel.selectedTrack != null) {
            tracksViewModel.selectedTrack?.let { showActionMode(it) }
        }

        // -1 means no row is highlighted; the adapter receives it so it can restore the highlight.
        val selectedPosition = tracksViewModel.selectedPosition.value ?: -1

        tracksAdapter =
            TrackListAdapter(selectedPosition, formatter, object : TrackListAdapter.ItemClickListener {
                override fun onItemClick(track: Track) {
                    // A recording row with fewer than two recorded points is ignored, so nothing
                    // opens for it.
                    if (track.recording == 1 && trackRecorder.getPointCount() < 2) {
                        // don't open a track that is being recorded and has fewer than two points
                        return
                    }
                    // Rows without an id are skipped; the track's activityType chooses how the map
                    // is opened.
                    track.id?.let { openTrack(it, track.activityType) }
                }

                override fun onItemLongClick(track: Track, position: Int): Boolean {
                    if (track.recording == 1 && trackRecorder.getPointCount() < 2) {
                        // don't show the action menu for a track that is being recorded and has fewer than two points
                        return false
                    }
                    showActionMode(track)
                    // This is set after showActionMode. Finishing an earlier mode runs its destroy
                    // callback, which resets the position to -1, and setting it afterwards keeps
                    // that reset from erasing the new row.
                    tracksViewModel.selectedPosition.value = position
                    return true
                }
            })

        binding.trackList.layoutManager =
            LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)

        binding.trackList.adapter = tracksAdapter

        binding.trackList.addItemDecoration(
            DividerItemDecoration(binding.trackList.context, DividerItemDecoration.VERTICAL)
        )

        // Get all tracks for this tab
        trackRepository.observeTracksByType(trackType)
            .observe(viewLifecycleOwner, object : Observer<List<Track>?> {
                override fun onChanged(tracks: List<Track>?) {
                    if (tracks != null) {
                        // The list is replaced, not merged, so it always mirrors the latest query
                        // result.
                        tracksViewModel.tracks.clear()
                        tracksViewModel.tracks.addAll(tracks)
                        // The current search query is applied again, so fresh rows obey it at
                        // once; a missing query is treated as the empty string.
                        tracksViewModel.filterTracks(trackListsViewModel.searchQuery.value ?: "")

                        // Keep the selected track visible
                        val selectedPositionValue = tracksViewModel.selectedPosition.value
                        // If the position is unset, the list scrolls to position 0. A value of -1
                        // means no selection and scrolling is skipped. Position 5 scrolls to row
                        // 5.
                        if (selectedPositionValue == null || selectedPositionValue != -1) {
                            val position = tracksViewModel.selectedPosition.value ?: 0
                            binding.trackList.scrollToPosition(position)
                        }

                        // The empty view depends on the unfiltered rows, so a search with no
                        // matches still shows an empty list and not the empty message.
                        updateEmptyView(tracks.isEmpty())
                    }
                }
            })

        // The search query lives in an activity-scoped view model and is observed against this
        // tab's view lifecycle. Each tab then applies the same query to its own
        // fragment-scoped list.
        trackListsViewModel.searchQuery.observe(viewLifecycleOwner, object : Observer<String> {
            override fun onChanged(query: String) {
                tracksViewModel.filterTracks(query)
            }
        })

        tracksViewModel.filteredTracksLiveData.observe(viewLifecycleOwner, object: Observer<List<Track>?> {
            override fun onChanged(t: List<Track>?) {
                // The emitted list is ignored; the adapter gets the view model's filteredTracks
                // property instead.
                tracksAdapter.submitTracks(tracksViewModel.filteredTracks)
            }
        })
    }

    override fun onRefresh() {
        if (actionMode != null) {
            // Finishing runs onDestroyActionMode, which clears the stored selection and the
            // highlight in the adapter.
            actionMode!!.finish()
            actionMode = null
        }
    }

    /**
     * Subclasses can override this to show their own empty state.
     */
    open fun updateEmptyView(isEmpty: Boolean) {
        binding.trackListIsEmpty.visibility = if (isEmpty) View.VISIBLE else View.GONE
    }

    fun openTrack(id: Long, trackType: TrackType) {
        navigationListener?.openTrackMap(id, trackType)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val parent = parentFragment
        if (parent is TracksNavigatorProvider) {
            navigationListener = parent.navigator
        } else {
            // A parent that cannot supply a navigator makes attaching fail at once, so this never
            // fails later in openTrack.
            throw IllegalStateException("Navigation object not provided")
        }
    }

    private fun showActionMode(track: Track) {
        // Finishing first keeps only one action mode alive. Its destroy callback clears the
        // previous selection.
        actionMode?.finish()
        actionMode =
            (activity as AppCompatActivity).startSupportActionMode(object : ActionMode.Callback {
                override fun onActionItemClicked(
                    actionMode: ActionMode,
                    menuItem: MenuItem
                ): Boolean {
                    when (menuItem.itemId) {
                        R.id.deleteTrack -> {
                            // Tracks that are still recording can't be deleted; the user gets a
                            // message instead and the dialog never opens.
                            if (isTrackBeingRecorded(track.id!!)) {
                                mainViewModel.showMessage(
                                    getString(R.string.cant_delete_track_being_recorded)
                                )
                                return true
                            }
                            track.id?.let { showDeleteDialog(it) }
                        }
                        R.id.editTrack -> {
                            if (isTrackBeingRecorded(track.id!!)) {
                                mainViewModel.showMessage(getString(R.string.cant_edit_track_being_recorded))
                                return true
                            }
                            track.id?.let { showEditTrackDialog(it) }
                        }
                        R.id.exportToGpx -> {
                            activity?.let {
                                navigator.showExportGpxDialog(it, track, parentFragmentManager)
                            }
                        }
                        R.id.exportToKml -> {
                            activity?.let {
                                navigator.showExportKmlDialog(it, track, parentFragmentManager)
                            }
                        }
                        R.id.showTrackDetails -> {
                            track.id?.let {
                                // onRefresh closes the action mode and clears the selection before
                                // the details screen opens.
                                onRefresh()
                                navigationListener?.openTrackDetails(it)
                            }
                        }
                    }
                    // Every item returns true as handled, including ids not listed here.
                    return true
                }

                override fun onCreateActionMode(mode: ActionMode, menu: Menu): Boolean {
                    val menuInflater = activity!!.menuInflater
                    // Tracks whose activity equals TrackType.TRACK's ordinal get the full tracks
                    // menu; any other value gets the scheduled-tracks menu.
                    if (track.activity == TrackType.TRACK.ordinal) {
                        menuInflater.inflate(R.menu.tracks_action_menu, menu)
                    } else {
                        menuInflater.inflate(R.menu.scheduled_tracks_action_menu, menu)
                    }
                    return true
                }

                override fun onDestroyActionMode(actionMode: ActionMode) {
                    // Clearing both the view model and the adapter means no stale highlight or
                    // restored action mode is left after the mode closes.
                    tracksViewModel.selectedTrack = null
                    tracksViewModel.selectedPosition.value = -1
                    tracksAdapter.setSelectedPosition(-1)
                    tracksAdapter.notifyDataSetChanged()
                }

                override fun onPrepareActionMode(actionMode: ActionMode, menu: Menu): Boolean {
                    // Storing the track here is what onViewCreated uses to restore the action mode
                    // after recreation.
                    tracksViewModel.selectedTrack = track
                    return true
                }
            })
        // The title shows which track the actions apply to.
        actionMode?.setTitle(track.title)
    }

}
