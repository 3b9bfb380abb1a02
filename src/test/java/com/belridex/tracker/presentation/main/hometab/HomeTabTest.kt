/*
 * Robolectric tests of the Home tab, each with its own HomeApp: unit formatting of a fix and a
 * rotation reading, the record, pause and timer buttons with their messages, the add-waypoint
 * dialog, the question about an interrupted track and the restore menu item. Recorder and
 * scheduler state is reached asynchronously, so the tests poll with waitFor, while dialogs are
 * read from ShadowDialog or from fragment managers by tag. The interrupted-track tests store a
 * track and its id under track_id before start, which is what makes Home ask on start.
 */
package com.belridex.tracker.presentation.main.hometab

import android.app.AlertDialog
import android.content.DialogInterface
import android.view.View
import android.widget.Spinner
import androidx.fragment.app.DialogFragment
import com.belridex.tracker.R
import com.belridex.tracker.app.room.Track
import com.belridex.tracker.injection.presenters.BackupDialogFragment
import com.belridex.tracker.data.repository.await
import com.belridex.tracker.databinding.HomeFragmentBinding
import com.belridex.tracker.model.types.TrackType
import com.belridex.tracker.presentation.main.hometab.start.HomeFragment
import com.belridex.tracker.presentation.main.waypointstab.editwaypoint.EditWaypointDialogFragment
import com.belridex.tracker.recorder.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class HomeTabTest {

    /** J4: a fix and a rotation reading show position, accuracy, elevation, speed, heading and sun times in the set units. */
    @Test
    fun fixAndRotationShowPositionHeadingAndSunTimesInTheSetUnits() {
        // Miles, mph and feet; with these coordinate settings the asserts below expect degrees and
        // minutes.
        val h = HomeApp(mapOf("distance_units" to "mi", "speed_units" to "mph", "elevation_units" to "ft",
            "coord_units" to "1"))
        // Written with commit before start so the screen reads it when created.
        h.rec.prefs.edit().putBoolean("true_north", false).commit()
        h.start()
        h.rec.feed(h.fix(latitude = 45.5, longitude = 7.25, speed = 10f, altitude = 100.0, accuracy = 5f), 1)
        h.turn(azimuth = 90.0)

        val idle = h.binding<HomeFragmentBinding>().statusInclude
        // 45.5° is 45°30' and 7.25° is 7°15'.
        assertEquals("45°30'N", idle.lat.subtitleView.text.toString())
        assertEquals("7°15'E", idle.lng.subtitleView.text.toString())
        // 10 m/s × 2.23694 = 22.37 mph, shown as 22.4; 100 m × 3.28084 = 328.08 ft, shown as 328;
        // an accuracy of 5 m is 16.4 ft, shown as ±16.
        assertEquals("22.4", idle.speed.valueView.text.toString())
        assertEquals("mph", idle.speed.subtitleView.text.toString())
        assertEquals("328", idle.elevation.valueView.text.toString())
        assertEquals("ft", idle.elevation.subtitleView.text.toString())
        assertEquals("±16", idle.accuracy.valueView.text.toString())
        assertEquals("ft", idle.accuracy.subtitleView.text.toString())
        assertEquals("90° E", idle.azimuth.subtitleView.text.toString())
        assertEquals(270f, idle.compassImage.angle, 0.5f)
        // Sun times change with date and time zone, so only an h:mm or hh:mm shape is checked.
        val time = Regex("\\d{1,2}:\\d{2}")
        assertTrue(idle.sunrise.subtitleText.text.matches(time))
        assertTrue(idle.sunset.subtitleText.text.matches(time))
    }

    /** J5 from Home: hold record to start, tap pause and record for their messages, hold record to stop. */
    @Test
    fun recordButtonStartsPausesAndStopsTheRecorder() {
        val h = HomeApp()
        h.start()
        // A fix is fed first so the record button is enabled.
        h.rec.feed(h.fix(), 1)
        val recorder = h.rec.trackRecorder()
        val home = h.binding<HomeFragmentBinding>()
        assertTrue(home.recordButton.isEnabled)

        // A long press starts recording; a plain tap only hints, as checked further down.
        home.recordButton.performLongClick()
        waitFor("the recording") { recorder.isTracking }
        assertEquals("Recording started", h.message())
        val panels = h.binding<HomeFragmentBinding>()
        // While recording, the map panel replaces the status panel.
        assertEquals(View.GONE, panels.statusInclude.root.visibility)
        assertEquals(View.VISIBLE, panels.mapInclude.root.visibility)

        home.pauseButton.performClick()
        h.idle()
        assertTrue(recorder.isPaused())
        assertEquals("Recording paused", h.message())
        home.pauseButton.performClick()
        h.idle()
        assertEquals("Recording resumed", h.message())
        home.recordButton.performClick()
        h.idle()
        assertEquals("Press and hold to stop recording", h.message())
        assertTrue(recorder.isTracking)

        home.recordButton.performLongClick()
        waitFor("the stop") { !recorder.isTracking }
        assertEquals("Recording finished", h.message())
    }

    /** J8 from Home: the timer button opens the schedule dialog; Start saves its choices and starts the scheduler. */
    @Test
    fun timerButtonOpensTheScheduleDialogWhoseStartRunsTheScheduler() {
        val h = HomeApp()
        h.start()
        // The view bound as stopButton is the one that opens the schedule dialog.
        h.binding<HomeFragmentBinding>().stopButton.performClick()
        h.idle()
        val dialog = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        // The first two spinners found in the dialog are taken as interval and stop-after, so
        // their order in the layout matters.
        val (every, stopAfter) = views(dialog.window!!.decorView, Spinner::class.java)
        assertEquals("10 minutes", every.selectedItem.toString())
        every.setSelection(1)       // 5 minutes
        stopAfter.setSelection(2)   // 4 hours
        h.idle()
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        val scheduler = h.rec.scheduledRecorder()
        waitFor("the scheduler") { scheduler.isRunning }
        // Start stores the chosen entries as strings: index 1 as "5" and index 2 as "4".
        assertEquals("5", h.rec.prefs.getString("wpt_request_interval", null))
        assertEquals("4", h.rec.prefs.getString("wpt_stop_recording_after", null))

        // running: a tap only hints, holding stops it
        val timer = h.binding<HomeFragmentBinding>().stopButton
        // While the scheduler runs, a tap only hints and a long press stops it.
        timer.performClick()
        h.idle()
        assertEquals("Press and hold to stop the scheduled recording", h.message())
        timer.performLongClick()
        h.idle()
        assertFalse(scheduler.isRunning)
        assertEquals("Scheduled recording stopped", h.message())
    }

    /** J7 from Home: the add-waypoint button opens the add-waypoint dialog at the current fix. */
    @Test
    fun addButtonOpensTheAddWaypointDialogAtTheFix() {
        val h = HomeApp()
        val home = h.start()
        h.binding<HomeFragmentBinding>().startButton.performClick()
        h.idle()
        // Without a fix the button opens no dialog.
        assertNull(home.childFragmentManager.findFragmentByTag("add_waypoint_dialog_fragment"))  // no fix yet

        h.rec.feed(h.fix(latitude = 46.25, longitude = 8.5), 1)
        h.binding<HomeFragmentBinding>().startButton.performClick()
        h.idle()
        val dialog = home.childFragmentManager.findFragmentByTag("add_waypoint_dialog_fragment")
            as EditWaypointDialogFragment
        assertTrue(dialog.requireDialog().isShowing)
        // The fix's coordinates reach the dialog as its lat and lng arguments.
        assertEquals(46.25, dialog.requireArguments().getDouble("lat"), 0.0)
        assertEquals(8.5, dialog.requireArguments().getDouble("lng"), 0.0)
    }

    /** An open track left by an interrupted recording, as the recorder stores it. */
    private fun interruptedTrack(h: HomeApp): Long {
        // 600_000 ms puts the track's start ten minutes back.
        val start = System.currentTimeMillis() - 600_000
        val track = Track(null, "New Track", "", TrackType.TRACK.ordinal, 500f, 600_000, 500_000, 5f,
            120f, 90f, 30f, 10f, 1, start, start)
        // await hands a callback to saveTrack and returns the id it receives.
        val id = await<Long> { h.rec.db.trackRepository.saveTrack(track, it) }
        // commit writes synchronously, so the id is stored before the app starts and reads it.
        h.rec.prefs.edit().putLong("track_id", id).commit()
        return id
    }

    /** J6: Home asks about the open track; yes records on into it. */
    @Test
    fun interruptedTrackResumesOnYes() {
        val h = HomeApp()
        val id = interruptedTrack(h)
        h.start()
        val ask = waitForDialog(h)
        assertTrue(views(ask.window!!.decorView, android.widget.TextView::class.java)
            .any { it.text.startsWith("A track (500 m, started") })
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        val recorder = h.rec.trackRecorder()
        waitFor("the restored recording") { recorder.isTracking }
        // Yes records on into the stored track rather than a new one.
        assertEquals(id, recorder.currentTrack!!.track.id)
    }

    /** J6: no drops the open track: nothing records and the stored id is cleared. */
    @Test
    fun interruptedTrackIsDroppedOnNo() {
        val h = HomeApp()
        interruptedTrack(h)
        h.start()
        waitForDialog(h).getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        h.idle()
        assertFalse(h.rec.trackRecorder().isTracking)
        // The default of -1 tells a missing key apart from the stored 0 left after no.
        assertEquals(0L, h.rec.prefs.getLong("track_id", -1))
    }

    private fun waitForDialog(h: HomeApp): androidx.appcompat.app.AlertDialog {
        // The question appears after start, not at once, so the latest dialog is polled until it
        // shows, then cast.
        waitFor("the question") { ShadowDialog.getLatestDialog()?.isShowing == true }
        return ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
    }

    /** The menu's restore item opens the restore picker (it opened the compass). */
    @Test
    fun restoreItemOpensTheRestorePicker() {
        val h = HomeApp()
        h.start()
        h.menu(R.id.restoreMenuItem)
        // The picker is added to the activity's fragment manager while Home stays on screen.
        assertTrue(h.activity.supportFragmentManager.findFragmentByTag("restore_database_dialog") is BackupDialogFragment)
        assertTrue(h.screen() is HomeFragment)
    }
}
