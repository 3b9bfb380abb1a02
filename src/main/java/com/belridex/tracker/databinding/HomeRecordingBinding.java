/*
 * Base binding that keeps final references to twenty TextViews of one layout plus a protected
 * HomeViewModel slot. A concrete subclass hands in the views through the constructor. The
 * constructor forwards the first three arguments to ViewDataBinding and copies each TextView into
 * the field of the same name. Because the fields are public and final, callers can reach the views
 * directly but cannot replace them after construction.
 */
package com.belridex.tracker.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.belridex.tracker.presentation.main.hometab.start.HomeViewModel;

/**
 * Holds the text views of a home summary layout for direct access. There is no setter for
 * viewModel here, so subclasses set it.
 */
public abstract class HomeRecordingBinding extends ViewDataBinding {
  /**
   * Each view field is assigned exactly once, in the constructor. It holds whatever the subclass
   * passed, including null.
   */
  public final TextView caloriesUnit;

  public final TextView caloriesValue;

  public final TextView distanceUnit;

  public final TextView distanceValue;

  public final TextView elevationUnit;

  public final TextView elevationValue;

  public final TextView endLabel;

  public final TextView endValue;

  public final TextView footerText;

  public final TextView paceUnit;

  public final TextView paceValue;

  public final TextView speedUnit;

  public final TextView speedValue;

  public final TextView startLabel;

  public final TextView startValue;

  public final TextView statusText;

  public final TextView subtitleText;

  public final TextView timeUnit;

  public final TextView timeValue;

  public final TextView titleText;

  /**
   * Starts as null. Nothing in this class reads it.
   */
  protected HomeViewModel mViewModel;

  /**
   * The LinearLayout arguments are accepted in layout order, but only the TextViews are stored in
   * fields.
   */
  protected HomeRecordingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView caloriesUnit, TextView caloriesValue, TextView distanceUnit, LinearLayout distanceLayout,
      TextView distanceValue, LinearLayout elevationLayout, TextView elevationUnit,
      TextView elevationValue, LinearLayout endLayout, TextView endLabel, TextView endValue,
      TextView footerText, TextView paceUnit, TextView paceValue, TextView speedUnit,
      TextView speedValue, TextView startLabel, TextView startValue, TextView statusText,
      TextView subtitleText, LinearLayout timeLayout, TextView timeUnit,
      LinearLayout timeValueLayout, TextView timeValue, LinearLayout titleLayout,
      TextView titleText) {
    // _localFieldCount tells the base class how many observable fields the subclass will register.
    super(_bindingComponent, _root, _localFieldCount);
    // Parameters map to fields by name, not by position. For example, distanceValue is the fifth
    // view argument because distanceLayout comes before it. If the parameter order changes, every
    // subclass's super call must change with it.
    this.caloriesUnit = caloriesUnit;
    this.caloriesValue = caloriesValue;
    this.distanceUnit = distanceUnit;
    this.distanceValue = distanceValue;
    this.elevationUnit = elevationUnit;
    this.elevationValue = elevationValue;
    this.endLabel = endLabel;
    this.endValue = endValue;
    this.footerText = footerText;
    this.paceUnit = paceUnit;
    this.paceValue = paceValue;
    this.speedUnit = speedUnit;
    this.speedValue = speedValue;
    this.startLabel = startLabel;
    this.startValue = startValue;
    this.statusText = statusText;
    this.subtitleText = subtitleText;
    this.timeUnit = timeUnit;
    this.timeValue = timeValue;
    this.titleText = titleText;
  }
}
