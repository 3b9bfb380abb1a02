/*
 * Declares the typed handle for the waypoint details screen layout and leaves binding of the view
 * model to a subclass. The static inflate methods build it from fragment_waypoint_details through
 * ViewDataBinding.inflateInternal, which returns the subclass instance. Callers then pass the
 * model with setViewModel, which the subclass implements, and read it back with getViewModel.
 */
package com.belridex.tracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.belridex.tracker.R;
import com.belridex.tracker.presentation.main.waypointstab.details.WaypointMapDetailsViewModel;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class FragmentWaypointDetailsBinding extends ViewDataBinding {
  public final ConstraintLayout bottomSheet;

  public final FloatingActionButton editWaypointButton;

  public final FrameLayout mapLayout;

  public final NestedScrollView scrollView;

  public final MaterialToolbar toolbar;

  public final CompassLayoutBinding detailsBinding;

  /**
   * Holds the model last passed to setViewModel. The subclass assigns it there, and getViewModel
   * returns it; it is null until a model is set.
   */
  protected WaypointMapDetailsViewModel viewModel;

  protected FragmentWaypointDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appbar, ConstraintLayout bottomSheet,
      FloatingActionButton editWaypointButton, FrameLayout mapLayout, NestedScrollView scrollView,
      RelativeLayout peak, MaterialToolbar toolbar, CompassLayoutBinding detailsBinding) {
    // Hands the binding component, the root view and the count of observed local fields to
    // ViewDataBinding, which uses them for change tracking.
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSheet = bottomSheet;
    this.editWaypointButton = editWaypointButton;
    this.mapLayout = mapLayout;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
    this.detailsBinding = detailsBinding;
  }

  public abstract void setViewModel(WaypointMapDetailsViewModel viewModel);

  public WaypointMapDetailsViewModel getViewModel() {
    return viewModel;
  }

  /** The included details panel, under the name the fragment uses. */
  public CompassLayoutBinding getWaypointDetailsLayout() {
    return detailsBinding;
  }

  public static FragmentWaypointDetailsBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWaypointDetailsBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The cast holds because inflateInternal returns the binding built for this layout, which
    // extends this class.
    return (FragmentWaypointDetailsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_waypoint_details, root, attachToRoot, component);
  }
}
