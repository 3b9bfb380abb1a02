package com.belridex.tracker.di;

import android.content.Context;

public final class ContextProvider
  implements g.b.c<Context>
{
  /**
   * Returns the context that was passed in; the value from provideContext is not used.
   */
  public static Context provideContext(ServiceModule paramServiceModule, Context paramContext)
  {
    paramServiceModule.provideContext(paramContext);
    g.b.g_2.c(paramContext, "Cannot return null from a non-@Nullable @Provides method");
    return paramContext;
  }
}
