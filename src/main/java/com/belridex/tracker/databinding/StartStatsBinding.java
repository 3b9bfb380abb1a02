/*
 * Declares the abstract binding that shows three time values. It keeps three value TextViews and a
 * HomeViewModel that subclasses store in setViewModel.
 */
package com.belridex.tracker.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.belridex.tracker.presentation.main.hometab.start.HomeViewModel;

public abstract class StartStatsBinding extends ViewDataBinding {
  public final TextView idleTimeText;
  public final TextView movingTimeText;
  public final TextView timeText;
  protected HomeViewModel mViewModel;

  /**
   * Also takes the three label TextViews, but keeps only the value views as fields.
   */
  protected StartStatsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView idleTimeText, TextView idleTimeLabel, TextView movingTimeText,
      TextView movingTimeLabel, TextView timeText, TextView timeLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.idleTimeText = idleTimeText;
    this.movingTimeText = movingTimeText;
    this.timeText = timeText;
  }

  public abstract void setViewModel(HomeViewModel viewModel);
}
