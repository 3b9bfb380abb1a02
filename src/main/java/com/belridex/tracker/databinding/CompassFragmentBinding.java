/*
 * Holds typed references to the compass screen's views and its CompassViewModel, for code that
 * inflates R.layout.fragment_compass through data binding. The constructor stores the passed views
 * in public final fields, and the concrete subclass that implements setViewModel decides how the
 * model reaches them. Callers use inflate, which forwards to inflateWithComponent with the default
 * binding component.
 */
package com.belridex.tracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belridex.tracker.R;
import com.belridex.tracker.presentation.common.ui.CompassImage;
import com.belridex.tracker.presentation.main.hometab.compass.CompassViewModel;
import com.belridex.tracker.presentation.main.hometab.compass.ui.BubbleSurfaceView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

public abstract class CompassFragmentBinding extends ViewDataBinding {
  // variables
  protected CompassViewModel viewModel;
  // setters
  public abstract void setViewModel(CompassViewModel viewModel);
  public CompassViewModel getViewModel() {
    return viewModel;
  }
  // views
  public final TextView headingView;
  public final TextView bearingView;
  public final BubbleSurfaceView bubbleView;
  public final CompassImage compassImageOne;
  public final CompassImage compassImageTwo;
  public final CompassImage compassImageThree;
  public final ConstraintLayout contentLayout;
  public final TextView labelOne;
  public final TextView labelTwo;
  public final TextView labelThree;
  public final TextView labelFour;
  public final ImageView iconView;
  public final TextView valueView;
  public final TextView unitView;
  public final MaterialToolbar toolbar;

  protected CompassFragmentBinding(Object bindingComponent,
      View root, int localFieldCount, AppBarLayout appbar, TextView headingView,
      TextView bearingView, BubbleSurfaceView bubbleView, ImageView centerLine,
      CompassImage compassImageOne, CompassImage compassImageTwo,
      CompassImage compassImageThree, ConstraintLayout contentLayout,
      TextView labelOne, TextView labelTwo, TextView labelThree, TextView labelFour,
      ImageView iconView, TextView valueView, TextView unitView, MaterialToolbar toolbar) {
    // localFieldCount comes from the subclass and tells the base class how many observable fields
    // it may register.
    super(bindingComponent, root, localFieldCount);
    this.headingView = headingView;
    this.bearingView = bearingView;
    this.bubbleView = bubbleView;
    this.compassImageOne = compassImageOne;
    this.compassImageTwo = compassImageTwo;
    this.compassImageThree = compassImageThree;
    this.contentLayout = contentLayout;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
    this.labelFour = labelFour;
    this.iconView = iconView;
    this.valueView = valueView;
    this.unitView = unitView;
    this.toolbar = toolbar;
  }
  /**
   * With attachToRoot true the inflated view is added to root; with false, root only supplies
   * layout parameters, as with LayoutInflater.
   */
  public static CompassFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static CompassFragmentBinding inflateWithComponent(
      LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
      Object bindingComponent) {
    // The cast holds only if the layout's binding is a CompassFragmentBinding; any other binding
    // type throws ClassCastException here.
    return (CompassFragmentBinding) inflateInternal(
          inflater, R.layout.fragment_compass, root, attachToRoot, bindingComponent);
  }
}
