/*
 * Typed holder for one waypoint row: a CompassImage and six TextViews for title, subtitle,
 * description, detail, distance and coordinates, plus the WaypointListItem they display.
 * setWaypoint is left to a subclass, which stores the item in mWaypoint. getWaypoint returns that
 * reference, null before the first call. Both inflate overloads use
 * R.layout.layout_list_item_waypoint, the shorter one with DataBindingUtil's default component.
 */
package com.belridex.tracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.belridex.tracker.R;
import com.belridex.tracker.presentation.common.ui.CompassImage;
import com.belridex.tracker.presentation.main.waypointsinfo.WaypointListItem;

public abstract class ListItemWaypointBinding extends ViewDataBinding {

    public final CompassImage compassImage;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView descriptionText;
    public final TextView detailText;
    public final TextView distanceText;
    public final TextView coordinatesText;
    /**
     * Protected so a subclass's setWaypoint can store the item and its bind pass can read it; it
     * is null until set.
     */
    protected WaypointListItem mWaypoint;

    protected ListItemWaypointBinding(final Object _bindingComponent, final View _root, final int _localFieldCount
        , final CompassImage CompassImage, final TextView TitleText, final TextView SubtitleText
        , final TextView DescriptionText, final TextView DetailText, final TextView DistanceText
        , final TextView CoordinatesText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.compassImage = CompassImage;
        this.titleText = TitleText;
        this.subtitleText = SubtitleText;
        this.descriptionText = DescriptionText;
        this.detailText = DetailText;
        this.distanceText = DistanceText;
        this.coordinatesText = CoordinatesText;
    }

    public abstract void setWaypoint(final WaypointListItem Waypoint);

    public WaypointListItem getWaypoint() {
        return mWaypoint;
    }

    /**
     * root supplies layout parameters for the row; attachToRoot true also adds the row to root.
     */
    public static ListItemWaypointBinding inflate(final LayoutInflater inflater, final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ListItemWaypointBinding inflate(final LayoutInflater inflater, final ViewGroup root, final boolean attachToRoot, final Object component) {
        return ViewDataBinding.inflateInternal(
            inflater, R.layout.layout_list_item_waypoint, root, attachToRoot, component);
    }

}
