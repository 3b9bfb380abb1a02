/*
 * Implements BorderInfoBinding by recording in a bit mask which of title, subtitle and value
 * changed, then applying only those texts when executeBindings runs. Each setter stores its value,
 * sets its bit under the object lock, notifies observers and requests a rebind. invalidateAll sets
 * a separate bit that refreshes all three views.
 */
package com.belridex.tracker.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.belridex.tracker.R;

public class BorderInfoBindingImpl extends BorderInfoBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Only the border view is found by id, and mapBindings places it in slot 4; the other
        // slots are found by their binding tags.
        sViewsWithIds.put(R.id.border, 4);
    }
    // views
    private final ConstraintLayout rootLayout;

    public BorderInfoBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The array has 5 slots, read by the private constructor as 0 root layout, 1 value, 2
        // subtitle, 3 title and 4 border.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private BorderInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
        );

        this.titleView.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.subtitleView.setTag(null);
        this.valueView.setTag(null);

        setRootTag(root);

        invalidateAll();
    }

    @Override
    public void setTitle(String Title) {
        this.title = Title;
        synchronized(this) {
            // The bit is set under the lock because executeBindings reads and clears the mask
            // under the same lock, so the bit is either seen by the running pass or kept for the
            // next one.
            mDirtyFlags |= 0x1L;
        }

        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setSubtitle(String Subtitle) {
        this.subtitle = Subtitle;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }

        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setValue(String Value) {
        this.value = Value;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }

        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is taken and cleared in one step, so a change arriving during this pass
            // sets fresh bits instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String title = this.title;
        java.lang.String subtitle = this.subtitle;
        java.lang.String value = this.value;

        // 0x9 is the title bit 0x1 plus the invalidate-all bit 0x8. After invalidateAll the mask
        // is 0x8, so this test and the 0xa and 0xc tests all pass.
        if ((dirtyFlags & 0x9L) != 0) {

            TextViewBindingAdapter.setText(this.titleView, title);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            TextViewBindingAdapter.setText(this.subtitleView, subtitle);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            TextViewBindingAdapter.setText(this.valueView, value);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): title
        flag 1 (0x2L): subtitle
        flag 2 (0x4L): value
        flag 3 (0x8L): invalidate all
    flag mapping end*/

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The mask is assigned rather than ORed because bit 0x8 alone already selects
                // every view.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The mask starts as all ones, so this returns true until the first executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // This binding observes no fields (local field count 0), so it never has a change to
        // handle.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The ids are the ones the setters pass to notifyPropertyChanged.
        if (1 == variableId) {
            setTitle((String) variable);
        } else if (2 == variableId) {
            setSubtitle((String) variable);
        } else if (3 == variableId) {
            setValue((String) variable);
        } else {
            return false;
        }
        return true;
    }
}
