/*
 * Declares the binding shape for a home tab layout. The base ViewDataBinding gets the binding
 * component, the root view and the observed-field count. The four included-layout bindings are
 * fixed once in the constructor as public final fields, so callers reach nested views through
 * them. The view model sits in a protected field, while setViewModel is left abstract so a
 * concrete subclass decides how a new view model is stored and bound.
 */
package com.belridex.tracker.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.belridex.tracker.presentation.main.hometab.start.HomeViewModel;

public abstract class HomeTabBinding extends ViewDataBinding {
    public final HomeSummaryBinding headerInclude;
    public final com.belridex.tracker.databinding.PaceBindingBase footerInclude;
    public final com.belridex.tracker.databinding.ElevationBindingBase contentInclude;
    public final StartStatsBinding toolbarInclude;
    protected HomeViewModel viewModel;

    protected HomeTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
                             HomeSummaryBinding headerInclude, PaceBindingBase footerInclude,
                             ElevationBindingBase contentInclude, StartStatsBinding toolbarInclude) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerInclude = headerInclude;
        this.footerInclude = footerInclude;
        this.contentInclude = contentInclude;
        this.toolbarInclude = toolbarInclude;
    }

    public abstract void setViewModel(HomeViewModel viewModel);
}
