package com.belridex.tracker

import androidx.work.testing.TestListenableWorkerBuilder
import com.belridex.tracker.app.recorder.workers.LocationRequestWorker
import com.belridex.tracker.app.recorder.workers.TimeLimitCheckWorker
import com.belridex.tracker.app.recorder.workers.TimeUpdateWorker
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Workers are built by WorkManager, so they inject themselves through App.appComponent. */
@RunWith(RobolectricTestRunner::class)
class WorkerInjectionTest {

    @Test
    fun workersGetTheSharedSchedulerAndTheirOwnMainThreadRunner() {
        val app = RuntimeEnvironment.getApplication() as App
        val request = TestListenableWorkerBuilder.from(app, LocationRequestWorker::class.java).build()
        val limit = TestListenableWorkerBuilder.from(app, TimeLimitCheckWorker::class.java).build()
        val update = TestListenableWorkerBuilder.from(app, TimeUpdateWorker::class.java).build()

        app.appComponent.inject(request)
        app.appComponent.inject(limit)
        app.appComponent.inject(update)

        assertSame(request.scheduledTrackRecorder, limit.scheduledTrackRecorder)
        assertSame(request.scheduledTrackRecorder, update.scheduledTrackRecorder)
        assertNotSame(request.mainThreadQueue, update.mainThreadQueue)
        assertNotSame(request.mainThreadQueue, limit.mainThreadQueue)
    }
}
