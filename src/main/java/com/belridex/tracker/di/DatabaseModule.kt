/*
 * Dagger module that builds the app database and the two repositories on top of it.
 */
package com.belridex.tracker.di

import android.content.Context
import com.belridex.tracker.AppConfig
import com.belridex.tracker.AppDatabase
import com.belridex.tracker.data.repository.TrackRepository
import com.belridex.tracker.data.repository.WaypointRepository
import com.belridex.tracker.telemetry.CrashReporter
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class DatabaseModule {

    @Singleton
    @Provides
    fun provideAppDatabase(context: Context, appConfig: AppConfig): AppDatabase =
        AppDatabase(context, appConfig)

    /**
     * Unscoped, so each injection builds a new TrackRepository. Every instance still wraps that
     * single database and the injected CrashReporter.
     */
    @Provides
    fun provideTrackRepository(
        appDatabase: AppDatabase,
        crashReportManager: CrashReporter
    ): TrackRepository =
        TrackRepository(appDatabase, crashReportManager)

    @Provides
    fun provideWaypointRepository(
        appDatabase: AppDatabase,
        crashReportManager: CrashReporter
    ): WaypointRepository =
        WaypointRepository(appDatabase, crashReportManager)
}
