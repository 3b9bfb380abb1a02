/*
 * Abstract base for a row binding that exposes a label TextView, a value TextView and a
 * SwitchCompat, and holds a nullable TextFieldState as its view model; subclasses implement
 * setViewModel and supply the three views.
 */
package com.belridex.tracker.databinding;

import android.view.View;

public abstract class SwitchRowBinding extends androidx.databinding.ViewDataBinding {

    @androidx.annotation.Nullable
    protected com.belridex.tracker.injection.fields.switchmap.TextFieldState mViewModel;
    public abstract void setViewModel(@androidx.annotation.Nullable com.belridex.tracker.injection.fields.switchmap.TextFieldState ViewModel);
    @androidx.annotation.NonNull
    public final android.widget.TextView labelView;
    @androidx.annotation.NonNull
    public final android.widget.TextView valueView;
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.SwitchCompat toggleView;

    protected SwitchRowBinding(java.lang.Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView label
        , android.widget.TextView value
        , androidx.appcompat.widget.SwitchCompat toggle
    ) {
        // The view fields are final, so they are fixed once the subclass passes them in.
        super(_bindingComponent, _root, _localFieldCount);
        this.labelView = label;
        this.valueView = value;
        this.toggleView = toggle;
    }
}
