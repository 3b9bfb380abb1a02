package com.belridex.tracker.di;

import dagger.internal.Preconditions;
import android.content.Context;
import android.content.SharedPreferences;

public final class PreferencesProvider
{
  /**
   * SharedPreferences come from ServiceModule for the given context and pass through Preconditions.checkNotNull
   * before being returned.
   */
  public static SharedPreferences providePreferences(ServiceModule paramServiceModule, Context paramContext)
  {
    SharedPreferences preferences = paramServiceModule.providePreferences(paramContext);
    Preconditions.checkNotNull(preferences, "Cannot return null from a non-@Nullable @Provides method");
    return preferences;
  }
}
