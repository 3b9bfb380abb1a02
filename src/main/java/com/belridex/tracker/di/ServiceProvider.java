package com.belridex.tracker.di;

import android.content.Context;

import com.belridex.tracker.VibrationHelper;
import com.belridex.tracker.app.service.LocationTracker;

public final class ServiceProvider
  implements g.b.c<LocationTracker>
{
  /**
   * Builds the LocationTracker through ServiceModule from the context and VibrationHelper, then
   * passes it through g.b.g_2.c before returning it.
   */
  public static LocationTracker provideService(ServiceModule paramServiceModule, Context paramContext, VibrationHelper paramHelper)
  {
    LocationTracker service = paramServiceModule.provideService(paramContext, paramHelper);
    g.b.g_2.c(service, "Cannot return null from a non-@Nullable @Provides method");
    return service;
  }
}
