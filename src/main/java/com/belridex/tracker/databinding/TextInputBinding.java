/*
 * Declares the edit text, its TextInputLayout and a TextFieldValidator variable, which
 * TextInputFieldBinding binds together; the constructor only stores the two views.
 */
package com.belridex.tracker.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.belridex.tracker.injection.fields.switchmap.TextFieldValidator;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class TextInputBinding extends ViewDataBinding {
  // variables
  protected TextFieldValidator viewModel;
  // setters
  public abstract void setViewModel(TextFieldValidator viewModel);
  // views
  public final TextInputEditText inputEdit;
  public final TextInputLayout inputLayout;

  protected TextInputBinding(Object bindingComponent, View root,
      int localFieldCount, TextInputEditText inputEdit,
      TextInputLayout inputLayout) {
    super(bindingComponent, root, localFieldCount);
    this.inputEdit = inputEdit;
    this.inputLayout = inputLayout;
  }
}
