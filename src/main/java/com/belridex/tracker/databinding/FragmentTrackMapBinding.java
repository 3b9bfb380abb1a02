/*
 * Typed holder for the track map screen: the map container, the included sheet binding, a floating
 * action button, the map frame, the toolbar and a TrackMapViewModel. The constructor stores three
 * of the views under two names each, so mapContainer and bottomSheet, mapFrame and mapLayout, and
 * mapControls and bottomSheetLayout refer to the same objects. setViewModel is left to a subclass.
 * getViewModel returns whatever mViewModel holds, null until a model is stored. Inflation goes
 * through ViewDataBinding.inflateInternal with R.layout.fragment_track_map.
 */
package com.belridex.tracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.belridex.tracker.R;
import com.belridex.tracker.presentation.main.trackstab.map.TrackMapViewModel;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class FragmentTrackMapBinding extends ViewDataBinding {

    public final RelativeLayout mapContainer;
    public final TrackMapBindingBase mapControls;
    public final FloatingActionButton fab;
    public final FrameLayout mapFrame;
    public final MaterialToolbar toolbar;
    protected TrackMapViewModel mViewModel;
    /**
     * The names TrackMapFragment uses for mapContainer (the sheet under R.id.bottomSheet), mapFrame
     * (R.id.mapLayout) and the included sheet binding mapControls.
     */
    public final RelativeLayout bottomSheet;
    public final FrameLayout mapLayout;
    public final TrackMapBindingBase bottomSheetLayout;

    /**
     * The aliases are assigned from the same arguments as the primary fields, so swapping one view
     * for another means changing both assignments of its pair, or the two names would point at
     * different objects.
     */
    protected FragmentTrackMapBinding(final Object _bindingComponent, final View _root, final int _localFieldCount
        , final AppBarLayout Appbar, final RelativeLayout MapContainer, final TrackMapBindingBase MapControls
        , final FloatingActionButton FabButton, final FrameLayout MapFrame, final RelativeLayout MapLayout
        , final MaterialToolbar Toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mapContainer = MapContainer;
        this.mapControls = MapControls;
        this.fab = FabButton;
        this.mapFrame = MapFrame;
        this.toolbar = Toolbar;
        this.bottomSheet = MapContainer;
        this.mapLayout = MapFrame;
        this.bottomSheetLayout = MapControls;
    }

    public TrackMapViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setViewModel(final TrackMapViewModel ViewModel);

    /**
     * Uses DataBindingUtil's default component; the deprecated overload below lets a caller pass
     * its own.
     */
    public static FragmentTrackMapBinding inflate(final LayoutInflater inflater, final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentTrackMapBinding inflate(final LayoutInflater inflater, final ViewGroup root, final boolean attachToRoot, final Object component) {
        return ViewDataBinding.inflateInternal(
            inflater, R.layout.fragment_track_map, root, attachToRoot, component);
    }

}
