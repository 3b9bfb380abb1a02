/*
 * Shows three time strings from a HomeViewModel in three TextViews. Each string comes from a
 * LiveData observed in its own slot. A change sets that slot's dirty bit and requests a rebind,
 * and executeBindings re-reads only the slots whose masks match before calling setText on the
 * matching view. setViewModel and invalidateAll set bits that select all three slots at once.
 */
package com.belridex.tracker.databinding;

import android.view.View;

import com.belridex.tracker.R;

public class StartStatsBindingImpl extends StartStatsBinding {

  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
  static {
    // The three label views carry only ids, so mapBindings finds them by id at indices 4 to 6 and
    // passes them to the base class. The bindings array has seven entries, 0 to 6.
    sViewsWithIds.put(R.id.timeLabel, 4);
    sViewsWithIds.put(R.id.movingTimeLabel, 5);
    sViewsWithIds.put(R.id.idleTimeLabel, 6);
  }
  // views
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public StartStatsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private StartStatsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Three observation slots: slot 0 reads getTrackTotalTime, slot 1 reads getTrackIdleTime and
    // slot 2 reads getTrackMovingTime.
    super(bindingComponent, root, 3
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[4]
        );
    this.idleTimeText.setTag(null);
    // mboundView0 is the ConstraintLayout at index 0. It receives no bound values; only its tag is
    // cleared.
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.movingTimeText.setTag(null);
    this.timeText.setTag(null);
    setRootTag(root);
    // listeners
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x10 is in every mask, so the first pass sets all three TextViews.
      mDirtyFlags = 0x10L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    if (4 == variableId) {
      setViewModel((com.belridex.tracker.presentation.main.hometab.start.HomeViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(com.belridex.tracker.presentation.main.hometab.start.HomeViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized (this) {
      // 0x8 is part of the 0x19, 0x1a and 0x1c masks. A new model therefore re-reads all three
      // values and re-registers each slot on the new model's LiveData.
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(4);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Case numbers must match the slot numbers used with updateLiveDataRegistration in
    // executeBindings.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelStartTime((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
      case 1 :
        return onChangeViewModelIdleTime((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
      case 2 :
        return onChangeViewModelMovingTime((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelStartTime(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelStartTime, int fieldId) {
    // Only fieldId 0, the id that LiveData changes arrive with, sets the bit and returns true to
    // request a rebind.
    if (fieldId == 0) {
      synchronized (this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelIdleTime(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelIdleTime, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelMovingTime(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelMovingTime, int fieldId) {
    // Example: a new moving time sets 0x4, so the next pass enters only the 0x1c blocks and
    // rewrites movingTimeText alone.
    if (fieldId == 0) {
      synchronized (this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      // The flags are copied and cleared under the lock, so changes that arrive mid-pass set new
      // bits for a later pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    androidx.lifecycle.LiveData<java.lang.String> viewModelIdleTime = null;
    java.lang.String viewModelMovingTimeGetValue = null;
    java.lang.String viewModelStartTimeGetValue = null;
    com.belridex.tracker.presentation.main.hometab.start.HomeViewModel viewModel = mViewModel;
    androidx.lifecycle.LiveData<java.lang.String> viewModelStartTime = null;
    androidx.lifecycle.LiveData<java.lang.String> viewModelMovingTime = null;
    java.lang.String viewModelIdleTimeGetValue = null;

    if ((dirtyFlags & 0x1fL) != 0) {


      if ((dirtyFlags & 0x19L) != 0) {
          if (viewModel != null) {
            // read viewModel.startTime
            viewModelStartTime = viewModel.getTrackTotalTime();
          }
          // Registering again moves the slot 0 observer to the current LiveData. With no model it
          // passes null and observation stops.
          updateLiveDataRegistration(0, viewModelStartTime);


          // A missing model, LiveData or value leaves null, and that null goes to setText
          // unchanged.
          if (viewModelStartTime != null) {
            // read viewModel.startTime.getValue()
            viewModelStartTimeGetValue = viewModelStartTime.getValue();
          }
      }
      if ((dirtyFlags & 0x1aL) != 0) {
          if (viewModel != null) {
            // read viewModel.idleTime
            viewModelIdleTime = viewModel.getTrackIdleTime();
          }
          updateLiveDataRegistration(1, viewModelIdleTime);


          if (viewModelIdleTime != null) {
            // read viewModel.idleTime.getValue()
            viewModelIdleTimeGetValue = viewModelIdleTime.getValue();
          }
      }
      if ((dirtyFlags & 0x1cL) != 0) {
          if (viewModel != null) {
            // read viewModel.movingTime
            viewModelMovingTime = viewModel.getTrackMovingTime();
          }
          updateLiveDataRegistration(2, viewModelMovingTime);


          if (viewModelMovingTime != null) {
            // read viewModel.movingTime.getValue()
            viewModelMovingTimeGetValue = viewModelMovingTime.getValue();
          }
      }
    }
    // batch finished
    if ((dirtyFlags & 0x1aL) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.idleTimeText, viewModelIdleTimeGetValue);
    }
    if ((dirtyFlags & 0x1cL) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.movingTimeText, viewModelMovingTimeGetValue);
    }
    if ((dirtyFlags & 0x19L) != 0) {

      // timeText shows the slot 0 value from getTrackTotalTime, under the 0x19 mask.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeText, viewModelStartTimeGetValue);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel.startTime
      flag 1 (0x2L): viewModel.idleTime
      flag 2 (0x4L): viewModel.movingTime
      flag 3 (0x8L): viewModel
      flag 4 (0x10L): null
    flag mapping end*/
}
