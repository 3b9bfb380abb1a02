/*
 * Declares the binding contract for a row with title, subtitle and value text views. Subclasses
 * implement the three setters, and setLabel and setUnit forward to setTitle and setSubtitle, so
 * callers using label and unit names reach the same views.
 */
package com.belridex.tracker.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class BorderInfoBinding extends ViewDataBinding {

    protected String title;

    protected String subtitle;

    protected String value;
    public final TextView titleView;
    public final TextView subtitleView;
    public final TextView valueView;

    protected BorderInfoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View border, TextView title, TextView subtitle, TextView value) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = title;
        this.subtitleView = subtitle;
        this.valueView = value;
    }

    public abstract void setTitle(String title);

    public abstract void setSubtitle(String subtitle);

    public abstract void setValue(String value);

    /** HomeStartBinding's names: the label is the title, the unit the subtitle. */
    public void setLabel(String label) {
        setTitle(label);
    }

    /**
     * Forwards to setSubtitle, so a unit and a subtitle write the same field and view.
     */
    public void setUnit(String unit) {
        setSubtitle(unit);
    }

}
