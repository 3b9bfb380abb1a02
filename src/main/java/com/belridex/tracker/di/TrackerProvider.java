package com.belridex.tracker.di;

import android.content.Context;

import com.belridex.tracker.AppConfig;
import com.belridex.tracker.AppDatabase;

public final class TrackerProvider
{
  /**
   * The AppDatabase is built by DatabaseModule from the context and AppConfig, then passed through
   * Preconditions.checkNotNull.
   */
  public static AppDatabase provideAppDatabase(DatabaseModule paramDatabaseModule, Context paramContext, AppConfig paramAppConfig)
  {
    AppDatabase database = paramDatabaseModule.provideAppDatabase(paramContext, paramAppConfig);
    dagger.internal.Preconditions.checkNotNull(database, "Cannot return null from a non-@Nullable @Provides method");
    return database;
  }
}
