package com.belridex.tracker.presentation.main.trackstab.details.chart;

/**
 * SummaryDetailsFragmentBase casts the result of generatedComponent() to this type.
 */
public interface SummaryDetailsInjector {
  void inject(TrackChartFragment summaryDetailsFragment);
}
