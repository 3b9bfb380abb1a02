/*
 * Stores tracks through the TrackRepository that DbFixture builds and reads them back, waiting on
 * each callback with await, which idles the main looper until a result arrives. The saveTrack
 * helper writes segments and points out of order, so the load assertions show the repository's own
 * sorting. Each test closes the database afterwards.
 */
package com.belridex.tracker.data.repository

import com.belridex.tracker.app.room.Segment
import com.belridex.tracker.app.room.Track
import com.belridex.tracker.app.room.TrackPoint
import com.belridex.tracker.model.types.TrackType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TrackRepositoryTest {
    private val f = DbFixture()
    private val repo = f.trackRepository

    @After
    fun close() = f.appDatabase.getDatabase().close()

    /** A track with two segments (saved out of index order) and three points. */
    private fun saveTrack(title: String, type: TrackType = TrackType.TRACK, start: Long = 1000L): Long {
        // The type is kept as its ordinal in activity, which is the value that
        // tracksAreListedByType lists by.
        val track = Track(title).apply { descr = "d $title"; activity = type.ordinal; startTime = start }
        val id = await<Long> { repo.saveTrack(track, it) }
        // Segment 1 is saved before segment 0.
        listOf(1, 0).forEach { index -> await<Long> { repo.saveSegment(Segment(id, index), it) } }
        // Points are saved with times 10, 30 and 20 and longitude -73.25 + time, so the point at
        // time 10 has longitude -63.25.
        listOf(0 to 10L, 1 to 30L, 0 to 20L).forEach { (segment, time) ->
            val point = TrackPoint(id, 45.5, -73.25 + time, 3f, 100.0, 1.5f, time).apply { segmentIndex = segment }
            await<Long> { repo.saveTrackPoint(point, it) }
        }
        return id
    }

    @Test
    fun savedTrackLoadsBackWhole() {
        val id = saveTrack("Morning walk")
        // an update through saveSegment (existing id) is stored too
        val loaded = await<androidx.core.util.Pair<Segment, Int>> { repo.loadSegment(id, 1, it) }
        val segment = loaded.first!!
        assertEquals(1, loaded.second)
        segment.distance = 42f
        await<Long> { repo.saveSegment(segment, it) }

        val (track, segments, points) = await { repo.loadTrackWithSegments(id, it) }
        assertEquals("Morning walk", track.title)
        assertEquals("d Morning walk", track.descr)
        // Whatever the insertion order, segments come back by index and points by time (10, 20,
        // 30).
        assertEquals(listOf(0, 1), segments.map { it.segmentIndex })
        assertEquals(42f, segments[1].distance)
        assertEquals(listOf(10L, 20L, 30L), points.map { it.time })
        assertEquals(listOf(0, 0, 1), points.map { it.segmentIndex })
        assertEquals(45.5, points[0].latitude, 1e-6)
        assertEquals(-63.25, points[0].longitude, 1e-6)
    }

    @Test
    fun deletingATrackRemovesItsSegmentsAndPoints() {
        // A second track is stored so that the checks show only the deleted track's rows are
        // removed.
        val gone = saveTrack("gone")
        val kept = saveTrack("kept")
        assertEquals(true, await<Boolean> { repo.deleteTrack(gone, it) })

        val db = f.appDatabase.getDatabase()
        // The DAOs are queried on a worker thread because Room refuses blocking queries on the
        // main thread.
        offMain {
            assertNull(db.trackDao().getTrackById(gone))
            assertEquals(0, db.segmentDao().countByTrackId(gone))
            assertEquals(0, db.trackPointDao().countByTrackId(gone))
            assertEquals(2, db.segmentDao().countByTrackId(kept))
        }
        // The three points of kept are counted through the repository rather than the DAO.
        assertEquals(3, await<Int> { repo.countTrackPoints(kept, it) })
    }

    @Test
    fun tracksAreListedByType() {
        saveTrack("recorded", TrackType.TRACK, start = 1)
        saveTrack("imported old", TrackType.IMPORTED_TRACK, start = 2)
        saveTrack("imported new", TrackType.IMPORTED_TRACK, start = 3)
        saveTrack("scheduled", TrackType.SCHEDULED_TRACK, start = 4)

        // Within a type, tracks come newest start first (start 3 before start 2), and the
        // scheduled track appears in neither list.
        val imported = awaitLive(repo.observeTracksByType(TrackType.IMPORTED_TRACK)) { it != null }
        assertEquals(listOf("imported new", "imported old"), imported!!.map { it.title })
        val recorded = awaitLive(repo.observeTracksByType(TrackType.TRACK)) { it != null }
        assertEquals(listOf("recorded"), recorded!!.map { it.title })
    }
}
