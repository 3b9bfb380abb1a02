package com.belridex.tracker.di;

import com.belridex.tracker.ui.threading.MainThreadRunner;

public final class RepositoryProvider
  implements g.b.c<MainThreadRunner>
{
  /**
   * The MainThreadRunner comes from ServiceModule.provideStatsCalculator, and this provider takes
   * no other dependency.
   */
  public static MainThreadRunner provideRepository(ServiceModule paramServiceModule)
  {
    MainThreadRunner runner = paramServiceModule.provideStatsCalculator();
    g.b.g_2.c(runner, "Cannot return null from a non-@Nullable @Provides method");
    return runner;
  }
}
