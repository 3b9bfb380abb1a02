/*
 * Connects the main layout's views to a MainViewModel through three observed LiveData slots and a
 * dirty-bit mask. Each LiveData change or model swap sets bits in mDirtyFlags and requests a
 * rebind. executeBindings then reads only the slots whose masks match and updates only the
 * affected views. The message row's click listener is built once in the constructor and attached
 * on the full-invalidate pass. onItemClick, the handler given to that listener, reads mViewModel
 * at click time.
 */
package com.belridex.tracker.databinding;

import android.view.View;

import com.belridex.tracker.R;
import com.belridex.tracker.ui.listeners.ItemClickListener;

/**
 * Binds navVisible, message and messageVisible from MainViewModel. It also handles the message-row
 * click by calling cancelMessage on the model.
 */
public class MainBindingImpl extends MainBinding implements ItemClickListener.ItemClickHandler {

  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
  static {
    // fragmentContainer has no binding tag, so it is found by id. It is stored at index 5, the
    // last entry of the six-entry array passed to mapBindings.
    sViewsWithIds.put(R.id.fragmentContainer, 5);
  }
  // views
  private final android.widget.TextView mboundView4;
  /**
   * mboundView3 is the message row: its visibility follows messageVisible and it carries the click
   * listener. mboundView4 is the TextView that shows message.
   */
  private final android.widget.RelativeLayout mboundView3;
  /**
   * Created once in the constructor and attached only on the 0x10 pass, so the same listener
   * instance stays on mboundView3.
   */
  private final android.view.View.OnClickListener mCallback1;

  public MainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private MainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 3 is the number of observed LiveData slots: 0 messageVisible, 1 message, 2 navVisible.
    super(bindingComponent, root, 3
        , (android.view.View) bindings[1]
        , (android.widget.FrameLayout) bindings[5]
        , (android.widget.RelativeLayout) bindings[0]
        , (com.google.android.material.bottomnavigation.BottomNavigationView) bindings[2]
        );
    this.busyLayout.setTag(null);
    this.contentLayout.setTag(null);
    this.mboundView3 = (android.widget.RelativeLayout) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (android.widget.TextView) bindings[4];
    this.mboundView4.setTag(null);
    this.bottomNavigation.setTag(null);
    setRootTag(root);
    // listeners
    mCallback1 = new com.belridex.tracker.ui.listeners.ItemClickListener(this, 1);
    // Runs after mCallback1 is built, because the pass it schedules attaches that listener.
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
      // 0x10 is in every mask, so the next pass re-reads all three slots, sets all four views and
      // attaches the click listener. Only this bit attaches the listener.
      mDirtyFlags = 0x10L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // 4 is the only variable id this binding handles. Any other id returns false.
    if (4 == variableId) {
      setViewModel((com.belridex.tracker.presentation.main.MainViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(com.belridex.tracker.presentation.main.MainViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized (this) {
      // 0x8 is part of all three read masks. A new model therefore re-reads messageVisible, message
      // and navVisible and moves each observer onto the new model's LiveData.
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(4);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot number used with updateLiveDataRegistration in executeBindings, and
    // each cast expects the type registered in that slot. Slot 2 expects a MediatorLiveData.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelMessageVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
      case 1 :
        return onChangeViewModelMessage((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
      case 2 :
        return onChangeViewModelNavVisible((androidx.lifecycle.MediatorLiveData<java.lang.Boolean>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelMessageVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelMessageVisible, int fieldId) {
    // LiveData changes arrive with fieldId 0. Returning true makes the base class schedule a
    // rebind, and for 0x1 that rebind redoes only the mboundView3 visibility.
    if (fieldId == 0) {
      synchronized (this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelMessage(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelMessage, int fieldId) {
    // 0x2 re-reads message and rewrites mboundView4 only.
    if (fieldId == 0) {
      synchronized (this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelNavVisible(androidx.lifecycle.MediatorLiveData<java.lang.Boolean> ViewModelNavVisible, int fieldId) {
    // 0x4 re-reads navVisible and updates only the visibility of busyLayout and bottomNavigation.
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
    // The flags are copied and cleared under the lock, so bits set during this pass survive for
    // the next one.
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.belridex.tracker.presentation.main.MainViewModel viewModel = mViewModel;
    androidx.lifecycle.LiveData<java.lang.Boolean> viewModelMessageVisible = null;
    androidx.lifecycle.LiveData<java.lang.String> viewModelMessage = null;
    androidx.lifecycle.LiveData<java.lang.Boolean> viewModelNavVisible = null;
    boolean viewModelMessageVisibleGetValueBoolean = false;
    java.lang.String viewModelMessageGetValue = null;
    boolean viewModelNavVisibleGetValueBoolean = false;

    if ((dirtyFlags & 0x1fL) != 0) {


      // 0x19 = messageVisible 0x1 | 0x8 | 0x10. For example, a pass with dirtyFlags 0x2 skips this
      // block and the navVisible block and enters only the 0x1a block.
      if ((dirtyFlags & 0x19L) != 0) {
          if (viewModel != null) {
            // read viewModel.messageVisible
            viewModelMessageVisible = viewModel.getMessageVisible();
          }
          // Moves the slot 0 observer to the current LiveData, or drops it when the model is null.
          // safeUnbox then turns a missing value into false.
          updateLiveDataRegistration(0, viewModelMessageVisible);

          // read viewModel.messageVisible.getValue()
          viewModelMessageVisibleGetValueBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelMessageVisible != null ? viewModelMessageVisible.getValue() : null);
      }
      // 0x1a = message 0x2 | 0x8 | 0x10.
      if ((dirtyFlags & 0x1aL) != 0) {
          if (viewModel != null) {
            // read viewModel.message
            viewModelMessage = viewModel.getMessage();
          }
          updateLiveDataRegistration(1, viewModelMessage);


          if (viewModelMessage != null) {
            // read viewModel.message.getValue()
            viewModelMessageGetValue = viewModelMessage.getValue();
          }
      }
      // 0x1c = navVisible 0x4 | 0x8 | 0x10.
      if ((dirtyFlags & 0x1cL) != 0) {
          if (viewModel != null) {
            // read viewModel.navVisible
            viewModelNavVisible = viewModel.getNavVisible();
          }
          updateLiveDataRegistration(2, viewModelNavVisible);

          // read viewModel.navVisible.getValue()
          viewModelNavVisibleGetValueBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelNavVisible != null ? viewModelNavVisible.getValue() : null);
      }
    }
    // batch finished
    if ((dirtyFlags & 0x1cL) != 0) {

      // Both views take the same navVisible value. A missing model or value is bound as false.
      com.belridex.tracker.presentation.common.binding.ViewBindingsKt.setVisible(this.busyLayout, viewModelNavVisibleGetValueBoolean);
      com.belridex.tracker.presentation.common.binding.ViewBindingsKt.setVisible(this.bottomNavigation, viewModelNavVisibleGetValueBoolean);
    }
    if ((dirtyFlags & 0x10L) != 0) {

      // Only the 0x10 bit attaches the listener, so a model swap (0x8) leaves it as it is.
      this.mboundView3.setOnClickListener(mCallback1);
    }
    if ((dirtyFlags & 0x19L) != 0) {

      com.belridex.tracker.presentation.common.binding.ViewBindingsKt.setVisible(this.mboundView3, viewModelMessageVisibleGetValueBoolean);
    }
    if ((dirtyFlags & 0x1aL) != 0) {

      // A null message is passed to setText unchanged.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelMessageGetValue);
    }
  }
  // Listener Stub Implementations
  @Override
  public final void onItemClick(int position, android.view.View view) {
    // localize variables for thread safety
    // viewModel != null
    boolean viewModelJavaLangObjectNull = false;
    // viewModel
    com.belridex.tracker.presentation.main.MainViewModel viewModel = mViewModel;

    // With no model bound, the click is ignored. Otherwise cancelMessage runs on the model bound
    // at click time, not the one bound when the listener was attached.
    viewModelJavaLangObjectNull = (viewModel) != (null);
    if (viewModelJavaLangObjectNull) {

      viewModel.cancelMessage();
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel.messageVisible
      flag 1 (0x2L): viewModel.message
      flag 2 (0x4L): viewModel.navVisible
      flag 3 (0x8L): viewModel
      flag 4 (0x10L): null
    flag mapping end*/

}
