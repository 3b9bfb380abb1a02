/*
 * Declares the views of the home start screen that a concrete binding fills in: a compass image,
 * ten included bindings that each take a label and a value, and a waiting-for-location view. All
 * of them are final and set once by the constructor. The bound HomeViewModel lives in
 * mHomeViewModel and changes only through the abstract setHomeViewModel, which HomeStartBinding
 * implements by flagging and scheduling a rebind.
 */
package com.belridex.tracker.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.belridex.tracker.presentation.common.ui.CompassImage;
import com.belridex.tracker.presentation.main.hometab.start.HomeViewModel;

public abstract class HomeStartBaseBinding extends ViewDataBinding {
  public final CompassImage compassImage;

  public final BorderInfoBinding accuracy;

  public final TitleSubtitleBinding azimuth;

  public final SummaryTextBinding elevation;

  public final TitleSubtitleBinding lastFix;

  public final TitleSubtitleBinding lat;

  public final TitleSubtitleBinding lng;

  public final TitledItemBinding pace;

  public final SummaryTextBinding speed;

  public final TitledItemBinding sunrise;

  public final TitledItemBinding sunset;

  public final View waitingForLocation;

  /**
   * Null until setHomeViewModel is called; subclasses read it at the start of each binding pass.
   */
  protected HomeViewModel mHomeViewModel;

  /**
   * _localFieldCount goes straight to ViewDataBinding and must cover every observed field id;
   * HomeStartBinding passes 25.
   */
  protected HomeStartBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CompassImage compassImage, BorderInfoBinding accuracy, TitleSubtitleBinding azimuth,
      SummaryTextBinding elevation, TitleSubtitleBinding lastFix, TitleSubtitleBinding lat,
      TitleSubtitleBinding lng, TitledItemBinding pace, SummaryTextBinding speed,
      TitledItemBinding sunrise, TitledItemBinding sunset, View waitingForLocation) {
    super(_bindingComponent, _root, _localFieldCount);
    this.compassImage = compassImage;
    this.accuracy = accuracy;
    this.azimuth = azimuth;
    this.elevation = elevation;
    this.lastFix = lastFix;
    this.lat = lat;
    this.lng = lng;
    this.pace = pace;
    this.speed = speed;
    this.sunrise = sunrise;
    this.sunset = sunset;
    this.waitingForLocation = waitingForLocation;
  }

  public abstract void setHomeViewModel(HomeViewModel homeViewModel);
}
