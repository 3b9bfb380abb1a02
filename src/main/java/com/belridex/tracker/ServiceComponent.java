/*
 * Abstract service-level component type joining the scheduled-recorder and track-recorder service
 * injectors with Hilt's ServiceComponent; it declares no members.
 */
package com.belridex.tracker;

import com.belridex.tracker.app.service.ScheduledRecorderServiceInjector;
import com.belridex.tracker.app.service.TrackRecorderServiceInjector;

public abstract class ServiceComponent implements ScheduledRecorderServiceInjector,
        TrackRecorderServiceInjector,
        dagger.hilt.android.components.ServiceComponent,
        dagger.hilt.internal.GeneratedComponent {

}
