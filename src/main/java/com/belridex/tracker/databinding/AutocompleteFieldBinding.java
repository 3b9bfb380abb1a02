/*
 * Declares the abstract binding for an autocomplete field. It holds a TextInputLayout and an
 * AutoCompleteTextView, plus an AutoCompleteViewModel that subclasses store in setViewModel and
 * read when they update those two views.
 */
package com.belridex.tracker.databinding;

import android.view.View;
import android.widget.AutoCompleteTextView;

import androidx.databinding.ViewDataBinding;

import com.belridex.tracker.injection.fields.switchmap.AutoCompleteViewModel;
import com.google.android.material.textfield.TextInputLayout;

public abstract class AutocompleteFieldBinding extends ViewDataBinding {
  public final TextInputLayout inputLayout;
  public final AutoCompleteTextView dropdownField;
  /**
   * Kept protected and has no getter here, so only subclasses read the model.
   */
  protected AutoCompleteViewModel mViewModel;

  protected AutocompleteFieldBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputLayout inputLayout, AutoCompleteTextView dropdownField) {
    super(_bindingComponent, _root, _localFieldCount);
    this.inputLayout = inputLayout;
    this.dropdownField = dropdownField;
  }

  public abstract void setViewModel(AutoCompleteViewModel viewModel);
}
