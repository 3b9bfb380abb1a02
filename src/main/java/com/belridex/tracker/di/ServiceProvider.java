package com.belridex.tracker.di;

import dagger.internal.Preconditions;
import android.content.Context;

import com.belridex.tracker.VibrationHelper;
import com.belridex.tracker.app.service.LocationTracker;

public final class ServiceProvider
{
  /**
   * Builds the LocationTracker through ServiceModule from the context and VibrationHelper, then
   * passes it through Preconditions.checkNotNull before returning it.
   */
  public static LocationTracker provideService(ServiceModule paramServiceModule, Context paramContext, VibrationHelper paramHelper)
  {
    LocationTracker service = paramServiceModule.provideService(paramContext, paramHelper);
    Preconditions.checkNotNull(service, "Cannot return null from a non-@Nullable @Provides method");
    return service;
  }
}
