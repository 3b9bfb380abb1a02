/*
 * Declares the three text variables and the title, subtitle and value views that concrete summary
 * bindings fill, and its abstract setters are what those subclasses implement. The label, unit and
 * value setters are aliases that route to the first, second and third setters.
 */
package com.belridex.tracker.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class SummaryTextBinding extends ViewDataBinding {
  // variables
  protected String thirdText;
  protected String secondText;
  protected String firstText;
  // setters
  public abstract void setFirstText(String firstText);
  public abstract void setSecondText(String secondText);
  public abstract void setThirdText(String thirdText);
  /** HomeStartBinding's names: label in titleView, unit in subtitleView, value in valueView. */
  public void setLabel(String label) {
    setFirstText(label);
  }
  public void setUnit(String unit) {
    setSecondText(unit);
  }
  public void setValue(String value) {
    setThirdText(value);
  }
  // views
  public final TextView titleView;
  public final TextView subtitleView;
  public final TextView valueView;

  protected SummaryTextBinding(Object bindingComponent, View root,
      int localFieldCount, View border, TextView titleView,
      TextView subtitleView, TextView valueView) {
    // BorderedSummaryBinding passes 0 here, since none of its fields is observed.
    super(bindingComponent, root, localFieldCount);
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.valueView = valueView;
  }
}
