package com.belridex.tracker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Base for the elevation card. Keeps the five views that the subclass writes text into.
 */
public abstract class ElevationBindingBase extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView distanceText;
    @NonNull
    public final android.widget.TextView elevationGainText;
    @NonNull
    public final android.widget.TextView elevationLossLabel;
    @NonNull
    public final android.widget.TextView elevationText;
    @NonNull
    public final android.widget.TextView maxElevationText;
    protected com.belridex.tracker.presentation.main.hometab.start.HomeViewModel model;

    /**
     * Every parameter is a TextView, so a wrong order compiles and binds a value to the wrong
     * view.
     */
    protected ElevationBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView distanceText
        , android.widget.TextView elevationGainLabel
        , android.widget.TextView elevationGainText
        , android.widget.TextView elevationLabel
        , android.widget.TextView elevationLossLabel
        , android.widget.TextView elevationLossText
        , android.widget.TextView elevationText
        , android.widget.TextView maxElevationLabel
        , android.widget.TextView maxElevationText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.distanceText = distanceText;
        this.elevationGainText = elevationGainText;
        this.elevationLossLabel = elevationLossLabel;
        this.elevationText = elevationText;
        this.maxElevationText = maxElevationText;
    }
    /**
     * Implementations store the model, set its dirty bit and request a rebind.
     */
    public abstract void setModel(@Nullable com.belridex.tracker.presentation.main.hometab.start.HomeViewModel model);
}
