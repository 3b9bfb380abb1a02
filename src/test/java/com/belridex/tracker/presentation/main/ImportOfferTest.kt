/*
 * Robolectric tests of opening the main activity with an ACTION_VIEW intent for a GPX file in the
 * cache directory. open launches the activity and takes the most recent dialog as the import
 * offer. On yes, the test polls the whole view tree for the track name under a 10-second limit,
 * because the import is not finished after a single looper pass. On no, it checks that no import
 * progress dialog exists and the Home tab stays selected. Both tests expect the intent's data to
 * be cleared once the offer is answered.
 */
package com.belridex.tracker.presentation.main

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.preference.PreferenceManager
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.belridex.tracker.AppPreferences
import com.belridex.tracker.R
import com.belridex.tracker.StartApp
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File

/** J2: opened with a .gpx file, the app asks, imports it and shows the Tracks tab. */
@RunWith(RobolectricTestRunner::class)
class ImportOfferTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * One track named "Lakeside walk" with three points a minute apart; its name is what the yes
     * test waits for, and the file name fills the from_file message.
     */
    private val gpx = File(app.cacheDir, "Lakeside walk.gpx").apply {
        writeText("""<?xml version="1.0" encoding="UTF-8"?>
            <gpx version="1.1" creator="test" xmlns="http://www.topografix.com/GPX/1/1"><trk><name>Lakeside walk</name><trkseg>
            <trkpt lat="47.5000" lon="8.7000"><ele>410</ele><time>2021-05-01T10:00:00Z</time></trkpt>
            <trkpt lat="47.5010" lon="8.7010"><ele>412</ele><time>2021-05-01T10:01:00Z</time></trkpt>
            <trkpt lat="47.5020" lon="8.7020"><ele>415</ele><time>2021-05-01T10:02:00Z</time></trkpt>
            </trkseg></trk></gpx>""")
    }

    @Before
    fun noQuickHelp() {
        // Runs before each test; with quick help on, the latest dialog at start could be the
        // quick-help dialog instead of the offer.
        AppPreferences(PreferenceManager.getDefaultSharedPreferences(app)).isQuickHelp = false
    }

    private fun open(): Pair<MainActivity, AlertDialog> {
        val intent = Intent(Intent.ACTION_VIEW, Uri.fromFile(gpx), app, MainActivity::class.java)
        val activity = StartApp.launch(intent) as MainActivity
        // The latest dialog is taken as the offer; the cast throws if that dialog is not an
        // AlertDialog.
        return activity to ShadowDialog.getLatestDialog() as AlertDialog
    }

    /**
     * Collects the text of every TextView depth-first; buttons and edit fields are TextViews and
     * count too, while other leaf views add nothing.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun aGpxFileIsImportedOnYesAndTheTracksTabShown() {
        val (activity, offer) = open()
        assertTrue(offer.isShowing)
        assertEquals(app.getString(R.string.from_file, "Lakeside walk.gpx"),
            offer.findViewById<TextView>(android.R.id.message)!!.text.toString())

        offer.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        val deadline = System.currentTimeMillis() + 10_000
        while ("Lakeside walk" !in texts(activity.window.decorView)) {
            assertTrue("the imported track is listed within 10 s", System.currentTimeMillis() < deadline)
            // Each pass runs due main-looper tasks, then sleeps 5 ms so work on other threads can
            // progress before the tree is read again.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        // A finished import also switches the bottom bar to Tracks.
        assertEquals(R.id.navigation_tracks, activity.findViewById<BottomNavigationView>(R.id.navigation).selectedItemId)
        assertNull(activity.intent.data)   // not offered again when the activity is recreated
    }

    @Test
    fun noLeavesTheTracksAlone() {
        val (activity, offer) = open()
        offer.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // No progress dialog under this tag means no import was started.
        assertNull(activity.supportFragmentManager.findFragmentByTag("import_track_progress_dialog"))
        assertEquals(R.id.navigation_home, activity.findViewById<BottomNavigationView>(R.id.navigation).selectedItemId)
        assertNull(activity.intent.data)
    }
}
