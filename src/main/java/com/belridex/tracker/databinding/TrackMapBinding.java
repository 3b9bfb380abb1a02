/*
 * Binds the track map screen: a root linear layout, a scroll view holding the included
 * bottom-sheet layout mapControls, and views found by id that are handed to
 * FragmentTrackMapBinding. The only bound value is the TrackMapViewModel, which executeBindings
 * passes down to mapControls. Three dirty bits track a change in mapControls (0x1), a new view
 * model (0x2) and a full invalidation (0x4). Each change requests a rebind; the next pass forwards
 * the model when needed and then binds mapControls.
 */
package com.belridex.tracker.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.belridex.tracker.BR;
import com.belridex.tracker.R;

public class TrackMapBinding extends FragmentTrackMapBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    static {
        // Nine slots: 0 is the root, 1 the scroll view, which contains the include at slot 2, and
        // 3 to 8 are views found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(1, 
            new String[]{"layout_bottom_sheet_track_details"},
            new int[]{2},
            new int[]{R.layout.layout_bottom_sheet_track_details});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appbar, 3);
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.mapLayout, 5);
        sViewsWithIds.put(R.id.bottomSheet, 6);
        sViewsWithIds.put(R.id.peak, 7);
        sViewsWithIds.put(R.id.descriptionButton, 8);
    }

    // views
    private final LinearLayout mboundView0;
    private final NestedScrollView mboundView1;

    public TrackMapBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private TrackMapBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, id 0, is mapControls, the only case handled in onFieldChange.
        super(bindingComponent, root, 1
            , (com.google.android.material.appbar.AppBarLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[6]
            , (com.belridex.tracker.databinding.TrackMapBindingBase) bindings[2]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[8]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[7]
            , (com.google.android.material.appbar.MaterialToolbar) bindings[4]
            );
        setContainedBinding(this.mapControls);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.core.widget.NestedScrollView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all bits with 0x4, which the 0x6 mask in executeBindings covers, so the
                // model is handed to mapControls again.
                mDirtyFlags = 0x4L;
        }
        mapControls.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mapControls.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Accepts only id 4, as a TrackMapViewModel; any other id returns false without side effects.
     */
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 4 is the id of the bound view model variable
        if (4 == variableId) {
            setViewModel((com.belridex.tracker.presentation.main.trackstab.map.TrackMapViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mapControls.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMapControls((com.belridex.tracker.databinding.TrackMapBindingBase) object, fieldId);
        }
        return false;
    }
    /**
     * Bit 0x1 marks the change, but the 0x6 mask in executeBindings leaves it out, so mapControls
     * refreshes through its own bindings.
     */
    private boolean onChangeMapControls(com.belridex.tracker.databinding.TrackMapBindingBase MapControls, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(com.belridex.tracker.presentation.main.trackstab.map.TrackMapViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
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
            mDirtyFlags = 0;
        }
        com.belridex.tracker.presentation.main.trackstab.map.TrackMapViewModel viewModel = mViewModel;
        // Flags 0x2 or 0x4 pass this test, while 0x1 alone fails it, so a change inside
        // mapControls does not re-send the same model.
        if ((dirtyFlags & 0x6L) != 0) {
            mapControls.setViewModel(viewModel);
        }
        // Comes after setViewModel so mapControls binds the new model in this same pass.
        executeBindingsOn(mapControls);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
