/*
 * Declares the abstract binding for a spinner field. It holds the Spinner, a label TextView and a
 * value TextView, plus a SpinnerViewModel that subclasses store in setViewModel. No getter is
 * provided, so only subclasses read the model.
 */
package com.belridex.tracker.databinding;

import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.belridex.tracker.ui.spinner.SpinnerViewModel;

public abstract class SpinnerFieldBinding extends ViewDataBinding {
  public final Spinner spinner;
  public final TextView labelText;
  public final TextView valueText;
  protected SpinnerViewModel viewModel;

  protected SpinnerFieldBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Spinner spinner, TextView labelText, TextView valueText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.spinner = spinner;
    this.labelText = labelText;
    this.valueText = valueText;
  }

  public abstract void setViewModel(SpinnerViewModel viewModel);
}
