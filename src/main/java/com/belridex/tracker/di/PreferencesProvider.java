package com.belridex.tracker.di;

import android.content.Context;
import android.content.SharedPreferences;

public final class PreferencesProvider
  implements g.b.c<SharedPreferences>
{
  /**
   * SharedPreferences come from ServiceModule for the given context and pass through g.b.g_2.c
   * before being returned.
   */
  public static SharedPreferences providePreferences(ServiceModule paramServiceModule, Context paramContext)
  {
    SharedPreferences preferences = paramServiceModule.providePreferences(paramContext);
    g.b.g_2.c(preferences, "Cannot return null from a non-@Nullable @Provides method");
    return preferences;
  }
}
