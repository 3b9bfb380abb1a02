package com.belridex.tracker;

/**
 * Ids of the data binding variables, as the binding classes in databinding/ use them (the data
 * binding compiler writes this class in a normal build). The bindings pass these numbers as
 * literals to setVariable and notifyPropertyChanged, and several names share a number: 4 is the
 * main variable of every binding, 1 to 3 are the text variables of the label rows. _all (0) stands
 * for "every property" in property-change callbacks.
 */
public class BR {
  public static final int _all = 0;

  public static final int firstText = 1;

  public static final int title = 1;

  public static final int secondText = 2;

  public static final int subtitle = 3;

  public static final int thirdText = 3;

  public static final int value = 3;

  public static final int homeViewModel = 4;

  public static final int item = 4;

  public static final int model = 4;

  public static final int trackStatsViewModel = 4;

  public static final int viewModel = 4;

  public static final int waypoint = 4;
}
