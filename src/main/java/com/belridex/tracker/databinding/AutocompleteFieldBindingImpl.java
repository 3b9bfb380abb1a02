/*
 * Keeps an autocomplete field in step with an AutoCompleteViewModel. Seven LiveData values
 * (loading, focus, text, hint, helper, items, editable) are each observed in their own numbered
 * slot, and a change in one sets a single dirty bit and asks for a rebind. executeBindings then
 * takes the dirty bits, re-reads only the slots whose masks match, and writes the matching view
 * properties. Text typed into dropdownField flows the other way, through the inverse listener into
 * the model's text LiveData. setViewModel, invalidateAll and the LiveData callbacks all change
 * mDirtyFlags under the object's lock, and executeBindings clears it before it reads and writes.
 */
package com.belridex.tracker.databinding;

import android.view.View;

import com.belridex.tracker.ui.spinner.KeyValuePair;

import java.util.List;

public class AutocompleteFieldBindingImpl extends AutocompleteFieldBinding {

  /**
   * There are no included layouts and no id-only views, so mapBindings finds only the two tagged
   * views.
   */
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final android.util.SparseIntArray sViewsWithIds = null;
  // writes the edited text back to viewModel.text
  private androidx.databinding.InverseBindingListener dropdownFieldandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
    @Override
    public void onChange() {
      // mViewModel is read at the moment of the change, so the text goes to whichever model is
      // bound then. With no model, or with a null getText(), the typed text is dropped. setValue
      // fires the slot 2 observer, which sets flag 0x4 and leads to a rebind that writes the same
      // text back into dropdownField.
      java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(dropdownField);
      com.belridex.tracker.injection.fields.switchmap.AutoCompleteViewModel viewModel = mViewModel;
      if (viewModel != null) {
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelText = viewModel.getText();
        if (viewModelText != null) {
          viewModelText.setValue(callbackArg_0);
        }
      }
    }
  };

  public AutocompleteFieldBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // mapBindings fills a two-entry array. Index 0 becomes inputLayout and index 1 becomes
    // dropdownField.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private AutocompleteFieldBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 7 is the number of LiveData observation slots, which matches cases 0 to 6 in onFieldChange.
    super(bindingComponent, root, 7
        , (com.google.android.material.textfield.TextInputLayout) bindings[0]
        , (android.widget.AutoCompleteTextView) bindings[1]
        );
    // The binding tags that mapBindings used are cleared once the views are found, and setRootTag
    // then links root back to this binding.
    this.inputLayout.setTag(null);
    this.dropdownField.setTag(null);
    setRootTag(root);
    // listeners
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // Returns true while any dirty bit is set that executeBindings has not yet consumed.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Replaces the flags with 0x100 alone instead of OR-ing it in. 0x100 is part of every mask
      // in executeBindings, so the next pass re-reads all seven slots, rewrites every view, calls
      // bindAutoComplete and installs the text watcher. Only this bit installs the text watcher.
      mDirtyFlags = 0x100L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // Variable id 4 is the only id this binding accepts. It goes to setViewModel, and any other id
    // returns false.
    if (4 == variableId) {
      setViewModel((com.belridex.tracker.injection.fields.switchmap.AutoCompleteViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(com.belridex.tracker.injection.fields.switchmap.AutoCompleteViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized (this) {
      // 0x80 is in every mask except the bare 0x100 check. A new model therefore re-reads all
      // seven slots, moves each observer to the new model's LiveData and runs bindAutoComplete
      // again, while the text watcher already installed stays in place.
      mDirtyFlags |= 0x80L;
    }
    notifyPropertyChanged(4);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot number passed to updateLiveDataRegistration in executeBindings.
    // Each case must match that slot, because the cast assumes the LiveData type registered there.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
      case 1 :
        return onChangeViewModelFocus((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
      case 2 :
        return onChangeViewModelText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
      case 3 :
        return onChangeViewModelHint((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
      case 4 :
        return onChangeViewModelHelper((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
      case 5 :
        return onChangeViewModelItems((androidx.lifecycle.MutableLiveData<List<KeyValuePair>>) object, fieldId);
      case 6 :
        return onChangeViewModelEditable((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelLoading(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelLoading, int fieldId) {
    // LiveData changes arrive with fieldId 0. Any other id returns false and requests no rebind,
    // while returning true makes the base class schedule executeBindings.
    if (fieldId == 0) {
      synchronized (this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelFocus(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelFocus, int fieldId) {
    // Flag 0x2 matches only the 0x182 masks, so a focus change re-reads focus and updates nothing
    // but the visibility of inputLayout.
    if (fieldId == 0) {
      synchronized (this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelText, int fieldId) {
    // Flag 0x4 matches only the 0x184 masks, so a text change re-reads text and calls setText on
    // dropdownField only.
    if (fieldId == 0) {
      synchronized (this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelHint(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelHint, int fieldId) {
    // Flag 0x8 matches only the 0x188 masks, so only the hint of inputLayout is rewritten.
    if (fieldId == 0) {
      synchronized (this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelHelper(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelHelper, int fieldId) {
    // Flag 0x10 matches only the 0x190 masks, so only the helper text is rewritten.
    if (fieldId == 0) {
      synchronized (this) {
          mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelItems(androidx.lifecycle.MutableLiveData<List<KeyValuePair>> ViewModelItems, int fieldId) {
    // Flag 0x20 matches only the 0x1a0 masks, so only updateAdapter runs.
    if (fieldId == 0) {
      synchronized (this) {
          mDirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelEditable(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelEditable, int fieldId) {
    // Flag 0x40 matches only the 0x1c0 masks, so only the enabled state of dropdownField changes.
    if (fieldId == 0) {
      synchronized (this) {
          mDirtyFlags |= 0x40L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // The flags are copied and cleared under the lock. A change that lands while this pass runs
    // sets fresh bits and causes another pass, so it is not lost.
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.belridex.tracker.injection.fields.switchmap.AutoCompleteViewModel viewModel = mViewModel;
    androidx.lifecycle.LiveData<java.lang.Boolean> viewModelLoading = null;
    androidx.lifecycle.LiveData<java.lang.Boolean> viewModelFocus = null;
    androidx.lifecycle.LiveData<java.lang.String> viewModelText = null;
    androidx.lifecycle.LiveData<java.lang.String> viewModelHint = null;
    androidx.lifecycle.LiveData<java.lang.String> viewModelHelper = null;
    androidx.lifecycle.MutableLiveData<List<KeyValuePair>> viewModelItems = null;
    androidx.lifecycle.LiveData<java.lang.Boolean> viewModelEditable = null;
    boolean viewModelLoadingGetValue = false;
    boolean viewModelFocusGetValue = false;
    java.lang.String viewModelTextGetValue = null;
    java.lang.String viewModelHintGetValue = null;
    java.lang.String viewModelHelperGetValue = null;
    List<KeyValuePair> viewModelItemsGetValue = null;
    boolean viewModelEditableGetValue = false;

    // 0x1ff covers all nine bits. Each block below is gated by its slot bit OR'd with 0x80 (model
    // replaced) and 0x100 (full invalidate). For example, a pass with dirtyFlags 0x4 enters only
    // the 0x184 block, because 0x4 AND each of the other masks is zero.
    if ((dirtyFlags & 0x1ffL) != 0) {


      if ((dirtyFlags & 0x181L) != 0) {
          if (viewModel != null) {
            // read viewModel.loading
            viewModelLoading = viewModel.getLoading();
          }
          // Registering again moves the slot's observer from the previous LiveData to the current
          // one. A null model passes null, and the slot stops observing. safeUnbox then turns a
          // missing Boolean into false.
          updateLiveDataRegistration(0, viewModelLoading);

          // read viewModel.loading.getValue()
          viewModelLoadingGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoading != null ? viewModelLoading.getValue() : null);
      }
      if ((dirtyFlags & 0x182L) != 0) {
          if (viewModel != null) {
            // read viewModel.focus
            viewModelFocus = viewModel.getFocus();
          }
          updateLiveDataRegistration(1, viewModelFocus);

          // read viewModel.focus.getValue()
          viewModelFocusGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelFocus != null ? viewModelFocus.getValue() : null);
      }
      if ((dirtyFlags & 0x184L) != 0) {
          if (viewModel != null) {
            // read viewModel.text
            viewModelText = viewModel.getText();
          }
          updateLiveDataRegistration(2, viewModelText);

        // Unlike the Boolean slots, a missing text LiveData or value leaves null, and that null
        // reaches setText.
        if(viewModelText != null) {
          // read viewModel.text.getValue()
          viewModelTextGetValue = viewModelText.getValue();
        }
      }
      if ((dirtyFlags & 0x188L) != 0) {
          if (viewModel != null) {
            // read viewModel.hint
            viewModelHint = viewModel.getHint();
          }
          updateLiveDataRegistration(3, viewModelHint);

        if(viewModelHint != null) {
          // read viewModel.hint.getValue()
          viewModelHintGetValue = viewModelHint.getValue();
        }
      }
      if ((dirtyFlags & 0x190L) != 0) {
          if (viewModel != null) {
            // read viewModel.helper
            viewModelHelper = viewModel.getHelper();
          }
          updateLiveDataRegistration(4, viewModelHelper);

        if(viewModelHelper != null) {
          // read viewModel.helper.getValue()
          viewModelHelperGetValue = viewModelHelper.getValue();
        }
      }
      if ((dirtyFlags & 0x1a0L) != 0) {
          if (viewModel != null) {
            // read viewModel.items
            viewModelItems = viewModel.getItems();
          }
          updateLiveDataRegistration(5, viewModelItems);

        if(viewModelItems != null) {
          // read viewModel.items.getValue()
          viewModelItemsGetValue = viewModelItems.getValue();
        }
      }
      if ((dirtyFlags & 0x1c0L) != 0) {
          if (viewModel != null) {
            // read viewModel.editable
            viewModelEditable = viewModel.getEditable();
          }
          updateLiveDataRegistration(6, viewModelEditable);

          // read viewModel.editable.getValue()
          viewModelEditableGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelEditable != null ? viewModelEditable.getValue() : null);
      }
    }
    // batch finished
    if ((dirtyFlags & 0x188L) != 0) {

      // With no model, or no hint value, the hint is set to null.
      this.inputLayout.setHint(viewModelHintGetValue);
    }
    if ((dirtyFlags & 0x182L) != 0) {

      // The focus value decides the visibility of inputLayout itself. A null model or value passes
      // false.
      com.belridex.tracker.presentation.common.binding.ViewBindingsKt.setVisible(this.inputLayout, viewModelFocusGetValue);
    }
    if ((dirtyFlags & 0x180L) != 0) {

      // Runs only when the model was replaced or everything was invalidated, never for a single
      // LiveData change. It is skipped when the model is null.
      if (viewModel != null) com.belridex.tracker.injection.fields.switchmap.AutoCompleteBindings.bindAutoComplete(this.inputLayout, viewModel);
    }
    if ((dirtyFlags & 0x181L) != 0) {

      // The loading value turns the helper text area on or off, while the helper value below
      // supplies its text. A null loading value turns it off.
      this.inputLayout.setHelperTextEnabled(viewModelLoadingGetValue);
    }
    if ((dirtyFlags & 0x190L) != 0) {

      this.inputLayout.setHelperText(viewModelHelperGetValue);
    }
    if ((dirtyFlags & 0x1c0L) != 0) {

      // A null model or editable value leaves dropdownField disabled.
      this.dropdownField.setEnabled(viewModelEditableGetValue);
    }
    if ((dirtyFlags & 0x184L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dropdownField, viewModelTextGetValue);
    }
    if ((dirtyFlags & 0x1a0L) != 0) {

      // updateAdapter receives the items LiveData object itself. It is not called when there is no
      // model or getItems() returns null.
      if (viewModelItems != null) com.belridex.tracker.injection.fields.switchmap.AutoCompleteBindings.updateAdapter(this.dropdownField, viewModelItems);
    }
    if ((dirtyFlags & 0x100L) != 0) {

      // Installed only on the 0x100 bit, so the constructor's invalidateAll sets it up and later
      // rebinds do not repeat it. The listener reads mViewModel itself, so it needs no reinstall
      // when the model changes.
      androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.dropdownField, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, this.dropdownFieldandroidTextAttrChanged);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel.loading
      flag 1 (0x2L): viewModel.focus
      flag 2 (0x4L): viewModel.text
      flag 3 (0x8L): viewModel.hint
      flag 4 (0x10L): viewModel.helper
      flag 5 (0x20L): viewModel.items
      flag 6 (0x40L): viewModel.editable
      flag 7 (0x80L): viewModel
      flag 8 (0x100L): null
    flag mapping end*/
}
