/*
 * One member-injection method per worker type lets the component fill the injected fields of a
 * worker instance that WorkManager creates rather than Dagger.
 */
package com.belridex.tracker.di

import com.belridex.tracker.app.recorder.workers.LocationRequestWorker
import com.belridex.tracker.app.recorder.workers.TimeLimitCheckWorker
import com.belridex.tracker.app.recorder.workers.TimeUpdateWorker

/**
 * Injects dependencies into WorkManager workers
 */
interface WorkerInjector {

    fun injectTimeLimitCheckWorker(worker: TimeLimitCheckWorker)

    fun injectLocationRequestWorker(worker: LocationRequestWorker)

    fun injectTimeUpdateWorker(worker: TimeUpdateWorker)
}
