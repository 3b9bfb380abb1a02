/*
 * Builds the three recorder workers with WorkManager's test builder and calls each doWork()
 * directly, with no scheduling involved. The fields each worker received through injection are
 * then compared: the scheduled recorder must be one shared object, while each worker gets its own
 * main-thread queue.
 */
package com.belridex.tracker

import androidx.work.ListenableWorker
import androidx.work.testing.TestListenableWorkerBuilder
import com.belridex.tracker.app.recorder.workers.LocationRequestWorker
import com.belridex.tracker.app.recorder.workers.TimeLimitCheckWorker
import com.belridex.tracker.app.recorder.workers.TimeUpdateWorker
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** WorkManager builds the workers, so each injects itself through App.appComponent when it runs. */
@RunWith(RobolectricTestRunner::class)
class WorkerInjectionTest {

    @Test
    fun workersGetTheSharedSchedulerAndTheirOwnMainThreadRunner() {
        val app = RuntimeEnvironment.getApplication() as App
        // The builder gives each worker the application context, which doWork() casts to App to
        // reach its component.
        val request = TestListenableWorkerBuilder.from(app, LocationRequestWorker::class.java).build()
        val limit = TestListenableWorkerBuilder.from(app, TimeLimitCheckWorker::class.java).build()
        val update = TestListenableWorkerBuilder.from(app, TimeUpdateWorker::class.java).build()

        // Each doWork() starts with (applicationContext as App).appComponent.inject(this).
        for (worker in listOf(request, limit, update)) assertEquals(ListenableWorker.Result.success(), worker.doWork())

        // Same object, not equal copies: every worker records into one ScheduledTrackRecorder.
        assertSame(request.scheduledTrackRecorder, limit.scheduledTrackRecorder)
        assertSame(request.scheduledTrackRecorder, update.scheduledTrackRecorder)
        // A separate queue instance per worker, unlike the shared recorder.
        assertNotSame(request.mainThreadQueue, update.mainThreadQueue)
        assertNotSame(request.mainThreadQueue, limit.mainThreadQueue)
    }
}
