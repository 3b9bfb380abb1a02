/*
 * Concrete binding for the track list layout, which declares no variables, so a bind pass clears
 * its dirty flag and never writes to a view. The constructor receives three filled slots (the root
 * plus the two views found by id), stores this binding on the root and calls invalidateAll.
 * invalidateAll marks the binding dirty and requests a rebind. executeBindings then resets the
 * flag, after which hasPendingBindings reports false until the next invalidation.
 */
package com.belridex.tracker.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belridex.tracker.R;

@SuppressWarnings("unchecked")
public class FragmentTrackListBindingImpl extends FragmentTrackListBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout rootLayout;
    /**
     * Starts with every bit set, so a pass is pending from the start; the constructor's
     * invalidateAll replaces it with 0x1, and executeBindings resets it to 0.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // Maps each view id to its slot in the array that mapBindings fills: slot 0 is the root, 1
        // the list and 2 the empty-state text, which is why a size of 3 is passed below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.trackList, 1);
        sViewsWithIds.put(R.id.trackListIsEmpty, 2);
    }

    public FragmentTrackListBindingImpl(final DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentTrackListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * The layout declares no variables, so no id is accepted.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(
        final int localFieldId,
        final Object object,
        final int fieldId)
    {
        // No observable field is registered, since the super call passes a local field count of 0,
        // so no id is handled and the result is false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
