/*
 * Maps layout resources to their data-binding classes for the data binding runtime. layoutIds
 * turns an R.layout id into a local number from 1 to 31. getDataBinder switches on that number,
 * checks the root view's tag and then constructs the binding class. getLayoutId goes the other
 * way, from a tag string back to the R.layout id through InnerLayoutIdLookup, and
 * convertBrIdToString resolves variable ids through InnerBrLookup. The tables share no state at
 * run time but must stay in step: each layout needs a layoutIds entry, a switch case testing its
 * tag and a tag entry.
 */
package com.belridex.tracker;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

import com.belridex.tracker.databinding.AutocompleteFieldBindingImpl;
import com.belridex.tracker.databinding.StartStatsBindingImpl;
import com.belridex.tracker.databinding.TitledItemBindingImpl;
import com.belridex.tracker.databinding.TrackSettingsBinding;
import com.belridex.tracker.databinding.BorderedTitleBinding;
import com.belridex.tracker.databinding.ItemSwitchBinding;
import com.belridex.tracker.databinding.BorderedSummaryBinding;
import com.belridex.tracker.databinding.TextInputFieldBinding;
import com.belridex.tracker.databinding.BorderInfoBindingImpl;
import com.belridex.tracker.databinding.WaypointDetailsBindingImpl;
import com.belridex.tracker.databinding.TrackItemBindingImpl;
import com.belridex.tracker.databinding.ListItemWaypointBindingImpl;
import com.belridex.tracker.databinding.HomeStartBinding;
import com.belridex.tracker.databinding.MainRecordingBindingImpl;
import com.belridex.tracker.databinding.HomeStartBindingImpl;
import com.belridex.tracker.databinding.DistanceBinding;
import com.belridex.tracker.databinding.PaceBinding;
import com.belridex.tracker.databinding.SpeedBinding;
import com.belridex.tracker.databinding.TrackStatsBindingImpl;
import com.belridex.tracker.databinding.TrackMapBinding;
import com.belridex.tracker.databinding.FragmentTrackListBindingImpl;
import com.belridex.tracker.databinding.SettingsFragmentBinding;
import com.belridex.tracker.databinding.HomeBindingImpl;
import com.belridex.tracker.databinding.CompassBinding;
import com.belridex.tracker.databinding.SpinnerPairBinding;
import com.belridex.tracker.databinding.EditWaypointBinding;
import com.belridex.tracker.databinding.MainBindingImpl;
import com.belridex.tracker.databinding.FragmentWaypointDetailsBindingImpl;
import com.belridex.tracker.databinding.WaypointsTabBinding;
import com.belridex.tracker.databinding.WaypointsMapBinding;
import com.belridex.tracker.databinding.TrackMapSheetBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Keyed by R.layout id; each value is the case number used by both getDataBinder overloads.
     * SparseIntArray.get yields 0 for an absent key, so numbering starts at 1 and 0 means a layout
     * this mapper does not bind. The capacity of 31 equals the number of entries put below.
     */
    private static final SparseIntArray layoutIds = new SparseIntArray(31);

    static {
        // Each number here must equal the case that constructs this layout's binding:
        // fragment_home is 5, and case 5 builds HomeBindingImpl. If fragment_home were put as 6,
        // case 6 would compare its tag with "layout/fragment_settings_0" and throw, because every
        // case also checks the tag.
        layoutIds.put(R.layout.activity_main, 1);
        layoutIds.put(R.layout.dialog_fragment_waypoint, 2);
        layoutIds.put(R.layout.dialog_launch_scheduler, 3);
        layoutIds.put(R.layout.fragment_compass, 4);
        layoutIds.put(R.layout.fragment_home, 5);
        layoutIds.put(R.layout.fragment_settings, 6);
        layoutIds.put(R.layout.fragment_track_list, 7);
        layoutIds.put(R.layout.fragment_track_map, 8);
        layoutIds.put(R.layout.fragment_track_stats, 9);
        layoutIds.put(R.layout.fragment_waypoint_details, 10);
        layoutIds.put(R.layout.fragment_waypoints, 11);
        layoutIds.put(R.layout.fragment_waypoints_map, 12);
        layoutIds.put(R.layout.layout_bottom_sheet_track_details, 13);
        layoutIds.put(R.layout.layout_dropdown_menu, 14);
        layoutIds.put(R.layout.layout_label_value, 15);
        layoutIds.put(R.layout.layout_label_value_small, 16);
        layoutIds.put(R.layout.layout_label_value_unit, 17);
        layoutIds.put(R.layout.layout_label_value_unit_small, 18);
        layoutIds.put(R.layout.layout_list_item_track, 19);
        layoutIds.put(R.layout.layout_list_item_waypoint, 20);
        layoutIds.put(R.layout.layout_main_idle, 21);
        layoutIds.put(R.layout.layout_main_recording, 22);
        layoutIds.put(R.layout.layout_main_recording2, 23);
        layoutIds.put(R.layout.layout_main_recording_distance, 24);
        layoutIds.put(R.layout.layout_main_recording_pace, 25);
        layoutIds.put(R.layout.layout_main_recording_speed, 26);
        layoutIds.put(R.layout.layout_main_recording_time, 27);
        layoutIds.put(R.layout.layout_spinner_livedata, 28);
        layoutIds.put(R.layout.layout_switch_livedata, 29);
        layoutIds.put(R.layout.layout_text_input, 30);
        layoutIds.put(R.layout.layout_waypoint_details, 31);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Capacity 1 for the single mapper added next, which lets the runtime also ask the
        // androidx baseAdapters mapper about layouts this one does not know.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // An unmapped layoutId gives 0 and goes straight to the final return null, while
        // R.layout.fragment_home gives 5.
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // A known layout whose root has no tag throws rather than returning null, since null
            // would tell the caller that this mapper does not handle the layout.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // There is no default branch: layoutIds holds only 1 to 31, and each of those numbers
            // has a case below, so a mapped id never falls out of the switch.
            switch(localizedLayoutId) {
                case  1: {
                    // The tag must equal this exact string. A mismatch throws below instead of
                    // returning null, so a view inflated from another layout is never bound with
                    // MainBindingImpl.
                    if ("layout/activity_main_0".equals(tag)) {
                        return new MainBindingImpl(bindingComponent, view);
                    }
                    // The message carries the received tag, for example "Received:
                    // layout/fragment_home_0" when a home root is passed with activity_main's id.
                    throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
                }
                case  2: {
                    if ("layout/dialog_fragment_waypoint_0".equals(tag)) {
                        return new EditWaypointBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_fragment_waypoint is invalid. Received: " + tag);
                }
                // Binding class names do not follow layout names: dialog_launch_scheduler is bound
                // with SpinnerPairBinding. Find a layout's binding class by its case, not by its
                // name.
                case  3: {
                    if ("layout/dialog_launch_scheduler_0".equals(tag)) {
                        return new SpinnerPairBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_launch_scheduler is invalid. Received: " + tag);
                }
                case  4: {
                    if ("layout/fragment_compass_0".equals(tag)) {
                        return new CompassBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_compass is invalid. Received: " + tag);
                }
                case  5: {
                    if ("layout/fragment_home_0".equals(tag)) {
                        return new HomeBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
                }
                case  6: {
                    if ("layout/fragment_settings_0".equals(tag)) {
                        return new SettingsFragmentBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_settings is invalid. Received: " + tag);
                }
                case  7: {
                    if ("layout/fragment_track_list_0".equals(tag)) {
                        return new FragmentTrackListBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_track_list is invalid. Received: " + tag);
                }
                case  8: {
                    if ("layout/fragment_track_map_0".equals(tag)) {
                        return new TrackMapBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_track_map is invalid. Received: " + tag);
                }
                case  9: {
                    if ("layout/fragment_track_stats_0".equals(tag)) {
                        return new TrackStatsBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_track_stats is invalid. Received: " + tag);
                }
                case  10: {
                    if ("layout/fragment_waypoint_details_0".equals(tag)) {
                        return new FragmentWaypointDetailsBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_waypoint_details is invalid. Received: " + tag);
                }
                case  11: {
                    if ("layout/fragment_waypoints_0".equals(tag)) {
                        return new WaypointsTabBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_waypoints is invalid. Received: " + tag);
                }
                case  12: {
                    if ("layout/fragment_waypoints_map_0".equals(tag)) {
                        return new WaypointsMapBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_waypoints_map is invalid. Received: " + tag);
                }
                case  13: {
                    if ("layout/layout_bottom_sheet_track_details_0".equals(tag)) {
                        return new TrackMapSheetBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_bottom_sheet_track_details is invalid. Received: " + tag);
                }
                case  14: {
                    if ("layout/layout_dropdown_menu_0".equals(tag)) {
                        return new AutocompleteFieldBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_dropdown_menu is invalid. Received: " + tag);
                }
                case  15: {
                    if ("layout/layout_label_value_0".equals(tag)) {
                        return new TitledItemBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_label_value is invalid. Received: " + tag);
                }
                case  16: {
                    if ("layout/layout_label_value_small_0".equals(tag)) {
                        return new BorderedTitleBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_label_value_small is invalid. Received: " + tag);
                }
                case  17: {
                    if ("layout/layout_label_value_unit_0".equals(tag)) {
                        return new BorderedSummaryBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_label_value_unit is invalid. Received: " + tag);
                }
                case  18: {
                    if ("layout/layout_label_value_unit_small_0".equals(tag)) {
                        return new BorderInfoBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_label_value_unit_small is invalid. Received: " + tag);
                }
                case  19: {
                    if ("layout/layout_list_item_track_0".equals(tag)) {
                        return new TrackItemBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_list_item_track is invalid. Received: " + tag);
                }
                case  20: {
                    if ("layout/layout_list_item_waypoint_0".equals(tag)) {
                        return new ListItemWaypointBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_list_item_waypoint is invalid. Received: " + tag);
                }
                // layout_main_idle is bound with HomeStartBinding, while layout_main_recording in
                // the next case gets HomeStartBindingImpl. Each case constructs only its own
                // class, so exchanging the two names would bind each layout with the other's
                // class.
                case  21: {
                    if ("layout/layout_main_idle_0".equals(tag)) {
                        return new HomeStartBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_main_idle is invalid. Received: " + tag);
                }
                case  22: {
                    if ("layout/layout_main_recording_0".equals(tag)) {
                        return new HomeStartBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_main_recording is invalid. Received: " + tag);
                }
                case  23: {
                    if ("layout/layout_main_recording2_0".equals(tag)) {
                        return new MainRecordingBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_main_recording2 is invalid. Received: " + tag);
                }
                case  24: {
                    if ("layout/layout_main_recording_distance_0".equals(tag)) {
                        return new DistanceBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_main_recording_distance is invalid. Received: " + tag);
                }
                case  25: {
                    if ("layout/layout_main_recording_pace_0".equals(tag)) {
                        return new PaceBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_main_recording_pace is invalid. Received: " + tag);
                }
                case  26: {
                    if ("layout/layout_main_recording_speed_0".equals(tag)) {
                        return new SpeedBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_main_recording_speed is invalid. Received: " + tag);
                }
                case  27: {
                    if ("layout/layout_main_recording_time_0".equals(tag)) {
                        return new StartStatsBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_main_recording_time is invalid. Received: " + tag);
                }
                case  28: {
                    if ("layout/layout_spinner_livedata_0".equals(tag)) {
                        return new TrackSettingsBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_spinner_livedata is invalid. Received: " + tag);
                }
                case  29: {
                    if ("layout/layout_switch_livedata_0".equals(tag)) {
                        return new ItemSwitchBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_switch_livedata is invalid. Received: " + tag);
                }
                case  30: {
                    if ("layout/layout_text_input_0".equals(tag)) {
                        return new TextInputFieldBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_text_input is invalid. Received: " + tag);
                }
                // 31 is the highest number in layoutIds. A new layout would take 32 both in that
                // table and as a case here, and would also need a tag entry in
                // InnerLayoutIdLookup.
                case  31: {
                    if ("layout/layout_waypoint_details_0".equals(tag)) {
                        return new WaypointDetailsBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_waypoint_details is invalid. Received: " + tag);
                }
            }
        }
        // Reached only when layoutIds has no entry for layoutId, because every mapped number
        // either returns or throws inside the switch. Null lets the caller try other mappers, such
        // as the one from collectDependencies.
        return null;
    }

    /**
     * Multi-root overload: null or empty views give null. Otherwise, for a known layout, only the
     * first view's tag is checked for null. No case constructs a binding, so every call that does
     * not throw returns null.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only the first root's tag is read; the remaining views are not examined.
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    /**
     * The layout id for a root tag such as "layout/activity_main_0" (DataBindingUtil.bind reads a
     * view's tag this way); 0 for a tag no layout here carries.
     */
    @Override
    public int getLayoutId(String tag) {
        // A null tag returns 0, the same result as an unknown tag, without touching the lookup
        // map.
        if (tag == null) {
            return 0;
        }
        // Exact-string lookup: "layout/fragment_home_0" gives R.layout.fragment_home, and a tag
        // with any other prefix or suffix misses.
        Integer id = InnerLayoutIdLookup.sKeys.get(tag);
        // The null check avoids unboxing a missing entry, which would throw NullPointerException.
        return id == null ? 0 : id;
    }

    /**
     * The variable name for a BR id. Several names share an id in BR; the first of them is given.
     */
    @Override
    public String convertBrIdToString(int localId) {
        // SparseArray.get returns null for an id with no entry, so only ids put in InnerBrLookup
        // yield a name.
        return InnerBrLookup.sKeys.get(localId);
    }

    /**
     * Nested holder class: its static block runs on the first access of sKeys. The table is
     * therefore built when convertBrIdToString first runs, not when DataBinderMapperImpl loads.
     */
    private static class InnerBrLookup {
        static final android.util.SparseArray<String> sKeys = new android.util.SparseArray<String>(5);

        static {
            sKeys.put(BR._all, "_all");
            sKeys.put(BR.title, "title");
            sKeys.put(BR.secondText, "secondText");
            sKeys.put(BR.subtitle, "subtitle");
            sKeys.put(BR.viewModel, "viewModel");
        }
    }

    /**
     * Built lazily like InnerBrLookup, on the first getLayoutId call with a non-null tag. An
     * initial capacity of 31 rounds up to a 32-slot table, and the 0.75 load factor allows 24
     * entries in it, so the 25th put causes one resize.
     */
    private static class InnerLayoutIdLookup {
        static final java.util.HashMap<String, Integer> sKeys = new java.util.HashMap<String, Integer>(31);

        static {
            // Each key must equal the tag string that the matching getDataBinder case tests, and
            // each value must be a layout present in layoutIds. A key added here alone would make
            // getLayoutId return an id for which getDataBinder then answers null.
            sKeys.put("layout/activity_main_0", R.layout.activity_main);
            sKeys.put("layout/dialog_fragment_waypoint_0", R.layout.dialog_fragment_waypoint);
            sKeys.put("layout/dialog_launch_scheduler_0", R.layout.dialog_launch_scheduler);
            sKeys.put("layout/fragment_compass_0", R.layout.fragment_compass);
            sKeys.put("layout/fragment_home_0", R.layout.fragment_home);
            sKeys.put("layout/fragment_settings_0", R.layout.fragment_settings);
            sKeys.put("layout/fragment_track_list_0", R.layout.fragment_track_list);
            sKeys.put("layout/fragment_track_map_0", R.layout.fragment_track_map);
            sKeys.put("layout/fragment_track_stats_0", R.layout.fragment_track_stats);
            sKeys.put("layout/fragment_waypoint_details_0", R.layout.fragment_waypoint_details);
            sKeys.put("layout/fragment_waypoints_0", R.layout.fragment_waypoints);
            sKeys.put("layout/fragment_waypoints_map_0", R.layout.fragment_waypoints_map);
            sKeys.put("layout/layout_bottom_sheet_track_details_0", R.layout.layout_bottom_sheet_track_details);
            sKeys.put("layout/layout_dropdown_menu_0", R.layout.layout_dropdown_menu);
            sKeys.put("layout/layout_label_value_0", R.layout.layout_label_value);
            sKeys.put("layout/layout_label_value_small_0", R.layout.layout_label_value_small);
            sKeys.put("layout/layout_label_value_unit_0", R.layout.layout_label_value_unit);
            sKeys.put("layout/layout_label_value_unit_small_0", R.layout.layout_label_value_unit_small);
            sKeys.put("layout/layout_list_item_track_0", R.layout.layout_list_item_track);
            sKeys.put("layout/layout_list_item_waypoint_0", R.layout.layout_list_item_waypoint);
            sKeys.put("layout/layout_main_idle_0", R.layout.layout_main_idle);
            sKeys.put("layout/layout_main_recording_0", R.layout.layout_main_recording);
            sKeys.put("layout/layout_main_recording2_0", R.layout.layout_main_recording2);
            sKeys.put("layout/layout_main_recording_distance_0", R.layout.layout_main_recording_distance);
            sKeys.put("layout/layout_main_recording_pace_0", R.layout.layout_main_recording_pace);
            sKeys.put("layout/layout_main_recording_speed_0", R.layout.layout_main_recording_speed);
            sKeys.put("layout/layout_main_recording_time_0", R.layout.layout_main_recording_time);
            sKeys.put("layout/layout_spinner_livedata_0", R.layout.layout_spinner_livedata);
            sKeys.put("layout/layout_switch_livedata_0", R.layout.layout_switch_livedata);
            sKeys.put("layout/layout_text_input_0", R.layout.layout_text_input);
            sKeys.put("layout/layout_waypoint_details_0", R.layout.layout_waypoint_details);
        }
    }
}
