/*
 * Calls the module's provideContext with the given Context, then null-checks and returns that same
 * given Context.
 */
package com.belridex.tracker.di;

import dagger.internal.Preconditions;
import android.content.Context;

public final class ContextProvider
{
  public static Context provideContext(ServiceModule paramServiceModule, Context paramContext)
  {
    paramServiceModule.provideContext(paramContext);
    Preconditions.checkNotNull(paramContext, "Cannot return null from a non-@Nullable @Provides method");
    return paramContext;
  }
}
