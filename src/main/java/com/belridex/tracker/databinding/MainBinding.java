/*
 * Declares the abstract binding for the main layout. It holds busyLayout, the fragment container,
 * the content layout and the bottom navigation bar, plus a MainViewModel that subclasses store in
 * setViewModel and getViewModel returns.
 */
package com.belridex.tracker.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.belridex.tracker.presentation.main.MainViewModel;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public abstract class MainBinding extends ViewDataBinding {
  public final View busyLayout;
  public final FrameLayout fragmentContainer;
  public final RelativeLayout contentLayout;
  public final BottomNavigationView bottomNavigation;
  protected MainViewModel mViewModel;

  protected MainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View busyLayout, FrameLayout fragmentContainer, RelativeLayout contentLayout,
      BottomNavigationView bottomNavigation) {
    super(_bindingComponent, _root, _localFieldCount);
    this.busyLayout = busyLayout;
    this.fragmentContainer = fragmentContainer;
    this.contentLayout = contentLayout;
    this.bottomNavigation = bottomNavigation;
  }

  public abstract void setViewModel(MainViewModel viewModel);

  public MainViewModel getViewModel() {
    // Returns whatever setViewModel last stored, or null before the first call.
    return mViewModel;
  }
}
