/*
 * Round-trips one stored track and two waypoints through the GPX and KML exporters and the GPX
 * importer, all on DbFixture's database and the app's storage folder. The storeTrack helper writes
 * the fixture through the repository, and export waits for the task's completion callback. The
 * results are then checked by parsing the written XML, or by importing it again and comparing the
 * stored rows. Each test closes the database afterwards.
 */
package com.belridex.tracker.export

import androidx.preference.PreferenceManager
import com.belridex.tracker.AppPreferences
import com.belridex.tracker.app.room.Segment
import com.belridex.tracker.app.room.Track
import com.belridex.tracker.app.room.TrackPoint
import com.belridex.tracker.app.room.Waypoint
import com.belridex.tracker.data.format.UnitFormatter
import com.belridex.tracker.data.repository.DbFixture
import com.belridex.tracker.data.repository.await
import com.belridex.tracker.data.repository.awaitLive
import com.belridex.tracker.imprt.GpxTrackImporter
import com.belridex.tracker.model.types.TrackType
import java.io.File
import javax.xml.parsers.DocumentBuilderFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.w3c.dom.Element

@RunWith(RobolectricTestRunner::class)
class ExportImportTest {
    private val f = DbFixture()
    private val repo = f.trackRepository
    private val formatter = UnitFormatter(f.context, AppPreferences(PreferenceManager.getDefaultSharedPreferences(f.context)))
    /**
     * The exports are written under tracks/ and waypoints/ in this folder, which is where the
     * tests read them.
     */
    private val folder = File(f.appConfig.getStoragePath())
    /**
     * This is a whole-second start time in milliseconds; point k is stamped t0 + 1000 k.
     */
    private val t0 = 1_600_000_000_000L

    @After
    fun close() = f.appDatabase.getDatabase().close()

    /**
     * Segments 0, 1, 2 of 2, 1 and 2 points (a one-point segment between two); whole-second times
     * (the GPX times' precision); coordinates whose micro-degrees a truncating import moves.
     */
    private fun storeTrack(): Track {
        val track = Track("Ridge & back").apply {
            // The & in the title and the angle brackets in descr must be escaped in the XML, or
            // the parse back fails.
            descr = "<windy>"; startTime = t0; finishTime = t0 + 4000; distance = 120f
            totalTime = 4000; movingTime = 3000; maxSpeed = 2.5f
        }
        track.id = await<Long> { repo.saveTrack(track, it) }
        (0..2).forEach { i ->
            val segment = Segment(track.id!!, i).apply { distance = 10f * i; minElevation = 250f; maxElevation = 254f }
            await<Long> { repo.saveSegment(segment, it) }
        }
        // Point k falls in segment 0, 0, 1, 2, 2, at micro-degrees 66836660 + k and -129064981 -
        // k, with elevation 250 + k.
        listOf(0, 0, 1, 2, 2).forEachIndexed { k, s ->
            val p = TrackPoint(null, track.id!!, s, 30f * k, 66836660 + k, -129064981 - k, 4f, 250f + k, 1.5f, t0 + 1000L * k)
            await<Long> { repo.saveTrackPoint(p, it) }
        }
        return track
    }

    /**
     * Both tasks take the same arguments, and the trailing lambda is the completion callback that
     * ends await.
     */
    private fun export(id: Long, gpx: Boolean, name: String) = await<Unit> { done ->
        if (gpx) GpxExportTask(outputFile = name, appConfig = f.appConfig, formatter = formatter, progressTo = {}) { done(Unit) }.execute(id, repo)
        else KmlExportTask(outputFile = name, appConfig = f.appConfig, formatter = formatter, progressTo = {}) { done(Unit) }.execute(id, repo)
    }

    private fun parse(file: File) = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(file)

    /** On the io dispatcher, as ImportGpxTrackViewModel runs it. */
    private fun importGpx(file: File) = runBlocking(Dispatchers.IO) { GpxTrackImporter(f.context, repo).importTrack(file, {}, {}) }

    private fun importedTracks() = awaitLive(repo.observeTracksByType(TrackType.IMPORTED_TRACK)) { it != null }!!

    @Test
    fun trackExportsToGpxAndKmlWithItsSegmentsAndPoints() {
        val id = storeTrack().id!!
        // Both "ridge" here and "ridge.gpx" in the next test are expected to produce
        // tracks/ridge.gpx.
        export(id, gpx = true, name = "ridge")
        val gpx = parse(File(folder, "tracks/ridge.gpx"))
        val trksegs = gpx.getElementsByTagName("trkseg")
        // There is one trkseg per stored segment, holding 2, 1 and 2 trkpt in that order.
        assertEquals(listOf(2, 1, 2), (0 until trksegs.length).map { (trksegs.item(it) as Element).getElementsByTagName("trkpt").length })
        val first = gpx.getElementsByTagName("trkpt").item(0) as Element
        // Micro-degrees become decimal degrees with the trailing zero dropped, so 66836660 is
        // written as 66.83666.
        assertEquals(listOf("66.83666", "-129.064981"), listOf(first.getAttribute("lat"), first.getAttribute("lon")))
        assertEquals("Ridge & back", gpx.getElementsByTagName("name").item(0).textContent)

        export(id, gpx = false, name = "ridge.kml")
        val lines = parse(File(folder, "tracks/ridge.kml")).getElementsByTagName("coordinates")
        val coordinates = (0 until lines.length).map { lines.item(it).textContent.trim().lines() }
        assertEquals(listOf(2, 1, 2), coordinates.map { it.size })
        // KML writes lon,lat,ele, and the last point of segment 2 is k = 4: -129064985, 66836664
        // and 250 + 4.
        assertEquals("-129.064981,66.83666,250.0", coordinates[0][0])
        assertEquals("-129.064985,66.836664,254.0", coordinates[2][1])
    }

    @Test
    fun exportedGpxImportsAsTheSameTrack() {
        val track = storeTrack()
        export(track.id!!, gpx = true, name = "ridge.gpx")
        assertTrue(importGpx(File(folder, "tracks/ridge.gpx")))

        val imported = importedTracks().single()
        assertEquals(TrackType.IMPORTED_TRACK, imported.activityType)
        // Copying the imported id and activity onto the original means every other track field
        // must come back equal.
        assertEquals(track.copy(id = imported.id, activity = imported.activity), imported)
        val (_, segments, points) = await { repo.loadTrackWithSegments(track.id!!, it) }
        val (_, segmentsBack, pointsBack) = await { repo.loadTrackWithSegments(imported.id!!, it) }
        // Ids and track ids are blanked so rows compare by content, which shows that the
        // micro-degree coordinates and whole-second times come back exactly.
        assertEquals(segments.map { it.copy(id = null, trackId = 0) }, segmentsBack.map { it.copy(id = null, trackId = 0) })
        assertEquals(points.map { it.copy(id = null, trackId = 0) }, pointsBack.map { it.copy(id = null, trackId = 0) })
    }

    @Test
    fun malformedGpxIsRefused() {
        // The name element is never closed, so the parse fails; the import returns false and
        // leaves no imported track.
        val file = File(folder, "tracks/broken.gpx").apply { writeText("<gpx><trk><name>cut</trk>") }
        assertFalse(importGpx(file))
        assertEquals(emptyList<Track>(), importedTracks())
    }

    @Test
    fun onePointGpxImportsWithZeroMaxSpeed() {
        val file = File(folder, "tracks/spot.gpx").apply {
            writeText("<gpx><trk><name>Spot</name><trkseg><trkpt lat=\"46.5\" lon=\"7.25\"><ele>2950</ele>" +
                "<time>2020-07-01T10:00:00Z</time></trkpt></trkseg></trk></gpx>")
        }
        assertTrue(importGpx(file))
        // A track of a single point is expected to import with maxSpeed 0.
        assertEquals(0f, importedTracks().single().maxSpeed)
    }

    @Test
    fun waypointsExportToGpx() {
        val waypoints = listOf(
            Waypoint("Hut <A>", 66.83666, -129.064981, 1200f, t0).apply { description = "bunks & tea" },
            Waypoint("Pass", 46.5, 7.25, 2950f, t0 + 60_000)
        )
        waypoints.forEach { w -> await<Boolean> { f.waypointRepository.saveWaypoint(w, it) } }

        // onCompleted hands await an Int code, and NO_ERROR marks a finished export.
        val code = await<Int> { done ->
            GpxExporter(outputFile = "Waypoints (test)", config = f.appConfig, formatter = formatter, onProgress = {}, onCompleted = done)
                .export(f.waypointRepository)
        }
        assertEquals(GpxExporter.NO_ERROR, code)
        val wpts = parse(File(folder, "waypoints/Waypoints (test).gpx")).getElementsByTagName("wpt")
        // Rebuilds a Waypoint from each wpt's name, desc, lat, lon, ele and time, turning the
        // degrees back into rounded micro-degree ints.
        val read = (0 until wpts.length).map { wpts.item(it) as Element }.map { e ->
            fun text(tag: String) = e.getElementsByTagName(tag).item(0).textContent
            Waypoint(null, null, text("name"), text("desc"), (e.getAttribute("lat").toDouble() * 1E6).let(Math::round).toInt(),
                (e.getAttribute("lon").toDouble() * 1E6).let(Math::round).toInt(), 0f, text("ele").toFloat(), UnitFormatter.isoFormat.parse(text("time"))!!.time)
        }
        // apply changes the saved waypoints themselves, clearing id and accuracy so they compare
        // with the rebuilt ones in saved order.
        assertEquals(waypoints.map { it.apply { id = null; accuracy = 0f } }, read)
    }
}
