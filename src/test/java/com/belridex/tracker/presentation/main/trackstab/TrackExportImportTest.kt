/*
 * Exercises track export and import against the tracks subfolder of the app's storage path. Export
 * runs from a row's action mode: the file name dialog is accepted, TracksTab.idle gives the
 * background write time, and the written GPX or KML text is counted by tag. Import starts from the
 * toolbar menu and picks the first entry of a file list dialog; the result is checked in the
 * database, in the Imported list and in the pager position.
 */
package com.belridex.tracker.presentation.main.trackstab

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import com.belridex.tracker.AppConfig
import com.belridex.tracker.R
import com.belridex.tracker.model.types.TrackType
import com.belridex.tracker.presentation.main.MainViewModel
import com.belridex.tracker.presentation.main.trackstab.TracksTab.context
import com.belridex.tracker.presentation.main.trackstab.TracksTab.idle
import com.belridex.tracker.presentation.main.trackstab.TracksTab.lists
import com.belridex.tracker.presentation.main.trackstab.TracksTab.query
import com.belridex.tracker.presentation.main.trackstab.TracksTab.titles
import androidx.viewpager.widget.ViewPager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import java.io.File

/** J18 (export a track as GPX and KML) and J19 (import a GPX file from the app folder). */
@RunWith(RobolectricTestRunner::class)
class TrackExportImportTest {

    /**
     * A getter, so the path is worked out from the application context each time it is used.
     */
    private val tracksFolder get() = File(AppConfig(context).getStoragePath(), "tracks")

    @Test
    fun exportWritesGpxAndKmlFilesWithTheTrackSegmentsAndPoints() {
        TracksTab.store("Morning run", TrackType.TRACK)
        val activity = TracksTab.start()
        val recorded = lists(activity)[0]

        longPressAndPick(recorded, "Morning run", R.id.exportToGpx)
        tapDialogButton(DialogInterface.BUTTON_POSITIVE) // the suggested file name
        // 1500 ms runs 15 rounds of a 20 ms sleep and a 100 ms looper advance, giving the writer
        // and its hop back to the main thread time to finish.
        idle(1500)
        // The suggested name turns the space in the title into an underscore.
        val gpx = File(tracksFolder, "Morning_run.gpx").readText()
        assertEquals(6, Regex("<trkpt ").findAll(gpx).count())
        // The stored track has 6 points in 2 segments: points 0 to 2 in segment 0, points 3 to 5
        // in segment 1.
        assertEquals(2, Regex("<trkseg>").findAll(gpx).count())
        assertTrue(gpx.contains("<name>Morning run</name>"))
        // The progress dialog closes once the file is written.
        assertFalse(ShadowDialog.getLatestDialog().isShowing)

        longPressAndPick(recorded, "Morning run", R.id.exportToKml)
        tapDialogButton(DialogInterface.BUTTON_POSITIVE)
        idle(1500)
        val kml = File(tracksFolder, "Morning_run.kml").readText()
        assertEquals(2, Regex("<LineString>").findAll(kml).count())
        // Point 1 in KML's longitude,latitude,altitude order: 7, then 45.0009 from 45_000_000 +
        // 900 micro-degrees, then 200 + 10 m.
        assertTrue(kml.contains("7,45.0009,210.0"))

        // A file that can't be written (a folder has its name) closes the dialog with the failure.
        File(tracksFolder, "Morning_run.kml").apply { delete(); mkdirs() }
        longPressAndPick(recorded, "Morning run", R.id.exportToKml)
        tapDialogButton(DialogInterface.BUTTON_POSITIVE)
        idle(1500)
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        assertEquals(context.getString(R.string.export_failed),
            ViewModelProvider(activity)[MainViewModel::class.java].message.value)
    }

    @Test
    fun importStoresTheFileTrackAndListsItUnderImported() {
        // Made so that writeText has a folder to write into.
        tracksFolder.mkdirs()
        File(tracksFolder, "alps.gpx").writeText(
            """<?xml version="1.0" encoding="UTF-8"?>
            <gpx version="1.1" creator="test" xmlns="http://www.topografix.com/GPX/1/1"><trk>
            <name>Alps crossing</name><desc>two passes</desc>
            <trkseg>
            <trkpt lat="46.0" lon="8.0"><ele>1500</ele><time>2020-09-13T12:26:40Z</time></trkpt>
            <trkpt lat="46.001" lon="8.0"><ele>1510</ele><time>2020-09-13T12:27:40Z</time></trkpt>
            </trkseg><trkseg>
            <trkpt lat="46.002" lon="8.0"><ele>1520</ele><time>2020-09-13T12:28:40Z</time></trkpt>
            </trkseg></trk></gpx>"""
        )
        val activity = TracksTab.start()

        activity.findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.importTrack, 0)
        idle()
        val picker = ShadowDialog.getLatestDialog() as AlertDialog
        // The first entry of the picker's list; alps.gpx is the only file this test writes there.
        picker.listView.performItemClick(null, 0, 0)
        tapDialogButton(DialogInterface.BUTTON_POSITIVE)
        // 3000 ms gives the parse and the database writes 30 looper rounds.
        idle(3000)

        // No track was stored in this test, so the import is read back as the first track, id 1.
        val points = query { db ->
            val track = db.getDatabase().trackDao().getTrackById(1)!!
            assertEquals("Alps crossing" to TrackType.IMPORTED_TRACK, track.title to track.activityType)
            db.getDatabase().trackPointDao().findByTrackId(track.id!!)
        }
        // The file's three elevations come back as floats, in order, across both segments.
        assertEquals(listOf(1500f, 1510f, 1520f), points.map { it.elevation })
        assertEquals(listOf("Alps crossing"), titles(lists(activity)[2]))
        // The finished import turns to the Imported page.
        assertEquals(2, activity.findViewById<ViewPager>(R.id.viewPager).currentItem)
    }
}
