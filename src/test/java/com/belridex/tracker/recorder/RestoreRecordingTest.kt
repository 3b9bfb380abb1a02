/*
 * Checks that restoreRecording() picks up a track left open under "track_id" and records on into
 * it. The helper writes the track, one segment and two points the way an interrupted run leaves
 * them. Each test then restores, feeds locations, stops, and reads the stored rows back. The first
 * test traces how the stored totals and the new locations combine. The second checks that a
 * restored track with one extra location survives the stop.
 */
package com.belridex.tracker.recorder

import com.belridex.tracker.app.room.Segment
import com.belridex.tracker.app.room.Track
import com.belridex.tracker.app.room.TrackPoint
import com.belridex.tracker.data.repository.await
import com.belridex.tracker.model.types.TrackType
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** J6: after a restart with a track still open, restoreRecording() records on into that track. */
@RunWith(RobolectricTestRunner::class)
class RestoreRecordingTest {
    private val a = RecorderApp()
    private val repo = a.db.trackRepository

    /** What an interrupted recording leaves: the open track (10 min old), its segment, two points. */
    private fun interruptedTrack(): Long {
        // Ten minutes back, so the restored track already has 600 s of total time; with 500 s
        // stored as moving, 100 s count as stopped.
        val start = System.currentTimeMillis() - 600_000
        val track = Track(null, "New Track", "", TrackType.TRACK.ordinal, 500f, 600_000, 500_000, 5f,
            120f, 90f, 30f, 10f, 1, start, start)
        val id = await<Long> { repo.saveTrack(track, it) }
        val segment = Segment(null, id, 0, 500f, 600_000, 500_000, 5f, 120f, 90f, 30f, 10f, start, start)
        await<Long> { repo.saveSegment(segment, it) }
        // The two points lie 0.0045° of latitude apart, about the 500 m stored as the track's
        // distance.
        listOf(0.0, 0.0045).forEach { north ->
            await<Long> { repo.saveTrackPoint(TrackPoint(id, 44.99 + north, 7.0, 5f, 100.0, 2f, start), it) }
        }
        // The id under "track_id" is what points the restore at this track.
        a.prefs.edit().putLong("track_id", id).commit()
        return id
    }

    @Test
    fun restoredRecordingGoesOnIntoTheOpenTrack() {
        val id = interruptedTrack()
        val recorder = a.trackRecorder()
        recorder.restoreRecording()
        waitFor("the restored track") { recorder.isTracking }

        a.feed(a.fix(0.0, 3f, 100.0))
        a.feed(a.fix(30.0, 3f, 105.0))
        waitFor("two new points") { a.points(id).size == 4 }
        recorder.stop()
        waitFor("the stop") { !recorder.isTracking }

        val track = a.track(id)!!
        assertEquals(0, track.recording)
        // The 500 m stored plus the 30 m between the two new locations; the jump from the last
        // stored point to the first new location adds nothing.
        assertEquals(530f, track.distance!!, 0.5f)
        assertEquals(610_000f, track.totalTime!!.toFloat(), 2_000f)   // counted from the stored start
        assertEquals(510_000f, track.movingTime!!.toFloat(), 2_000f)  // keeps the stored 100 s stopped
        assertEquals(90f, track.minElevation!!, 0f)
        assertEquals(120f, track.maxElevation!!, 0f)
        // The stored 30 m gain plus the 5 m climb from 100 m to 105 m.
        assertEquals(35f, track.elevationGain!!, 0.01f)
        assertEquals(530f, a.segments(id).single().distance!!, 0.5f)
        // One row only: the restore went on in the old track rather than making a new one, and
        // stopping resets "track_id" to 0.
        assertEquals(1, a.count("tracks"))
        assertEquals(0L, a.prefs.getLong("track_id", -1))
    }

    @Test
    fun aRestoredTrackIsKeptWhenStoppedAfterOneMoreFix() {
        val id = interruptedTrack()
        val recorder = a.trackRecorder()
        recorder.restoreRecording()
        waitFor("the restored track") { recorder.isTracking }
        a.feed(a.fix(0.0, 3f, 100.0))
        // Waits for both the stored rows and the recorder's own count to reach three (two restored
        // points and the new one), so stop() does not run before the point is counted.
        waitFor("the new point") { a.points(id).size == 3 && recorder.getPointCount() >= 3 }

        recorder.stop()
        waitFor("the stop") { !recorder.isTracking }
        assertEquals(0, a.track(id)!!.recording)
        assertEquals(3, a.points(id).size)
    }
}
