/*
 * Declares the waypoints map screen's public view fields, the included details binding and the
 * view model field. It also provides static inflate methods that return this base type for
 * fragment_waypoints_map. The concrete binding supplies setViewModel, while getViewModel and
 * getWaypointDetailsLayout only return stored fields.
 */
package com.belridex.tracker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belridex.tracker.R;

public abstract class WaypointsMapBindingBase extends ViewDataBinding {
    @NonNull
    public final com.google.android.material.floatingactionbutton.FloatingActionButton fab;
    @NonNull
    public final android.widget.RelativeLayout bottomSheet;
    @NonNull
    public final android.widget.FrameLayout mapLayout;
    @NonNull
    public final androidx.core.widget.NestedScrollView nestedScrollView;
    @NonNull
    public final com.google.android.material.appbar.MaterialToolbar toolbar;
    protected com.belridex.tracker.presentation.main.waypointstab.map.WaypointsMapViewModel mViewModel;

    /**
     * Nine views arrive; appbar and peak are not stored.
     */
    protected WaypointsMapBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.floatingactionbutton.FloatingActionButton fab
        , com.google.android.material.appbar.AppBarLayout appbar
        , android.widget.RelativeLayout bottomSheet
        , android.widget.FrameLayout mapLayout
        , androidx.core.widget.NestedScrollView nestedScrollView
        , android.widget.RelativeLayout peak
        , com.google.android.material.appbar.MaterialToolbar toolbar
        , CompassLayoutBinding layoutWaypointDetails
        , androidx.recyclerview.widget.RecyclerView waypointList
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fab = fab;
        this.bottomSheet = bottomSheet;
        this.mapLayout = mapLayout;
        this.nestedScrollView = nestedScrollView;
        this.toolbar = toolbar;
        this.layoutWaypointDetails = layoutWaypointDetails;
        this.waypointList = waypointList;
    }
    /**
     * Declared after the constructor but still a final field that the constructor assigns;
     * getWaypointDetailsLayout returns this same object.
     */
    @NonNull
    public final CompassLayoutBinding layoutWaypointDetails;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView waypointList;
    public abstract void setViewModel(@Nullable com.belridex.tracker.presentation.main.waypointstab.map.WaypointsMapViewModel viewModel);

    @Nullable
    public com.belridex.tracker.presentation.main.waypointstab.map.WaypointsMapViewModel getViewModel() {
        return mViewModel;
    }

    /** The included details panel, under the name the fragment uses. */
    @NonNull
    public CompassLayoutBinding getWaypointDetailsLayout() {
        return layoutWaypointDetails;
    }

    /**
     * Passes DataBindingUtil's default component, which is null when none has been set.
     */
    @NonNull
    public static WaypointsMapBindingBase inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static WaypointsMapBindingBase inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout and returns its binding. The cast holds only if the
        // binding created for fragment_waypoints_map extends this class.
        return (WaypointsMapBindingBase)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_waypoints_map, root, attachToRoot, component);
    }

}
