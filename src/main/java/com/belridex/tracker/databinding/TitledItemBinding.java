/*
 * Declares the abstract binding for a row with a title TextView and a subtitle TextView.
 * Subclasses set the two strings through setTitle and setSubtitle, and setLabel and setValue
 * forward to those methods.
 */
package com.belridex.tracker.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TitledItemBinding extends ViewDataBinding {
  public final TextView titleText;
  public final TextView subtitleText;
  protected String title;
  protected String subtitle;

  /**
   * border is accepted but not stored.
   */
  protected TitledItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View border, TextView titleText, TextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  public abstract void setTitle(String title);

  public abstract void setSubtitle(String subtitle);

  /** HomeStartBinding's names for the row: label is the title, value the subtitle. */
  public void setLabel(String label) {
    setTitle(label);
  }

  /**
   * Forwards to setSubtitle in the same way setLabel forwards to setTitle.
   */
  public void setValue(String value) {
    setSubtitle(value);
  }
}
