package com.belridex.tracker.presentation.main.trackstab.details.chart;

/**
 * SummaryDetailsFragmentBase casts the result of j() to this type.
 */
public interface SummaryDetailsInjector {
  void inject(TrackChartFragment summaryDetailsFragment);
}
