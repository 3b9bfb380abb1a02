/*
 * Binds the waypoints list screen, where the only behaviour is the add button's click, which calls
 * addWaypointHere on the current WaypointsViewModel. No LiveData is observed, so onFieldChange
 * always returns false. setViewModel sets bit 0x1 and invalidateAll sets bit 0x2. executeBindings
 * acts only on 0x2, attaching the listener, because the click handler reads the view model when
 * the tap happens.
 */
package com.belridex.tracker.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belridex.tracker.R;
import com.belridex.tracker.ui.listeners.ItemClickListener;

public class WaypointsTabBinding extends WaypointsFragmentBinding implements com.belridex.tracker.ui.listeners.ItemClickListener.ItemClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Three id-only views fill slots 2 to 4; slot 0 is the root CoordinatorLayout and slot 1
        // is the add button.
        sViewsWithIds.put(R.id.appbar, 2);
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.waypointList, 4);
    }
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback;

    public WaypointsTabBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private WaypointsTabBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields, since nothing here is observed.
        super(bindingComponent, root, 0
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[1]
            , (com.google.android.material.appbar.AppBarLayout) bindings[2]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (com.google.android.material.appbar.MaterialToolbar) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            );
        // Clears the tags used to locate these two views.
        this.addButton.setTag(null);
        this.coordinatorLayout.setTag(null);
        this.setRootTag(root);
        // listeners
        mCallback = new ItemClickListener(this, 1);
        // Runs after mCallback is set, so the 0x2 pass it requests has a listener to attach.
        invalidateAll();
    }

    /**
     * Other ids return false. A value with id 4 that is not a WaypointsViewModel fails the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // 4 is the viewModel variable id, as in notifyPropertyChanged below.
        if (4 == variableId) {
            setViewModel((com.belridex.tracker.presentation.main.waypointstab.list.WaypointsViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable com.belridex.tracker.presentation.main.waypointstab.list.WaypointsViewModel ViewModel) {
        // Bit 0x1 is only cleared by executeBindings and changes no view: the listener stays in
        // place and reads the new model on the next tap.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Reads the view model once, so the null check and the call use the same object. With no view
     * model the tap is ignored, and position and v are unused.
     */
    @Override
    public final void onItemClick(int position, android.view.View v) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.belridex.tracker.presentation.main.waypointstab.list.WaypointsViewModel viewModel = this.viewModel;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            viewModel.addWaypointHere();
        }
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only a full invalidation attaches the listener; a new view model alone does not.
        if ((dirtyFlags & 0x2L) != 0) {

            this.addButton.setOnClickListener(mCallback);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * True from construction until the first pass clears the flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    /**
     * 0x2 replaces any other bits, including a pending 0x1, which the pass ignores anyway.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
}
