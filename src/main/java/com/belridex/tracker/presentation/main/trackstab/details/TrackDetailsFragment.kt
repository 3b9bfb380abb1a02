/*
 * Shows one track's details as a two-tab pager of stats and chart pages. Every page gets the same
 * track_id argument. newInstance stores the id, and onViewCreated reads it to start the view
 * model's load and to build the adapter, which passes it to each page. The export menu items hand
 * the view model's loaded track, if there is one, to appNavigator. onRefresh forwards a refresh to
 * each page that is a RefreshListener, and navigator exposes the parent TracksNavigator that
 * onAttach captured.
 */
package com.belridex.tracker.presentation.main.trackstab.details

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.fragment.app.viewModels
import androidx.viewpager.widget.ViewPager
import com.belridex.tracker.DialogNavigator
import com.belridex.tracker.R
import com.belridex.tracker.R.id as ViewIds
import com.belridex.tracker.core.base.navigation.BackHandler
import com.belridex.tracker.data.ui.setupToolbar
import com.belridex.tracker.presentation.common.ui.RefreshListener
import com.belridex.tracker.presentation.main.tracksHost.TracksNavigator
import com.belridex.tracker.presentation.main.tracksHost.TracksNavigatorProvider
import com.belridex.tracker.presentation.main.trackstab.details.chart.TrackChartFragment
import com.belridex.tracker.presentation.main.trackstab.details.stats.TrackStatsFragment
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.tabs.TabLayout
import javax.inject.Inject

class TrackDetailsFragment : DetailsFragmentBase(), RefreshListener, BackHandler,
    TracksNavigatorProvider {

    companion object {

        /**
         * The "track_id" key must match the reads in onViewCreated and in ViewPagerAdapter.getItem.
         */
        fun newInstance(trackId: Long): TrackDetailsFragment {
            val trackDetailsFragment = TrackDetailsFragment()

            trackDetailsFragment.setArguments(Bundle().apply {
                putLong("track_id", trackId)
            })

            return trackDetailsFragment
        }

    }

    /**
     * Injected, and used only by the two export menu items to open their dialogs.
     */
    @Inject
    lateinit var appNavigator: DialogNavigator

    /**
     * Navigation provided by the parent fragment
     */
    lateinit var navigation: TracksNavigator

    /**
     * Scoped to this fragment, so the track loaded in onViewCreated is still held by selectedTrack
     * when a menu item is tapped later.
     */
    private val viewModel: TrackDetailsViewModel by viewModels()

    /**
     * Assigned in onViewCreated, so onRefresh may only run after the view has been created, or
     * reading this property throws.
     */
    private lateinit var viewPagerAdapter: ViewPagerAdapter

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // navigation is assigned only when parentFragment is a TracksNavigator. Otherwise getNavigator()
        // throws, because the lateinit property was never set.
        parentFragment?.let {
            if (it is TracksNavigator) {
                navigation = it
            }
        }

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_track_details, container, false)

    override fun onDestroyView() {
        // Detaches the adapter before super.onDestroyView() runs, so the pager drops its reference to
        // viewPagerAdapter.
        requireView().findViewById<ViewPager>(ViewIds.viewPager).adapter = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val toolbar = requireView().findViewById<MaterialToolbar>(ViewIds.toolbar)
        setupToolbar(toolbar)

        // getLong returns 0 when the key is absent, so a fragment built without newInstance asks
        // for track 0.
        viewModel.loadTrack(requireArguments().getLong("track_id"))

        viewPagerAdapter = ViewPagerAdapter(childFragmentManager)

        val viewPager = requireView().findViewById<ViewPager>(ViewIds.viewPager)
        viewPager.adapter = viewPagerAdapter

        val tabLayout = requireView().findViewById<TabLayout>(ViewIds.tabLayout)
        // The tab titles come from ViewPagerAdapter.getPageTitle, one tab for each of the two
        // pages.
        tabLayout.setupWithViewPager(viewPager)

        viewPager.addOnPageChangeListener( object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(p0: Int, p1: Float, p2: Int) { }

            override fun onPageSelected(p0: Int) { }

            override fun onPageScrollStateChanged(p0: Int) { }
        })

    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        with(menu) {
            // Clearing first removes items already in the menu, so only this fragment's items are
            // shown.
            clear()
            inflater.inflate(R.menu.track_details_menu, this)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        if (item.itemId == android.R.id.home) {
            activity?.onBackPressed()
            return true
        }

        if (item.itemId == R.id.exportToGpx) {
            // selectedTrack stays null until the repository callback fires, so a tap before then
            // does nothing but is still consumed.
            viewModel.selectedTrack ?.let {
                appNavigator.showExportGpxDialog(requireContext(), it, parentFragmentManager)
            }
            return true
        }
        if (item.itemId == R.id.exportToKml) {
            viewModel.selectedTrack ?.let {
                appNavigator.showExportKmlDialog(requireContext(), it, parentFragmentManager)
            }
            return true
        }

        return super.onOptionsItemSelected(item)
    }

    /**
     * Inner so it can read the outer fragment's arguments and strings. With this behavior only the
     * visible page is resumed, and off-screen pages stop at STARTED.
     */
    inner class ViewPagerAdapter(fm: FragmentManager): FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

        override fun getItem(position: Int): Fragment {
            return when (position) {
                // Each page is created with the same track id. getCount limits positions to 0 and
                // 1, so the else branch only repeats the stats page.
                0 -> TrackStatsFragment.newInstance(requireArguments().getLong("track_id"))
                1 -> TrackChartFragment.newInstance(requireArguments().getLong("track_id"))
                else -> TrackStatsFragment.newInstance(requireArguments().getLong("track_id"))
            }
        }

        override fun getCount(): Int {
            // Must agree with the cases in getItem and getPageTitle.
            return 2
        }

        override fun getPageTitle(position: Int): CharSequence? {
            return when (position) {
                0 -> getString(R.string.track_stats)
                1 -> getString(R.string.chart)
                else -> null
            }
        }

    }

    override fun onRefresh() {
        val pagerAdapter = viewPagerAdapter
        for (index in 0 until pagerAdapter.getCount()) {
            // instantiateItem returns the fragment the adapter already holds for this position or
            // creates one, so each of the 2 pages is reached even if it is not currently shown.
            val fragment = viewPagerAdapter.instantiateItem(
                requireView().findViewById(ViewIds.viewPager),
                index
            )
            if (fragment is RefreshListener) {
                fragment.onRefresh()
            }
        }
    }

    override fun handleBackPress(): Boolean {
        // Pops the parent manager's back stack and reports the press as handled.
        parentFragmentManager.popBackStack()
        return true
    }

    /**
     * Returns the TracksNavigator set in onAttach. It throws if the parent fragment was not one.
     */
    override val navigator: TracksNavigator get() {
        return navigation
    }

}
