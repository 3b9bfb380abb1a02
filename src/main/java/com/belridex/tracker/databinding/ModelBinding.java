/*
 * Abstract base for a binding that holds one nullable ScheduleViewModel, read back through
 * getModel, and adds no views of its own. Each subclass decides in setModel how the model is
 * stored and rebound.
 */
package com.belridex.tracker.databinding;

import android.view.View;

public abstract class ModelBinding extends androidx.databinding.ViewDataBinding {

    @androidx.annotation.Nullable
    protected com.belridex.tracker.presentation.main.scheduler.ScheduleViewModel model;
    public abstract void setModel(@androidx.annotation.Nullable com.belridex.tracker.presentation.main.scheduler.ScheduleViewModel Model);
    @androidx.annotation.Nullable
    public com.belridex.tracker.presentation.main.scheduler.ScheduleViewModel getModel() {
        return model;
    }

    protected ModelBinding(java.lang.Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
