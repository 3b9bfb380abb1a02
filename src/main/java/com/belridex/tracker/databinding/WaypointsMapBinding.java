/*
 * Binds the waypoints map screen, whose only expression passes WaypointsMapViewModel's waypoint
 * details model into an included details layout. Bit 0x1 marks a change from the included binding,
 * 0x2 a new view model and 0x4 a full invalidation. executeBindings hands the details model down
 * only under 0x2 or 0x4, then always runs the included binding's own pending work. The lifecycle
 * owner, invalidation and pending-state checks are passed on to the included binding, so the two
 * bindings act together.
 */
package com.belridex.tracker.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.belridex.tracker.R;

public class WaypointsMapBinding extends  WaypointsMapBindingBase {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 1, the ConstraintLayout, holds an include of layout_waypoint_details whose binding
        // goes into slot 2; there are eleven slots in all.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(1, new String[] {"layout_waypoint_details"}, new int[] {2}, new int[] {R.layout.layout_waypoint_details});
        sViewsWithIds = new SparseIntArray();
        // Ids without expressions fill slots 3 to 10, and slot 10, addWaypointButton, becomes the
        // base's fab field.
        sViewsWithIds.put(R.id.appbar, 3);
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.mapLayout, 5);
        sViewsWithIds.put(R.id.bottomSheet, 6);
        sViewsWithIds.put(R.id.peak, 7);
        sViewsWithIds.put(R.id.nestedScrollView, 8);
        sViewsWithIds.put(R.id.waypointList, 9);
        sViewsWithIds.put(R.id.addWaypointButton, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    public WaypointsMapBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private WaypointsMapBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, id 0, which onFieldChange treats as the included binding.
        super(bindingComponent, root, 1
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[10]
            , (com.google.android.material.appbar.AppBarLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.FrameLayout) bindings[5]
            , (androidx.core.widget.NestedScrollView) bindings[8]
            , (android.widget.RelativeLayout) bindings[7]
            , (com.google.android.material.appbar.MaterialToolbar) bindings[4]
            , (com.belridex.tracker.databinding.CompassLayoutBinding) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Makes this binding the container of the included one, so a rebind that the included
        // binding requests is routed through this one.
        setContainedBinding(this.layoutWaypointDetails);
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The included binding gets the same owner, so its LiveData observers follow the same
        // lifecycle as this screen's.
        super.setLifecycleOwner(lifecycleOwner);
        layoutWaypointDetails.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Any other id returns false. A value with id 4 that is not a WaypointsMapViewModel fails the
     * cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // 4 is the viewModel variable id, as in notifyPropertyChanged below.
        if (4 == variableId) {
            setViewModel((com.belridex.tracker.presentation.main.waypointstab.map.WaypointsMapViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable com.belridex.tracker.presentation.main.waypointstab.map.WaypointsMapViewModel ViewModel) {
        // Bit 0x2 is in the 0x6 mask, so the next pass fetches the new details model and gives it,
        // or null, to the included binding.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0, the included binding, is handled; anything else returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutWaypointDetails((com.belridex.tracker.databinding.CompassLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutWaypointDetails(com.belridex.tracker.databinding.CompassLayoutBinding LayoutWaypointDetails, int fieldId) {
        // fieldId 0 sets 0x1. That bit does not re-read the details model, but the pass it causes
        // still runs executeBindingsOn.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags in one locked step, so changes that arrive during this pass
        // are kept for the next.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.belridex.tracker.presentation.main.waypointstab.map.WaypointsMapViewModel viewModel = mViewModel;
        com.belridex.tracker.presentation.main.waypointsinfo.WaypointCompassViewModel waypointDetailsViewModel = null;

        // With a null view model the included binding is handed null. For example, flags 0x1 & 0x6
        // = 0, so the details model is neither read nor passed down.
        if ((dirtyFlags & 0x6L) != 0) {
                if (viewModel != null) {
                    // read viewModel.waypointDetailsViewModel
                    waypointDetailsViewModel = viewModel.getWaypointDetailsViewModel();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.layoutWaypointDetails.setModel(waypointDetailsViewModel);
        }
        // Runs outside any mask, so the included binding's pending changes are applied on every
        // pass of this one.
        executeBindingsOn(layoutWaypointDetails);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The included binding counts too, so a change waiting only there still reports pending.
        if (layoutWaypointDetails.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    /**
     * Sets only 0x4, which the 0x6 mask includes, and invalidates the included binding so both
     * fully rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        layoutWaypointDetails.invalidateAll();
        requestRebind();
    }
}
