/*
 * Abstract binding that holds five TextViews of a layout and a protected HomeViewModel slot. A
 * concrete subclass supplies setViewModel and the binding logic.
 */
package com.belridex.tracker.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.belridex.tracker.presentation.main.hometab.start.HomeViewModel;

public abstract class HomeSummaryBinding extends ViewDataBinding {
    @NonNull
    public final TextView labelText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView unitText;
    @NonNull
    public final TextView valueText;
    /**
     * Set by the subclass's setViewModel. This class offers no getter for it and never reads it.
     */
    protected HomeViewModel viewModel;

    protected HomeSummaryBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                 TextView labelText, TextView progressSlash, TextView subtitleText, TextView titleText,
                                 TextView unitText, TextView trackTimer, TextView valueText2, TextView valueText,
                                 TextView extraText) {
        // _localFieldCount tells ViewDataBinding how many observable fields the subclass will
        // register.
        super(_bindingComponent, _root, _localFieldCount);
        this.labelText = labelText;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
        this.unitText = unitText;
        this.valueText = valueText;
    }

    public abstract void setViewModel(@Nullable HomeViewModel viewModel);
}
