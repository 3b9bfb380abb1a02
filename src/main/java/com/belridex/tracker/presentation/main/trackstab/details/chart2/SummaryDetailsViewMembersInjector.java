/*
 * Assigns SummaryDetailsView's formatter field directly; a null instance throws
 * NullPointerException.
 */
package com.belridex.tracker.presentation.main.trackstab.details.chart2;

import com.belridex.tracker.data.format.UnitFormatter;

public final class SummaryDetailsViewMembersInjector {
  public static void injectFormatter(SummaryDetailsView instance, UnitFormatter formatter) {
    instance.formatter = formatter;
  }
}
