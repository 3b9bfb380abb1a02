/*
 * Fills one track list row from a TrackViewModel. setItem stores the item and sets a dirty bit,
 * and executeBindings then reads the item's name, note, texts and note flag once and writes them
 * to the row's views. No LiveData is observed, so the row refreshes only when setItem or
 * invalidateAll is called again.
 */
package com.belridex.tracker.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belridex.tracker.R;
import com.belridex.tracker.presentation.main.trackstab.lists.common.TrackViewModel;
import com.belridex.tracker.presentation.common.binding.ViewBindingsKt;

public class TrackItemBindingImpl extends TrackItemBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Only distanceLayout needs an id-only slot. Slots 0 to 5 are the root and the five text
        // views, seven slots in all.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.distanceLayout, 6);
    }
    private final RelativeLayout mboundView1;

    public TrackItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    @Override
    public void setItem(TrackViewModel Item) {
        this.mItem = Item;
        synchronized(this) {
            // 0x1 is inside the 0x3 mask, so every setItem call, even with the same item, rewrites
            // all of the row's views on the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 4 is the id of the item variable
        if (4 == variableId) {
            setItem((TrackViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TrackViewModel item = mItem;
        // The item bit and the full-rebind bit lead to the same work, so one mask covers both.
        long itemDirtyFlags = dirtyFlags & 0x3L;
        boolean itemNameIsEmpty = false;
        String itemName = null;
        String itemDistanceText = null;
        String itemNote = null;
        String itemInfoText = null;
        String itemDistanceUnitText = null;
        boolean itemHasNote = false;
        boolean itemNameVisible = false;

        if (itemDirtyFlags != 0) {
            // A null item leaves every text null and hasNote false, which clears the texts and
            // passes false for the note's visibility.
            if (item != null) {
                itemName = item.getName();
                itemDistanceText = item.getDistanceText();
                itemNote = item.getNote();
                itemInfoText = item.getInfoText();
                itemDistanceUnitText = item.getDistanceUnitText();
                itemHasNote = item.getHasNote();
            }
            // Example: a name "Run" gives visible true and "" gives false. A null name skips
            // isEmpty and also gives true, so the name view stays visible.
            if (itemName != null) {
                itemNameIsEmpty = itemName.isEmpty();
            }
            itemNameVisible = !itemNameIsEmpty;
        }
        if (itemDirtyFlags != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.infoView, itemInfoText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.distanceUnitView, itemDistanceUnitText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.noteView, itemNote);
            ViewBindingsKt.setVisible(this.noteView, itemHasNote);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, itemName);
            ViewBindingsKt.setVisible(this.nameView, itemNameVisible);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.distanceView, itemDistanceText);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    private TrackItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are zero local fields because nothing is observed, which is why onFieldChange
        // always returns false.
        super(bindingComponent, root, 0
            , (TextView) bindings[4]
            , (LinearLayout) bindings[6]
            , (TextView) bindings[5]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[1]
            );
        this.infoView.setTag(null);
        this.distanceUnitView.setTag(null);
        this.mboundView1 = (RelativeLayout) bindings[0];
        this.mboundView1.setTag(null);
        this.noteView.setTag(null);
        this.nameView.setTag(null);
        this.distanceView.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x2 and schedules the first pass.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // Dirty bits: 0x1 item, 0x2 rebind everything
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
