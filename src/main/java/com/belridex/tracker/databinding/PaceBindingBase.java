/*
 * Declares the four pace text views and the mModel field shared with the concrete binding, which
 * supplies setModel.
 */
package com.belridex.tracker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class PaceBindingBase extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView averagePaceLabel;
    @NonNull
    public final android.widget.TextView maxPaceLabel;
    @NonNull
    public final android.widget.TextView movingPaceLabel;
    @NonNull
    public final android.widget.TextView paceLabel;
    /**
     * Written by the subclass's setModel, and read by its binding pass and its click handler.
     */
    protected com.belridex.tracker.presentation.main.hometab.start.HomeViewModel mModel;

    /**
     * Eight views arrive in value and title pairs. The four title views are dropped, so only the
     * value views become fields.
     */
    protected PaceBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView averagePaceLabel
        , android.widget.TextView averagePaceTitle
        , android.widget.TextView maxPaceLabel
        , android.widget.TextView maxPaceTitle
        , android.widget.TextView movingPaceLabel
        , android.widget.TextView movingPaceTitle
        , android.widget.TextView paceLabel
        , android.widget.TextView paceTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.averagePaceLabel = averagePaceLabel;
        this.maxPaceLabel = maxPaceLabel;
        this.movingPaceLabel = movingPaceLabel;
        this.paceLabel = paceLabel;
    }
    public abstract void setModel(@Nullable com.belridex.tracker.presentation.main.hometab.start.HomeViewModel model);
}
