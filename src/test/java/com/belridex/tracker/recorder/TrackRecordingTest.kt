/*
 * Records tracks with the manual recorder and checks what it stores: the track row with its
 * totals, the points and the segments. startRecording() starts the recorder and waits for the
 * track and its first segment before any location is fed. The tests then feed locations through
 * the shared app helper, pause, resume and stop from notification 1 or by calling stop(). The
 * tests check which locations become points, how distance, moving time and elevation are summed,
 * when segments split, and that a track with fewer than two points is deleted.
 */
package com.belridex.tracker.recorder

import android.os.Looper
import com.belridex.tracker.app.service.TrackRecorderService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** J5: a track recorded by hand from the app's ManualTrackRecorder, fed through LocationManager. */
@RunWith(RobolectricTestRunner::class)
class TrackRecordingTest {
    private val a = RecorderApp()
    private val recorder = a.trackRecorder()

    private fun startRecording(): Long {
        recorder.start()
        waitFor("the track row") { recorder.isTracking }
        val id = recorder.currentTrack!!.track.id!!
        // the first segment (segmenting by distance is the default) is stored before fixes come
        waitFor("the first segment") { a.segments(id).size == 1 }
        // The short sleep and idling the main looper run whatever start() posted there before the
        // first location is fed.
        Thread.sleep(50)
        shadowOf(Looper.getMainLooper()).idle()
        return id
    }

    @Test
    fun fixesBecomeAStoredTrackWithItsStatistics() {
        val id = startRecording()
        val started = shadowOf(a.app).nextStartedService
        assertEquals(TrackRecorderService::class.java.name, started.component!!.className)
        val service = Robolectric.buildService(TrackRecorderService::class.java, started).create().get()
        // The manual recorder's foreground notification uses id 1, which the text check and the
        // taps below address.
        assertEquals(1, shadowOf(service).lastForegroundNotificationId)
        assertEquals(id, a.prefs.getLong("track_id", 0))

        a.feed(a.fix(0.0, 3f, 100.0))
        a.feed(a.fix(30.0, 3f, 105.0))
        a.feed(a.fix(60.0, 4f, 103.0))
        a.feed(a.fix(61.0, 0f, 103.0))               // standing: no distance, no point
        waitFor("three points") { recorder.getPointCount() == 3 }
        // Four locations 10 s apart give 00:30; the standing one adds no distance, so 60 m.
        assertEquals("Time: 00:30 · Distance: 60 m", a.notification(1)!!.extras.getCharSequence("android.text").toString())

        a.tapAction(1, "Pause")
        assertTrue(recorder.isPaused())
        a.feed(a.fix(500.0, 9f, 200.0))              // paused: only the clock runs
        a.tapAction(1, "Resume")
        assertFalse(recorder.isPaused())
        // Distance is counted from the standing location at 61 m, not the paused one at 500 m: 60
        // + 29 = 89.
        a.feed(a.fix(90.0, 2.5f, 110.0))
        waitFor("four points") { recorder.getPointCount() == 4 }

        a.tapAction(1, "Stop")
        waitFor("the stop") { !recorder.isTracking }
        assertEquals(0L, a.prefs.getLong("track_id", -1))
        assertEquals(TrackRecorderService::class.java.name, shadowOf(a.app).nextStoppedService.component!!.className)
        // onDestroy() is called by hand; after it, notification 1 is gone.
        service.onDestroy()
        assertNull(a.notification(1))

        val track = a.track(id)!!
        assertEquals(0, track.recording)
        assertEquals(89f, track.distance!!, 0.5f)
        assertEquals(50_000L, track.totalTime)        // first to last fix, 10 s apart
        assertEquals(30_000L, track.movingTime)       // minus 10 s standing and 10 s paused
        // 4 m/s is the top speed because the paused 9 m/s is ignored.
        assertEquals(4f, track.maxSpeed!!, 0f)
        assertEquals(100f, track.minElevation!!, 0f)
        assertEquals(110f, track.maxElevation!!, 0f)
        // Gain is 5 (100 to 105) plus 7 (103 to 110) = 12; loss is the 2 m from 105 to 103; the
        // paused 200 m counts for neither.
        assertEquals(12f, track.elevationGain!!, 0.01f)
        assertEquals(2f, track.elevationLoss!!, 0.01f)
        assertTrue(track.title.contains("-"))
        assertTrue(track.finishTime!! >= track.startTime && track.startTime > 0)

        val points = a.points(id)
        assertEquals(4, points.size)
        assertEquals(listOf(0f, 30f, 60f, 89f), points.map { Math.round(it.distanceValue).toFloat() })
        assertEquals(listOf(100f, 105f, 103f, 110f), points.map { it.elevation })
        assertEquals(45.0, points[0].latitude, 1e-6)
        val segment = a.segments(id).single()
        assertEquals(89f, segment.distance!!, 0.5f)
        assertEquals(50_000L, segment.totalTime)
    }

    @Test
    fun aTrackWithFewerThanTwoPointsIsDeletedOnStop() {
        val id = startRecording()
        a.feed(a.fix(0.0, 3f, 100.0))
        waitFor("one point") { recorder.getPointCount() == 1 }

        recorder.stop()
        waitFor("the stop") { !recorder.isTracking }
        assertNull(a.track(id))
        assertTrue(a.points(id).isEmpty())
        assertNull(recorder.currentTrack)
    }

    @Test
    fun segmentsSplitByDistanceAndInaccurateFixesAreNoPoints() {
        a.prefs.edit().putString("segment_distance", "0.05").commit()   // 50 m segments
        val id = startRecording()
        a.feed(a.fix(0.0, 3f, 100.0))
        a.feed(a.fix(30.0, 3f, 100.0, accuracy = 50f))   // counts for distance, is no point
        a.feed(a.fix(60.0, 3f, 100.0))                   // 60 m: the first segment ends here
        waitFor("two segments") { a.segments(id).size == 2 }
        a.feed(a.fix(90.0, 3f, 100.0))
        waitFor("three points") { recorder.getPointCount() == 3 }
        recorder.stop()
        waitFor("the stop") { !recorder.isTracking }

        // The 30 m location is no point, so points sit at 0 m and 60 m in segment 0 and at 90 m in
        // segment 1; the segments measure 60 m and 30 m.
        assertEquals(listOf(0, 0, 1), a.points(id).map { it.segmentIndex })
        assertEquals(listOf(60, 30), a.segments(id).map { Math.round(it.distance!!) })
        assertEquals(2, recorder.segmentNumber)
    }
}
