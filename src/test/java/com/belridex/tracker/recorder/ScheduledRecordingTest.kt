/*
 * Drives the scheduled recorder through WorkManager's test driver: each location request waits in
 * an initial delay that the test lets pass by hand, and only then does a location reach the
 * recorder. A started schedule runs a foreground service with notification 2, stores one point per
 * accurate location and enqueues the next request. Stopping comes from the notification or from
 * stopScheduler(). Two preferences, the track id and the start time, let a new recorder resume an
 * open schedule, unless it is older than the stop-after limit.
 */
package com.belridex.tracker.recorder

import androidx.work.Configuration
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.WorkManagerTestInitHelper
import com.belridex.tracker.app.room.Track
import com.belridex.tracker.app.service.ScheduledTrackRecorderService
import com.belridex.tracker.data.repository.await
import com.belridex.tracker.model.types.TrackType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.UUID

/** J8: scheduled recording through the app's ScheduledTrackRecorder and WorkManager's workers. */
@RunWith(RobolectricTestRunner::class)
class ScheduledRecordingTest {
    private val a = RecorderApp()

    init {
        // WorkManager's test version, whose delays the test lets pass (the recorder starts the real one
        // when none is there).
        WorkManagerTestInitHelper.initializeTestWorkManager(a.app,
            Configuration.Builder().setExecutor(SynchronousExecutor()).build())
    }

    /**
     * The ids of work under tag that is in state (enqueued by default), read with a blocking
     * get().
     */
    private fun work(tag: String, state: WorkInfo.State = WorkInfo.State.ENQUEUED): List<UUID> =
        WorkManager.getInstance().getWorkInfosByTag(tag).get().filter { it.state == state }.map { it.id }

    /** Lets the pending location request's delay pass: the worker runs and subscribes to fixes. */
    private fun runLocationRequest() {
        // single() fails the test unless exactly one location request is waiting.
        WorkManagerTestInitHelper.getTestDriver(a.app)!!.setInitialDelayMet(work("LOCATION_REQUEST_WORKER").single())
        a.feed(a.fix(0.0, 0f, 0.0, accuracy = 80f), seconds = 1)   // too inaccurate: not stored
    }

    /**
     * Writes an open scheduled track that started startedAgo ms back, plus the two preferences
     * that name it as the running schedule and give its start.
     */
    private fun openScheduledTrack(startedAgo: Long): Long {
        val start = System.currentTimeMillis() - startedAgo
        val track = Track(null, "New scheduled track", "", TrackType.SCHEDULED_TRACK.ordinal, 0f, 0, 0,
            0f, 0f, 1000f, 0f, 0f, 1, start, start)
        val id = await<Long> { a.db.trackRepository.saveTrack(track, it) }
        a.prefs.edit().putLong("scheduled_recording_track_id", id)
            .putLong("scheduled_recording_start_time", start).commit()
        return id
    }

    @Test
    fun workersStoreAcceptableFixesUntilTheNotificationStopsTheScheduler() {
        val recorder = a.scheduledRecorder()
        recorder.startScheduler()
        waitFor("the scheduler") { recorder.isRunning }
        val id = a.prefs.getLong("scheduled_recording_track_id", 0)
        assertEquals(id, recorder.track.id)
        val started = shadowOf(a.app).nextStartedService
        assertEquals(ScheduledTrackRecorderService::class.java.name, started.component!!.className)
        val service = Robolectric.buildService(ScheduledTrackRecorderService::class.java, started).create().get()
        // The scheduled recorder's foreground notification uses id 2, the id the stop tap below
        // addresses; the manual recorder uses 1.
        assertEquals(2, shadowOf(service).lastForegroundNotificationId)

        runLocationRequest()
        a.feed(a.fix(0.0, 1f, 250.0, accuracy = 10f))
        waitFor("the first point") { a.points(id).size == 1 }
        // The request that delivered the location has succeeded and exactly one follow-up is
        // enqueued, so each new point needs another runLocationRequest().
        assertEquals(1, work("LOCATION_REQUEST_WORKER", WorkInfo.State.SUCCEEDED).size)
        assertEquals(1, work("LOCATION_REQUEST_WORKER").size)   // the next request

        runLocationRequest()
        a.feed(a.fix(50.0, 2f, 240.0, accuracy = 10f))
        waitFor("the second point") { a.points(id).size == 2 }
        // Cumulative distance per point: 0 m, then 50 m for the location 50 m further on.
        assertEquals(listOf(0f, 50f), a.points(id).map { Math.round(it.distanceValue).toFloat() })

        // The stop shows at once in isRunning, the cleared preference and the cancelled work;
        // closing the track row happens later and is awaited.
        a.tapAction(2, "Stop scheduler")
        assertFalse(recorder.isRunning)
        assertEquals(0L, a.prefs.getLong("scheduled_recording_track_id", -1))
        assertTrue(work("LOCATION_REQUEST_WORKER").isEmpty() && work("TIME_UPDATE_WORKER").isEmpty())
        waitFor("the named track") { a.track(id)!!.recording == 0 }
        val track = a.track(id)!!
        assertEquals(50f, track.distance!!, 0.5f)
        assertEquals(240f, track.minElevation!!, 0f)
        assertEquals(250f, track.maxElevation!!, 0f)
        assertEquals(2f, track.maxSpeed!!, 0f)
        assertTrue(track.title.contains(" - "))
    }

    @Test
    fun aResumedScheduleStopsByItselfAtItsTimeLimit() {
        // The limit "1" pairs with a start 1.5 s short of an hour ago, so the resumed schedule has
        // just 1.5 s left.
        a.prefs.edit().putString("wpt_stop_recording_after", "1").commit()
        val id = openScheduledTrack(startedAgo = 3_600_000L - 1_500)   // 1.5 s left of its hour
        val recorder = a.scheduledRecorder()                           // a new recorder resumes it
        waitFor("the resumed scheduler") { recorder.isRunning }
        assertEquals(id, recorder.track.id)

        // Sleeping 1.6 s takes the schedule past its limit; the next location request then runs,
        // and its location makes the recorder stop by itself.
        Thread.sleep(1_600)
        WorkManagerTestInitHelper.getTestDriver(a.app)!!.setInitialDelayMet(work("LOCATION_REQUEST_WORKER").single())
        a.feed(a.fix(0.0, 0f, 0.0), seconds = 1)
        assertFalse(recorder.isRunning)
        // Stopping at the limit resets the stored start time to 0.
        assertEquals(0L, a.prefs.getLong("scheduled_recording_start_time", -1))
        waitFor("the closed track") { a.track(id)!!.recording == 0 }
    }

    @Test
    fun aScheduleBeyondItsTimeIsNotResumed() {
        // Two hours old: the new recorder does not resume it, clears the stored id and enqueues no
        // location request.
        val id = openScheduledTrack(startedAgo = 2 * 3_600_000L)
        val recorder = a.scheduledRecorder()
        assertFalse(recorder.isRunning)
        assertEquals(0L, a.prefs.getLong("scheduled_recording_track_id", -1))
        assertTrue(work("LOCATION_REQUEST_WORKER").isEmpty())
    }

    @Test
    fun aSecondScheduleRecordsANewTrack() {
        val recorder = a.scheduledRecorder()
        recorder.startScheduler()
        waitFor("the scheduler") { recorder.isRunning }
        val first = recorder.track.id!!
        runLocationRequest()
        a.feed(a.fix(0.0, 1f, 250.0, accuracy = 10f))
        waitFor("the first point") { a.points(first).size == 1 }
        recorder.stopScheduler()

        recorder.startScheduler()
        // Requiring a different id shows that the second start makes a new track instead of
        // reopening the first.
        waitFor("the second scheduler") { recorder.isRunning && recorder.track.id != first }
        val second = recorder.track.id!!
        runLocationRequest()
        a.feed(a.fix(900.0, 1f, -20.0, accuracy = 10f))   // below sea level, far from the first run
        waitFor("the second track's point") { a.points(second).size == 1 }
        recorder.stopScheduler()

        waitFor("both tracks closed") { a.track(second)!!.recording == 0 && a.track(first)!!.recording == 0 }
        assertEquals(1, a.points(first).size)
        // A one-point track has no distance, and its maximum elevation is that point's -20 m, not
        // 0.
        assertEquals(0f, a.track(second)!!.distance!!, 0f)
        assertEquals(-20f, a.track(second)!!.maxElevation!!, 0f)
    }
}
