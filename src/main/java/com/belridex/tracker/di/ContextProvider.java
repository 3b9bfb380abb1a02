package com.belridex.tracker.di;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import android.content.Context;

public final class ContextProvider
  implements Factory<Context>
{
  private final ServiceModule module;
  private final Provider<Context> contextProvider;

  public ContextProvider(ServiceModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Context get() {
    return provideContext(module, contextProvider.get());
  }

  /**
   * Returns the context that was passed in; the value from provideContext is not used.
   */
  public static Context provideContext(ServiceModule paramServiceModule, Context paramContext)
  {
    paramServiceModule.provideContext(paramContext);
    Preconditions.checkNotNull(paramContext, "Cannot return null from a non-@Nullable @Provides method");
    return paramContext;
  }
}
