/*
 * Declares the fields and constructor that a concrete binding builds on. The layout's views arrive
 * as constructor arguments, and setModel is left for that binding to implement.
 */
package com.belridex.tracker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Base for the speed card. Keeps the five views that the subclass writes text into.
 */
public abstract class ElevationBindingBase extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView averageSpeedText;
    @NonNull
    public final android.widget.TextView maxSpeedText;
    @NonNull
    public final android.widget.TextView movingSpeedText;
    @NonNull
    public final android.widget.TextView speedText;
    @NonNull
    public final android.widget.TextView speedUnitText;
    /**
     * Left for the subclass to assign; nothing in this class reads it.
     */
    protected com.belridex.tracker.presentation.main.hometab.start.HomeViewModel model;

    /**
     * Takes nine views but keeps five: the four label views are accepted and then dropped, so they
     * are reachable only through the layout itself.
     */
    protected ElevationBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView averageSpeedText
        , android.widget.TextView averageSpeedLabel
        , android.widget.TextView maxSpeedText
        , android.widget.TextView maxSpeedLabel
        , android.widget.TextView movingSpeedText
        , android.widget.TextView movingSpeedLabel
        , android.widget.TextView speedText
        , android.widget.TextView speedLabel
        , android.widget.TextView speedUnitText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.averageSpeedText = averageSpeedText;
        this.maxSpeedText = maxSpeedText;
        this.movingSpeedText = movingSpeedText;
        this.speedText = speedText;
        this.speedUnitText = speedUnitText;
    }
    /**
     * Abstract, so each concrete binding decides how a new model, or null, is stored and bound.
     */
    public abstract void setModel(@Nullable com.belridex.tracker.presentation.main.hometab.start.HomeViewModel model);
}
