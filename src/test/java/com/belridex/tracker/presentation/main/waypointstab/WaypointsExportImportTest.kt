/*
 * Covers the Waypoints menu's GPX export and import end to end. Export writes a named file into
 * the app's waypoints folder; import lists that folder in a dialog and stores the chosen file's
 * waypoints. The private helpers exportAs and importTheOnlyFile press the menu item, find the
 * dialog by its fragment tag and confirm it. The tests then wait on the file, the progress
 * fragment or the database, and read failures back from MainViewModel's message.
 */
package com.belridex.tracker.presentation.main.waypointstab

import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.belridex.tracker.AppConfig
import com.belridex.tracker.R
import com.belridex.tracker.app.room.Waypoint
import com.belridex.tracker.presentation.main.MainActivity
import com.belridex.tracker.presentation.main.MainViewModel
import androidx.lifecycle.ViewModelProvider
import com.belridex.tracker.presentation.main.waypointstab.WaypointsTab.idleUntil
import com.belridex.tracker.presentation.main.waypointstab.WaypointsTab.screen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

/** J24 and J25: the Waypoints menu's export (file name dialog, then a GPX file) and import. */
@RunWith(RobolectricTestRunner::class)
class WaypointsExportImportTest {

    /**
     * A getter, so the path is built from the application context each time it is used, which is
     * after start() has run.
     */
    private val folder get() = File(AppConfig(WaypointsTab.context).getStoragePath(), "waypoints")

    @Test
    fun exportWritesAGpxFileOfAllWaypoints() {
        // The ampersand in the description checks that the export escapes it in the XML.
        val activity = WaypointsTab.start(
            Waypoint("Summit", 46.5, 7.25, 2950f, 1000L).apply { description = "Top & ridge" },
            Waypoint("Lake", 46.25, 7.5, 1800f, 2000L)
        )
        // The progress fragment goes into the host's fragment manager, which is the list
        // fragment's parentFragmentManager.
        val host = screen(activity).parentFragmentManager
        exportAs(activity, "hike")

        val file = File(folder, "hike.gpx")
        // The file existing is not enough, since it may still be in the middle of being written.
        // The export is complete only once ExportWaypointsProgressFragment is gone.
        idleUntil { file.isFile && host.findFragmentByTag("ExportWaypointsProgressFragment") == null }
        val gpx = file.readText()
        // The two stored waypoints must give exactly two wpt elements.
        assertEquals(2, Regex("<wpt ").findAll(gpx).count())
        // The coordinates appear as lat and lon attributes written as 46.5 and 7.25, with no
        // padding digits.
        assertTrue(gpx, gpx.contains("""<wpt lat="46.5" lon="7.25">""") && gpx.contains("<name>Lake</name>"))
        assertTrue(gpx, gpx.contains("<desc>Top &amp; ridge</desc>"))

        // A file that can't be written (a folder has its name) closes the dialog with the failure.
        File(folder, "cut.gpx").mkdirs()
        exportAs(activity, "cut")
        idleUntil { host.findFragmentByTag("ExportWaypointsProgressFragment") == null }
        // The ViewModelProvider keyed to the activity returns the same MainViewModel the app uses,
        // so its message carries the export_failed text.
        assertEquals(activity.getString(R.string.export_failed), ViewModelProvider(activity)[MainViewModel::class.java].message.value)
    }

    @Test
    fun importStoresTheWaypointsOfAGpxFileInTheAppFolder() {
        val activity = WaypointsTab.start(Waypoint("Lake", 46.25, 7.5, 1800f, 2000L))
        // The folder may not exist yet because nothing has been exported, so it is created before
        // the files are written.
        folder.mkdirs()
        // A non-GPX file sits next to the GPX file, so the one-entry check in importTheOnlyFile
        // shows that the dialog lists only the .gpx file.
        File(folder, "notes.txt").writeText("not a track")
        File(folder, "alps.gpx").writeText(
            """<?xml version="1.0" encoding="UTF-8"?>
            <gpx version="1.1" creator="test" xmlns="http://www.topografix.com/GPX/1/1">
              <wpt lat="45.832622" lon="6.865175"><ele>4808</ele><time>2020-07-01T10:00:00Z</time>
                <name>Mont Blanc</name><desc>Highest of the Alps</desc></wpt>
              <wpt lat="46.25" lon="7.5"><name>Lake</name></wpt>
            </gpx>"""
        )
        importTheOnlyFile(activity)

        // Exactly two rows are expected: the seeded Lake plus Mont Blanc from the file.
        idleUntil { WaypointsTab.stored().size == 2 }
        val montBlanc = WaypointsTab.stored().single { it.title == "Mont Blanc" }
        assertEquals(45.832622, montBlanc.getLatitude(), 1e-6)
        // The ele element becomes the elevation. It is compared exactly, since 4808 is exact as a
        // float.
        assertEquals(4808f, montBlanc.elevation!!, 0f)
        assertEquals("Highest of the Alps", montBlanc.description)
        // "Lake" was stored already, so it is not added twice; the list shows the new one
        val list = screen(activity).requireView().findViewById<RecyclerView>(R.id.waypointList)
        idleUntil { list.adapter!!.itemCount == 2 }
    }

    @Test
    fun importOfAFileWithABadCoordinateStoresNone() {
        val activity = WaypointsTab.start(Waypoint("Lake", 46.25, 7.5, 1800f, 2000L))
        folder.mkdirs()
        // The first wpt is valid, but the second has a lat that is not a number, so parsing fails
        // partway through the file.
        File(folder, "cut.gpx").writeText(
            """<gpx><wpt lat="45.8" lon="6.8"><name>Mont Blanc</name></wpt><wpt lat="north" lon="7.5"><name>Pass</name></wpt></gpx>"""
        )
        importTheOnlyFile(activity)
        // the parse error is shown, and nothing of the file is stored
        idleUntil { ViewModelProvider(activity)[MainViewModel::class.java].message.value != null }
        // Only the seeded waypoint is left, so Mont Blanc, read before the bad coordinate, was not
        // stored ahead of the failure.
        assertEquals(listOf("Lake"), WaypointsTab.stored().map { it.title })
    }

    /** The menu's export, with [name] typed into the file name dialog. */
    private fun exportAs(activity: MainActivity, name: String) {
        // The click is dispatched through the activity shadow to the options menu handling.
        shadowOf(activity).clickMenuItem(R.id.exportMenuItem)
        WaypointsTab.idle()
        val dialog = (screen(activity).parentFragmentManager.findFragmentByTag("EXPORT_WAYPOINTS_DIALOG")
            as androidx.fragment.app.DialogFragment).dialog as AlertDialog
        // The name is typed without an extension, and the test expects the file at name plus .gpx.
        dialog.findViewById<EditText>(R.id.filenameInputText)!!.setText(name)
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
    }

    private fun importTheOnlyFile(activity: MainActivity) {
        shadowOf(activity).clickMenuItem(R.id.importMenuItem)
        WaypointsTab.idle()
        val dialog = (screen(activity).parentFragmentManager.findFragmentByTag("import_waypoints_dialog")
            as androidx.fragment.app.DialogFragment).dialog as AlertDialog
        // Exactly one file must be offered. Row 0 is then selected before the positive button
        // confirms the import.
        assertEquals(1, dialog.listView.adapter.count)
        // performItemClick needs a row view, so one is built from the adapter for position 0.
        dialog.listView.performItemClick(dialog.listView.adapter.getView(0, null, dialog.listView), 0, 0)
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
    }
}
