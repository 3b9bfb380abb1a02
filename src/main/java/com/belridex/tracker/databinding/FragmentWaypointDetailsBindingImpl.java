/*
 * Binds the waypoint details layout to a WaypointMapDetailsViewModel by handing the model's
 * waypointDetails value to the included details panel's binding. setViewModel and change events
 * from the included binding set bits in mDirtyFlags and request a rebind. executeBindings then
 * takes and clears those bits under the instance lock and does only the work they call for.
 * Invalidation, lifecycle owner and pending-binding checks are passed on to the included binding,
 * and each executeBindings pass ends by running that binding's own pending work.
 */
package com.belridex.tracker.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.belridex.tracker.R;
import com.belridex.tracker.presentation.main.waypointstab.details.WaypointMapDetailsViewModel;

public class FragmentWaypointDetailsBindingImpl extends FragmentWaypointDetailsBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // The binding array has nine slots: slot 0 is the root, slot 1 the view that hosts the
        // include, and slot 2 the included layout_waypoint_details binding. Slots 3 to 8 hold the
        // views found by id below.
        sIncludes = new ViewDataBinding.IncludedLayouts(
                9);
        sIncludes.setIncludes(
                1, new String[]{"layout_waypoint_details"},
                new int[]{2},
                new int[]{R.layout.layout_waypoint_details});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appbar, 3);
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.mapLayout, 5);
        sViewsWithIds.put(R.id.bottomSheet, 6);
        sViewsWithIds.put(R.id.peak, 7);
        sViewsWithIds.put(R.id.editWaypointButton, 8);
    }
    private final android.widget.LinearLayout mboundView0;

    public FragmentWaypointDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentWaypointDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields. Field 0 is the included binding, whose
        // changes reach onFieldChange case 0.
        super(bindingComponent, root, 1
            , (com.google.android.material.appbar.AppBarLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[8]
            , (android.widget.FrameLayout) bindings[5]
            , (androidx.core.widget.NestedScrollView) bindings[1]
            , (android.widget.RelativeLayout) bindings[7]
            , (com.google.android.material.appbar.MaterialToolbar) bindings[4]
            , (com.belridex.tracker.databinding.CompassLayoutBinding) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Resets the tags the layout used to mark these views for binding.
        this.mboundView0.setTag(null);
        this.scrollView.setTag(null);
        setContainedBinding(this.detailsBinding);
        setRootTag(root);
        // This runs after the field initializer, so mDirtyFlags starts at 0x4 rather than all
        // ones, and the first pass sets the panel's model.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit. It lies inside the 0x6 mask in executeBindings, so
                // the next pass re-reads the model even if none was set, in which case null is
                // passed to the panel.
                mDirtyFlags = 0x4L;
        }
        detailsBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Own bits are checked first under the lock; the included binding is asked only when
            // none are set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (detailsBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onDetailsBindingChanged((com.belridex.tracker.databinding.CompassLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onDetailsBindingChanged(com.belridex.tracker.databinding.CompassLayoutBinding object, int fieldId) {
        // Only field id 0 is handled. Marking 0x1 gives a pass that re-runs the panel's bindings
        // without re-reading waypointDetails, because 0x1 is outside the 0x6 mask.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The panel gets the same owner, so any LiveData it observes follows the same lifecycle.
        detailsBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 4 is the viewModel variable id, as in notifyPropertyChanged below.
        if (4 == variableId) {
            setViewModel((WaypointMapDetailsViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(WaypointMapDetailsViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x2 makes the next pass re-read waypointDetails from the new model.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and zeroing the bits together under the lock means a flag set by another
            // thread during this pass is kept for the next pass.
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        com.belridex.tracker.presentation.main.waypointsinfo.WaypointCompassViewModel waypointDetails = null;
        com.belridex.tracker.presentation.main.waypointstab.details.WaypointMapDetailsViewModel viewModel = this.viewModel;

        // Example: after setViewModel the bits are 0x2, and 0x2 & 0x6 is nonzero, so
        // waypointDetails is re-read. After only a panel change the bits are 0x1, 0x1 & 0x6 is 0,
        // and this block is skipped.
        if ((dirtyFlags & 0x6L) != 0) {



                // read viewModel.waypointDetails
                waypointDetails = viewModel != null ? viewModel.getWaypointDetails() : null;
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.detailsBinding.setModel(waypointDetails);
        }
        // Runs the panel's own pending bindings on every pass, including passes where only the
        // panel's bit was set.
        ViewDataBinding.executeBindingsOn(this.detailsBinding);
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): detailsBinding
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
