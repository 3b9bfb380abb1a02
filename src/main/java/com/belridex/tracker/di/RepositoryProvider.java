package com.belridex.tracker.di;

import dagger.internal.Preconditions;
import com.belridex.tracker.ui.threading.MainThreadRunner;

public final class RepositoryProvider
{
  /**
   * The MainThreadRunner comes from ServiceModule.provideMainThreadRunner, and this provider takes
   * no other dependency.
   */
  public static MainThreadRunner provideMainThreadRunner(ServiceModule paramServiceModule)
  {
    MainThreadRunner runner = paramServiceModule.provideMainThreadRunner();
    Preconditions.checkNotNull(runner, "Cannot return null from a non-@Nullable @Provides method");
    return runner;
  }
}
