/*
 * Declares the views of a waypoint compass panel, plus a setModel contract that takes a
 * WaypointCompassViewModel. The constructor stores twelve views in public fields. The getters
 * expose some of those views under the names the waypoint screens use, each returning a stored
 * field directly.
 */
package com.belridex.tracker.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.belridex.tracker.presentation.common.ui.CompassImage;
import com.belridex.tracker.presentation.main.waypointsinfo.WaypointCompassViewModel;

public abstract class CompassLayoutBinding extends ViewDataBinding {

    protected WaypointCompassViewModel mModel;
    public final ConstraintLayout rootLayout;
    public final TextView titleText;
    public final CompassImage firstCompassImage;
    public final CompassImage secondCompassImage;
    public final RelativeLayout compassLayout;
    public final TextView headingText;
    public final TextView speedText;
    public final TextView distanceText;
    public final TextView altitudeText;
    public final TextView accuracyText;
    public final TextView bearingText;
    public final TextView coordinatesText;

    protected CompassLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View divider, ConstraintLayout rootLayout, TextView titleText, TextView label
        , CompassImage firstCompassImage, CompassImage secondCompassImage, RelativeLayout compassLayout
        , TextView headingText, TextView speedText, TextView distanceText, TextView altitudeText
        , TextView compassDivider, TextView accuracyText, TextView bearingLabelText, TextView bearingText
        , TextView coordinatesDivider, TextView coordinatesText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.firstCompassImage = firstCompassImage;
        this.secondCompassImage = secondCompassImage;
        this.compassLayout = compassLayout;
        this.headingText = headingText;
        this.speedText = speedText;
        this.distanceText = distanceText;
        this.altitudeText = altitudeText;
        this.accuracyText = accuracyText;
        this.bearingText = bearingText;
        this.coordinatesText = coordinatesText;
    }

    public abstract void setModel(WaypointCompassViewModel model);

    // The views under the names the waypoint map and details screens use for them.

    public TextView getWaypointDetailsTitle() {
        return titleText;
    }

    /**
     * Returns headingText, so whatever a caller writes as the description appears in the heading
     * text view.
     */
    public TextView getWaypointDetailsDescription() {
        return headingText;
    }

    /** The compact row: first compass and distance. */
    public RelativeLayout getWaypointDetailsCompassLayout() {
        return compassLayout;
    }

    /** The large compass shown when the sheet is expanded. */
    public CompassImage getWaypointDetailsCompassImage2() {
        return secondCompassImage;
    }

    /** The large distance shown when the sheet is expanded. */
    public TextView getWaypointDetailsDistance2() {
        return distanceText;
    }

    /**
     * This getter and getWaypointDetailsContainer both return rootLayout. Animating or changing
     * one therefore changes the same object the other returns.
     */
    public ConstraintLayout getWaypointDetailsAnimatedLayout() {
        return rootLayout;
    }

    /**
     * Same view as getWaypointDetailsAnimatedLayout.
     */
    public ConstraintLayout getWaypointDetailsContainer() {
        return rootLayout;
    }

}
