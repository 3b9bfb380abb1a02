/*
 * A background work job that injects its dependencies from the application component each time it
 * runs. It then queues the recorder's time-limit check through the guarded runner and reports
 * success.
 */
package com.belridex.tracker.app.recorder.workers

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.belridex.tracker.App
import com.belridex.tracker.recorder.ScheduledTrackRecorder
import com.belridex.tracker.ui.threading.GuardedRunner
import javax.inject.Inject

class TimeLimitCheckWorker(context: Context, workerParameters: WorkerParameters) :
        Worker(context, workerParameters) {

    @Inject lateinit var scheduledTrackRecorder: ScheduledTrackRecorder
    @Inject lateinit var mainThreadQueue: GuardedRunner

    override fun doWork(): Result {

        (applicationContext as? App)?.let {
            it.appComponent
                    .inject(this)
        }

        // doWork does not wait for the runnable and returns success whatever the runner does with
        // it.
        mainThreadQueue.runIfEnabled(Runnable {
            scheduledTrackRecorder.onTimeLimitCheck()
        })

        return Result.success()
    }

}
