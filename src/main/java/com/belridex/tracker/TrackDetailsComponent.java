/*
 * Abstract view-level component type joining SummaryDetailsViewInjector with Hilt's ViewComponent;
 * it declares no members.
 */
package com.belridex.tracker;

import com.belridex.tracker.presentation.main.trackstab.details.chart2.SummaryDetailsViewInjector;

public abstract class TrackDetailsComponent implements SummaryDetailsViewInjector,
        dagger.hilt.android.components.ViewComponent,
        dagger.hilt.internal.GeneratedComponent {

}
