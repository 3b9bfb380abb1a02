/*
 * Builds the Tracks tab screen: a ViewPager with three child list fragments, a search box and an
 * import action in the toolbar menu. The search text goes into the activity-scoped
 * TrackListsViewModel, where the lists read it. Refresh calls that arrive here are forwarded to
 * the child pages that implement RefreshListener. The navigator the lists use is taken from the
 * parent fragment in onAttach.
 */
package com.belridex.tracker.presentation.main.trackstab.lists

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.fragment.app.activityViewModels
import androidx.viewpager.widget.ViewPager
import com.belridex.tracker.DialogNavigator
import com.belridex.tracker.R
import com.belridex.tracker.data.ui.setupToolbar
import com.belridex.tracker.presentation.common.ui.RefreshListener
import com.belridex.tracker.presentation.main.MainViewModel
import com.belridex.tracker.presentation.main.tracksHost.TracksNavigator
import com.belridex.tracker.presentation.main.tracksHost.TracksNavigatorProvider
import com.belridex.tracker.presentation.main.trackstab.lists.imported.RecordedTracksFragment
import com.belridex.tracker.presentation.main.trackstab.lists.regular.ImportedTracksFragment
import com.belridex.tracker.presentation.main.trackstab.lists.scheduled.ScheduledTracksFragment
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.tabs.TabLayout

/**
 * Root of the Tracks tab: the recorded, scheduled and imported track lists as pages, a search box
 * whose text filters all three, and the GPX import. The lists reach the host's navigator through
 * this fragment ([TracksNavigatorProvider]).
 */
class TrackTabsFragment : TrackListsFragmentBase(), TracksNavigatorProvider, RefreshListener {

    /**
     * It is lateinit and read only in onOptionsItemSelected, so it must be assigned before the
     * import item is chosen.
     */
    lateinit var appNavigator: DialogNavigator

    private var hostNavigator: TracksNavigator? = null

    private val trackListsViewModel: TrackListsViewModel by activityViewModels()
    private val mainViewModel: MainViewModel by activityViewModels()

    /**
     * If the parent fragment is not a TracksNavigator, hostNavigator stays null and this throws.
     */
    override val navigator: TracksNavigator
        get() = hostNavigator ?: throw IllegalStateException("TrackTabsFragment needs a TracksNavigator parent")

    override fun onAttach(context: Context) {
        super.onAttach(context)
        (parentFragment as? TracksNavigator)?.let { hostNavigator = it }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = inflater.inflate(R.layout.fragment_track_tabs, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupToolbar(view.findViewById<MaterialToolbar>(R.id.toolbar), upAsHome = false)

        val viewPager = view.findViewById<ViewPager>(R.id.viewPager)
        // All three lists stay alive, so each keeps observing its tracks and the search text.
        viewPager.offscreenPageLimit = PAGE_COUNT - 1
        // The pages are added through childFragmentManager, which is where onRefresh looks for
        // listeners.
        viewPager.adapter = ListsPagerAdapter(childFragmentManager)
        view.findViewById<TabLayout>(R.id.tabLayout).setupWithViewPager(viewPager)

        // A finished GPX import shows the imported list, where the new track appears.
        mainViewModel.events.observe(viewLifecycleOwner) {
            // The event's value is not inspected, so every emission of mainViewModel.events jumps
            // to the imported page.
            viewPager.currentItem = IMPORTED_PAGE
        }
    }

    override fun onDestroyView() {
        // The pager is looked up again because no reference to it is kept. Its adapter is dropped
        // while the view still exists.
        requireView().findViewById<ViewPager>(R.id.viewPager).adapter = null
        super.onDestroyView()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Clearing first means that inflating again on a menu rebuild does not add a second search
        // item and a second import item.
        menu.clear()
        inflater.inflate(R.menu.track_tabs_menu, menu)

        val searchItem = menu.findItem(R.id.search)
        val searchView = searchItem.actionView as SearchView
        // A saved query reopens the search box with the text in place, and clearFocus keeps the
        // keyboard closed. The text listener is attached only after this, so restoring the query
        // does not write it back to the view model.
        val query = trackListsViewModel.searchQuery.value
        if (!query.isNullOrEmpty()) {
            searchItem.expandActionView()
            searchView.setQuery(query, false)
            searchView.clearFocus()
        }
        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            // Filtering already happens on each change, so submit returns false and leaves the key
            // to SearchView's default handling.
            override fun onQueryTextSubmit(query: String?): Boolean = false

            override fun onQueryTextChange(newText: String?): Boolean {
                trackListsViewModel.search(newText ?: "")
                return true
            }
        })
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.importTrack) {
            appNavigator.showImportGpxDialog(parentFragmentManager)
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * The tab switcher reaches only this fragment; the lists are one level down, so the refresh
     * (which closes an open action mode) is passed on to them.
     */
    override fun onRefresh() {
        // childFragmentManager throws when the fragment is not attached, so refreshes that arrive
        // then are ignored.
        if (!isAdded) return
        childFragmentManager.fragments
            .filterIsInstance<RefreshListener>()
            .forEach { it.onRefresh() }
    }

    private inner class ListsPagerAdapter(fm: FragmentManager) :
        FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

        override fun getCount(): Int = PAGE_COUNT

        /**
         * Called only for pages the fragment manager has not created yet. Any position past 1
         * gives the imported list, which matches IMPORTED_PAGE.
         */
        override fun getItem(position: Int): Fragment = when (position) {
            0 -> RecordedTracksFragment.newInstance()
            1 -> ScheduledTracksFragment.newInstance()
            else -> ImportedTracksFragment.newInstance()
        }

        override fun getPageTitle(position: Int): CharSequence = getString(
            when (position) {
                0 -> R.string.recorded_tracks
                1 -> R.string.scheduled_tracks
                else -> R.string.imported_tracks
            }
        )
    }

    companion object {
        private const val PAGE_COUNT = 3
        const val IMPORTED_PAGE = 2
    }
}
