/*
 * Binds three strings into the title, subtitle and value text views of a layout whose root is a
 * ConstraintLayout and which also holds a border view. Each setter stores its string in the field
 * the abstract base declares, sets one dirty bit under the instance lock and asks for a rebind.
 * executeBindings later takes and clears the bits, then writes only the text views whose own bit,
 * or the initial-binding bit, is set. No observable fields are watched, so new text reaches the
 * views only through the setters.
 */
package com.belridex.tracker.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.belridex.tracker.R;

public class BorderedSummaryBinding extends SummaryTextBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    // views
    private final ConstraintLayout rootLayout;

    // 0x1L: firstText, 0x2L: secondText, 0x4L: thirdText, 0x8L: initial binding
    private long dirtyFlags = -1L;
    static {
        sIncludes = null;
        // Maps the border view's id to slot 4 of the five-slot array that mapBindings fills, and
        // the constructor passes that slot up as the border argument.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.border, 4);
    }

    public BorderedSummaryBinding(DataBindingComponent bindingComponent,
            View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private BorderedSummaryBinding(DataBindingComponent bindingComponent, View root,
        Object[] bindings) {
        // By the base constructor's parameter order, slot 3 becomes titleView, slot 2 subtitleView
        // and slot 1 valueView; the 0 means no observable fields are registered.
        super(bindingComponent, root, 0
            , (View) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            );
        this.titleView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.subtitleView.setTag(null);
        this.valueView.setTag(null);
        setRootTag(root);
        // Replaces the -1 start value with only the initial-binding bit, so the first pass writes
        // all three views.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x8L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every id because none of the three variables is observable, and the
        // zero field count leaves nothing registered.
        return false;
    }
    @Override
    public void setFirstText(String firstText) {
        this.firstText = firstText;
        synchronized(this) {
                dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setSecondText(String secondText) {
        this.secondText = secondText;
        synchronized(this) {
                dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setThirdText(String thirdText) {
        this.thirdText = thirdText;
        synchronized(this) {
                dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the bits under the lock, so a setter called while the views are being
        // written sets a fresh bit and gets its own pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        String firstText = this.firstText;
        String secondText = this.secondText;
        String thirdText = this.thirdText;

        // Each mask joins one text bit with the initial bit 0x8. After setSecondText alone the
        // flags are 0x2, so 0x9 and 0xc miss and only subtitleView is written; after invalidateAll
        // they are 0x8 and all three masks match.
        if ((dirtyFlags & 0x9L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, firstText);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            TextViewBindingAdapter.setText(this.subtitleView, secondText);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            TextViewBindingAdapter.setText(this.valueView, thirdText);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The ids are the ones the setters pass to notifyPropertyChanged.
        if (1 == variableId) {
            setFirstText((String) variable);
        } else if (2 == variableId) {
            setSecondText((String) variable);
        } else if (3 == variableId) {
            setThirdText((String) variable);
        } else {
            return false;
        }
        return true;
    }
}
