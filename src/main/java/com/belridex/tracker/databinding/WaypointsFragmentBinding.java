/*
 * Abstract binding for the fragment_waypoints layout. It exposes the add button, coordinator
 * layout, toolbar and list, and holds a WaypointsViewModel slot. Instances come from the static
 * inflate methods, which return the concrete subclass that supplies setViewModel.
 */
package com.belridex.tracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.belridex.tracker.R;
import com.belridex.tracker.presentation.main.waypointstab.list.WaypointsViewModel;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class WaypointsFragmentBinding extends ViewDataBinding {
    @NonNull
    public final FloatingActionButton addButton;
    @NonNull
    public final CoordinatorLayout coordinatorLayout;
    @NonNull
    public final MaterialToolbar toolbar;
    @NonNull
    public final RecyclerView waypointsList;
    /**
     * Null until a subclass stores a model; getViewModel returns it as is.
     */
    protected WaypointsViewModel viewModel;

    protected WaypointsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                       FloatingActionButton addButton, AppBarLayout appBarLayout, CoordinatorLayout coordinatorLayout,
                                       MaterialToolbar toolbar, RecyclerView waypointsList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addButton = addButton;
        this.coordinatorLayout = coordinatorLayout;
        this.toolbar = toolbar;
        this.waypointsList = waypointsList;
    }

    public abstract void setViewModel(@Nullable WaypointsViewModel viewModel);

    @Nullable
    public WaypointsViewModel getViewModel() {
        return viewModel;
    }

    /** The list, under the name of its id (R.id.waypointList) that the fragment uses. */
    @NonNull
    public RecyclerView getWaypointList() {
        // Returns the same RecyclerView object as the public waypointsList field.
        return waypointsList;
    }

    /**
     * This convenience form passes DataBindingUtil's default component, which is null unless the
     * app has set one.
     */
    @NonNull
    public static WaypointsFragmentBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static WaypointsFragmentBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.fragment_waypoints, attaching it to root only when attachToRoot is
        // true. It returns the binding that the data binding mapper registers for that layout,
        // typed through the generic return of inflateInternal.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_waypoints, root, attachToRoot, component);
    }
}
