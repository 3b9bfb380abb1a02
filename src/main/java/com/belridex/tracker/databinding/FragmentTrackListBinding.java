/*
 * Holds typed references to the two views of the track list layout: a RecyclerView and a TextView
 * for the empty case. Both inflate overloads end in ViewDataBinding.inflateInternal with
 * R.layout.fragment_track_list, and the three-argument one fills in DataBindingUtil's default
 * component.
 */
package com.belridex.tracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.belridex.tracker.R;

public abstract class FragmentTrackListBinding extends ViewDataBinding {

    public final RecyclerView trackList;
    public final TextView trackListIsEmpty;

    /**
     * Passes the binding component, root and local field count up to ViewDataBinding and keeps the
     * two views, which a subclass supplies already cast.
     */
    protected FragmentTrackListBinding(final Object _bindingComponent, final View _root, final int _localFieldCount
        , final RecyclerView TrackList, final TextView TrackListIsEmpty) {
        super(_bindingComponent, _root, _localFieldCount);
        this.trackList = TrackList;
        this.trackListIsEmpty = TrackListIsEmpty;
    }

    /**
     * attachToRoot decides whether the inflated layout is added to root; when it is false, root
     * only supplies layout parameters.
     */
    public static FragmentTrackListBinding inflate(final LayoutInflater inflater, final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentTrackListBinding inflate(final LayoutInflater inflater, final ViewGroup root, final boolean attachToRoot, final Object component) {
        return ViewDataBinding.inflateInternal(
            inflater, R.layout.fragment_track_list, root, attachToRoot, component);
    }

}
