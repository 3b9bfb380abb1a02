/*
 * Dagger module supplying services built from a Context: the location tracker, a main-thread
 * runner and the default shared preferences. None of them is scoped, so each injection calls its
 * provider again.
 */
package com.belridex.tracker.di

import android.content.Context
import android.content.SharedPreferences
import androidx.preference.PreferenceManager
import com.belridex.tracker.VibrationHelper
import com.belridex.tracker.app.service.FusedLocationTracker
import com.belridex.tracker.app.service.LocationTracker
import com.belridex.tracker.ui.threading.MainThreadRunner
import dagger.Module
import dagger.Provides

@Module
class ServiceModule {

    @Provides
    fun provideContext(context: Context): Context = context

    /**
     * Binds the LocationTracker interface to FusedLocationTracker, so consumers depend only on the
     * interface.
     */
    @Provides
    fun provideService(
        context: Context,
        appUtils: VibrationHelper
    ): LocationTracker {
        return FusedLocationTracker(context, appUtils)
    }

    @Provides
    fun provideMainThreadRunner(): MainThreadRunner = MainThreadRunner()

    /**
     * Returns the default preferences file for the context's package.
     */
    @Provides
    fun providePreferences(context: Context): SharedPreferences {
        return PreferenceManager.getDefaultSharedPreferences(context)
    }
}
