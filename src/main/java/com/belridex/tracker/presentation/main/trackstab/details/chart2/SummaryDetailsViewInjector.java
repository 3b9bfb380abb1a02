package com.belridex.tracker.presentation.main.trackstab.details.chart2;

/**
 * SummaryDetailsViewBase casts the result of generatedComponent() to this type.
 */
public interface SummaryDetailsViewInjector {
  void inject(SummaryDetailsView summaryDetailsView);
}
