/*
 * Abstract binding for one track list row. It exposes the name, note, info, distance and distance
 * unit text views and inflates layout_list_item_track. Subclasses implement setItem to keep the
 * row's TrackViewModel in mItem and refresh those views.
 */
package com.belridex.tracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belridex.tracker.R;
import com.belridex.tracker.presentation.main.trackstab.lists.common.TrackViewModel;

public abstract class TrackItemBinding extends ViewDataBinding {

    protected TrackViewModel mItem;

    public final TextView infoView;
    public final TextView distanceUnitView;
    public final TextView noteView;
    public final TextView nameView;
    public final TextView distanceView;

    protected TrackItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView infoView
        , LinearLayout distanceLayout
        , TextView distanceUnitView
        , TextView noteView
        , TextView nameView
        , TextView distanceView
        ) {
        // distanceLayout is taken as a parameter but not kept as a field.
        super(_bindingComponent, _root, _localFieldCount);
        this.infoView = infoView;
        this.distanceUnitView = distanceUnitView;
        this.noteView = noteView;
        this.nameView = nameView;
        this.distanceView = distanceView;
    }

    public static TrackItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Delegates using the default binding component, so callers don't have to supply one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static TrackItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.layout_list_item_track, root, attachToRoot, bindingComponent);
    }

    public abstract void setItem(TrackViewModel Item);
}
