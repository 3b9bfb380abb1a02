/*
 * Runs one test per layout: the parameterized runner calls layouts() and passes each row's layout
 * id and expected binding class to the constructor. The test inflates the layout, compares the
 * binding's exact class, runs one binding pass with no variables set, and looks the binding up
 * again from its root. The @Config swaps in a plain Application, so Robolectric does not create
 * the app's own Application class.
 */
package com.belridex.tracker.databinding

import android.app.Application
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.belridex.tracker.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.ParameterizedRobolectricTestRunner
import org.robolectric.ParameterizedRobolectricTestRunner.Parameters
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * Each layout inflates through DataBindingUtil (the app-level mapper, then the app's mapper) into
 * the binding class the app's mapper names for it, and binds with no view model set: all 31 layouts.
 */
@RunWith(ParameterizedRobolectricTestRunner::class)
@Config(application = Application::class)
class LayoutInflationTest(private val layout: Int, private val bindingClass: Class<*>) {

    /**
     * Each row pairs a layout resource with the binding class that DataBindingUtil must return for
     * it.
     */
    companion object {
        /**
         * The runner looks layouts() up as a static method, and the pattern {1} names each run
         * after its binding class.
         */
        @JvmStatic
        @Parameters(name = "{1}")
        fun layouts(): List<Array<Any>> = listOf(
            arrayOf(R.layout.activity_main, MainBindingImpl::class.java),
            arrayOf(R.layout.layout_dropdown_menu, AutocompleteFieldBindingImpl::class.java),
            arrayOf(R.layout.layout_spinner_livedata, TrackSettingsBinding::class.java),
            arrayOf(R.layout.layout_switch_livedata, ItemSwitchBinding::class.java),
            arrayOf(R.layout.layout_text_input, TextInputFieldBinding::class.java),
            arrayOf(R.layout.dialog_launch_scheduler, SpinnerPairBinding::class.java),
            arrayOf(R.layout.fragment_compass, CompassBinding::class.java),
            arrayOf(R.layout.fragment_home, HomeBindingImpl::class.java),
            arrayOf(R.layout.fragment_settings, SettingsFragmentBinding::class.java),
            arrayOf(R.layout.layout_label_value, TitledItemBindingImpl::class.java),
            arrayOf(R.layout.layout_label_value_small, BorderedTitleBinding::class.java),
            arrayOf(R.layout.layout_label_value_unit, BorderedSummaryBinding::class.java),
            arrayOf(R.layout.layout_label_value_unit_small, BorderInfoBindingImpl::class.java),
            arrayOf(R.layout.layout_main_idle, HomeStartBinding::class.java),
            arrayOf(R.layout.layout_main_recording, HomeStartBindingImpl::class.java),
            arrayOf(R.layout.layout_main_recording2, MainRecordingBindingImpl::class.java),
            arrayOf(R.layout.layout_main_recording_distance, DistanceBinding::class.java),
            arrayOf(R.layout.layout_main_recording_pace, PaceBinding::class.java),
            arrayOf(R.layout.layout_main_recording_speed, SpeedBinding::class.java),
            arrayOf(R.layout.layout_main_recording_time, StartStatsBindingImpl::class.java),
            arrayOf(R.layout.fragment_track_list, FragmentTrackListBindingImpl::class.java),
            arrayOf(R.layout.fragment_track_map, TrackMapBinding::class.java),
            arrayOf(R.layout.fragment_track_stats, TrackStatsBindingImpl::class.java),
            arrayOf(R.layout.layout_bottom_sheet_track_details, TrackMapSheetBinding::class.java),
            arrayOf(R.layout.layout_list_item_track, TrackItemBindingImpl::class.java),
            arrayOf(R.layout.dialog_fragment_waypoint, EditWaypointBinding::class.java),
            arrayOf(R.layout.fragment_waypoint_details, FragmentWaypointDetailsBindingImpl::class.java),
            arrayOf(R.layout.fragment_waypoints, WaypointsTabBinding::class.java),
            arrayOf(R.layout.fragment_waypoints_map, WaypointsMapBinding::class.java),
            arrayOf(R.layout.layout_list_item_waypoint, ListItemWaypointBindingImpl::class.java),
            arrayOf(R.layout.layout_waypoint_details, WaypointDetailsBindingImpl::class.java),
        )
    }

    @Test
    fun inflatesIntoItsBindingClass() {
        // The AppTheme wrapper lets the theme attributes used in the layouts resolve during
        // inflation.
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
        // A parent that is not attached gives the root FrameLayout params and leaves it detached;
        // the generic ViewDataBinding type lets every row share this code.
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(context), layout, FrameLayout(context), false
        )
        // Class equality is exact, so a subclass, or another binding class for the same layout,
        // fails the row.
        assertEquals(bindingClass, binding.javaClass)
        // Evaluates every binding expression once with all variables unset, so any expression that
        // cannot cope without a view model fails here.
        binding.executePendingBindings()
        // The runtime finds the binding again from its root, by the root's layout tag.
        assertSame(binding, DataBindingUtil.getBinding<ViewDataBinding>(binding.root))
    }
}
