/*
 * Gets a TrackRepository from DatabaseModule, built from the database and crash reporter, and
 * returns it only after Preconditions.checkNotNull, which throws with the stated message when the
 * module yields null.
 */
package com.belridex.tracker.di;

import com.belridex.tracker.AppDatabase;
import com.belridex.tracker.data.repository.TrackRepository;
import com.belridex.tracker.telemetry.CrashReporter;

public final class ManagerProvider
{
  public static TrackRepository provideTrackRepository(DatabaseModule paramDatabaseModule, AppDatabase trackDb, CrashReporter crashReporter)
  {
    TrackRepository repository = paramDatabaseModule.provideTrackRepository(trackDb, crashReporter);
    dagger.internal.Preconditions.checkNotNull(repository, "Cannot return null from a non-@Nullable @Provides method");
    return repository;
  }
}
