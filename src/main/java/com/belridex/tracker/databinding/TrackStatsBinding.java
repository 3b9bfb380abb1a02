/*
 * Abstract binding for the fragment_track_stats layout. It holds the stat text views, the share
 * and expand buttons and a TrackBitmapView, along with the bound TrackStatsViewModel and a
 * fragment reference. Callers get an instance through the static inflate methods, whose result is
 * a concrete subclass that implements setTrackStatsViewModel.
 */
package com.belridex.tracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belridex.tracker.R;
import com.belridex.tracker.presentation.main.trackstab.details.stats.TrackStatsViewModel;
import com.belridex.tracker.presentation.main.trackstab.details.trackbitmap.TrackBitmapView;

public abstract class TrackStatsBinding extends ViewDataBinding {
  public final TextView distance;

  public final TextView duration;

  public final TextView avgSpeed;

  public final TextView maxSpeed;

  public final TextView avgPace;

  public final TextView bestPace;

  public final TextView totalAscent;

  public final TextView totalDescent;

  public final TextView minAltitude;

  public final TextView maxAltitude;

  public final TextView movingTime;

  public final TextView pointCount;

  public final TextView calories;

  public final TextView steps;

  public final TextView startTime;

  public final ImageButton shareButton;

  public final TextView elapsedTime;

  public final ImageButton expandButton;

  public final TextView heartRate;

  public final TextView cadence;

  public final TextView temperature;

  public final TextView maxHeartRate;

  public final TrackBitmapView trackBitmap;

  protected TrackStatsViewModel mTrackStatsViewModel;

  /**
   * Only stores the views in parameter order; every field is final, so the views are fixed for the
   * life of the binding.
   */
  protected TrackStatsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView distance, TextView duration, TextView avgSpeed, TextView maxSpeed, TextView avgPace,
      TextView bestPace, TextView totalAscent, TextView totalDescent, TextView minAltitude,
      TextView maxAltitude, TextView movingTime, TextView pointCount, TextView calories,
      TextView steps, TextView startTime, ImageButton shareButton, TextView elapsedTime,
      ImageButton expandButton, TextView heartRate, TextView cadence, TextView temperature,
      TextView maxHeartRate, TrackBitmapView trackBitmap) {
    super(_bindingComponent, _root, _localFieldCount);
    this.distance = distance;
    this.duration = duration;
    this.avgSpeed = avgSpeed;
    this.maxSpeed = maxSpeed;
    this.avgPace = avgPace;
    this.bestPace = bestPace;
    this.totalAscent = totalAscent;
    this.totalDescent = totalDescent;
    this.minAltitude = minAltitude;
    this.maxAltitude = maxAltitude;
    this.movingTime = movingTime;
    this.pointCount = pointCount;
    this.calories = calories;
    this.steps = steps;
    this.startTime = startTime;
    this.shareButton = shareButton;
    this.elapsedTime = elapsedTime;
    this.expandButton = expandButton;
    this.heartRate = heartRate;
    this.cadence = cadence;
    this.temperature = temperature;
    this.maxHeartRate = maxHeartRate;
    this.trackBitmap = trackBitmap;
  }

  public static TrackStatsBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Uses whatever default component DataBindingUtil currently holds.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TrackStatsBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // inflateInternal inflates the layout and returns the binding the app's binding mapper chooses
    // for it; root and attachToRoot mean what they mean for LayoutInflater.
    return ViewDataBinding.<TrackStatsBinding>inflateInternal(inflater, R.layout.fragment_track_stats, root, attachToRoot, component);
  }

  public abstract void setTrackStatsViewModel(TrackStatsViewModel trackStatsViewModel);

  /**
   * Returns null until a view model has been set.
   */
  public TrackStatsViewModel getTrackStatsViewModel() {
    return mTrackStatsViewModel;
  }

  /**
   * The fragment showing these stats; kept for callers, no view reads it.
   */
  protected com.belridex.tracker.presentation.main.trackstab.details.stats.TrackStatsFragment mFragment;

  /**
   * Only stores the reference: no dirty bit is set and no rebind is requested.
   */
  public void setFragment(com.belridex.tracker.presentation.main.trackstab.details.stats.TrackStatsFragment fragment) {
    mFragment = fragment;
  }

  public com.belridex.tracker.presentation.main.trackstab.details.stats.TrackStatsFragment getFragment() {
    return mFragment;
  }
}
