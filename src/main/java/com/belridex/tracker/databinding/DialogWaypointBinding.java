/*
 * Declares the abstract binding for the waypoint dialog layout. It exposes the dialog's input
 * views and a WaypointViewModel, and its static inflate methods build the concrete binding from
 * R.layout.dialog_fragment_waypoint. Callers normally use the three-argument overload, which
 * supplies the default binding component, and then pass the model to setViewModel.
 */
package com.belridex.tracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belridex.tracker.R;
import com.belridex.tracker.presentation.main.waypointstab.editwaypoint.WaypointViewModel;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class DialogWaypointBinding extends ViewDataBinding {
  public final TextInputEditText nameInput;
  public final TextInputEditText descriptionInput;
  public final TextInputLayout latitudeLayout;
  public final TextInputEditText longitudeInput;
  public final TextInputEditText altitudeInput;
  public final TextInputEditText notesInput;
  /**
   * Subclasses set this field in setViewModel, and getViewModel returns it unchanged. It stays
   * null until a subclass sets it.
   */
  protected WaypointViewModel viewModel;

  protected DialogWaypointBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputEditText nameInput, TextInputEditText descriptionInput,
      TextInputLayout latitudeLayout, TextInputEditText longitudeInput, TextInputEditText altitudeInput,
      TextInputEditText notesInput) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nameInput = nameInput;
    this.descriptionInput = descriptionInput;
    this.latitudeLayout = latitudeLayout;
    this.longitudeInput = longitudeInput;
    this.altitudeInput = altitudeInput;
    this.notesInput = notesInput;
  }

  public static DialogWaypointBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil, so callers need not pass one. All the work
    // happens in the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogWaypointBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The cast relies on the binding created for R.layout.dialog_fragment_waypoint being a
    // DialogWaypointBinding. root and attachToRoot are passed through unchanged.
    return (DialogWaypointBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_fragment_waypoint, root, attachToRoot, component);
  }

  public abstract void setViewModel(WaypointViewModel viewModel);

  public WaypointViewModel getViewModel() {
    return viewModel;
  }
}
