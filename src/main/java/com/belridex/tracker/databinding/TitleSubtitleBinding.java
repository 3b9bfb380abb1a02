/*
 * Abstract base for a title and subtitle row: it keeps the two nullable strings and the two
 * TextViews, and leaves setting and showing them to subclasses such as BorderedTitleBinding.
 */
package com.belridex.tracker.databinding;

import android.view.View;

public abstract class TitleSubtitleBinding extends androidx.databinding.ViewDataBinding {

    @androidx.annotation.Nullable
    protected java.lang.String title;
    @androidx.annotation.Nullable
    protected java.lang.String subtitle;
    public abstract void setTitle(@androidx.annotation.Nullable java.lang.String Title);
    public abstract void setSubtitle(@androidx.annotation.Nullable java.lang.String Subtitle);
    /** HomeStartBinding's names for the row: label is the title, value the subtitle. */
    public void setLabel(@androidx.annotation.Nullable java.lang.String label) {
        setTitle(label);
    }
    /**
     * Goes through the abstract setter, so the subclass marks its dirty bit and schedules a
     * rebind; in BorderedTitleBinding that bit is 0x2.
     */
    public void setValue(@androidx.annotation.Nullable java.lang.String value) {
        setSubtitle(value);
    }
    @androidx.annotation.NonNull
    public final android.widget.TextView titleView;
    @androidx.annotation.NonNull
    public final android.widget.TextView subtitleView;

    protected TitleSubtitleBinding(java.lang.Object _bindingComponent, View _root, int _localFieldCount
        , View border
        , android.widget.TextView title
        , android.widget.TextView subtitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = title;
        this.subtitleView = subtitle;
    }
}
