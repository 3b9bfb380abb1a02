/*
 * Robolectric tests of the main activity's start and the guards around it: the permissions asked
 * on a launcher start, quick help, tab switching, the backup folder made after the permission
 * answers, night mode from the preference and the shared view model, and refusing back while a
 * recording or schedule runs. The message helper reads the activity's message bar, shownTab names
 * the visible host fragment, and waitFor polls for recorder state reached outside one looper pass.
 * Night mode is a process-wide AppCompat setting, so the After hook resets it after every test.
 */
package com.belridex.tracker.presentation.main

import android.Manifest
import android.content.pm.PackageManager
import android.os.Looper
import android.preference.PreferenceManager
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.ViewModelProvider
import androidx.work.testing.WorkManagerTestInitHelper
import com.belridex.tracker.AppPreferences
import com.belridex.tracker.R
import com.belridex.tracker.StartApp
import com.belridex.tracker.injection.views.QuickHelpDialogFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

/** J1 and the rules the start rests on: permissions, quick help, night mode, the exit guard. */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Same default shared preferences the activity reads on start, so values set here before start
     * decide its behaviour.
     */
    private val prefs = AppPreferences(PreferenceManager.getDefaultSharedPreferences(app))

    @After
    fun dayAgain() = AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)

    private fun start(): MainActivity =
        StartApp.launch(app.packageManager.getLaunchIntentForPackage(app.packageName)!!) as MainActivity

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Checks the condition, then the deadline, then runs the looper and sleeps 5 ms; after 10 s it
     * throws an AssertionError naming what, so a state that never comes fails instead of hanging.
     */
    private fun waitFor(what: String, condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!condition()) {
            if (System.currentTimeMillis() > deadline) throw AssertionError("no $what within 10 s")
            idle()
            Thread.sleep(5)
        }
    }

    /**
     * Runs the looper first so a pending message is applied, then returns the text only while the
     * layout is visible; null means no message shown.
     */
    private fun MainActivity.message(): String? =
        idle().let { findViewById<View>(R.id.messageLayout) }.takeIf { it.visibility == View.VISIBLE }
            ?.let { findViewById<TextView>(R.id.messageText).text.toString() }

    /**
     * Exactly one visible fragment must have a tag ending in HostFragment; single throws for none
     * or several, and the `!!` throws for a visible untagged fragment.
     */
    private fun MainActivity.shownTab(): String =
        supportFragmentManager.fragments.single { it.isVisible && it.tag!!.endsWith("HostFragment") }.tag!!

    @Test
    fun launcherStartAsksPermissionsShowsQuickHelpAndSwitchesTabs() {
        val activity = start()

        // The latest requestPermissions call recorded by Robolectric; containsAll lets the request
        // carry more permissions than these three.
        val asked = shadowOf(activity).lastRequestedPermission.requestedPermissions.toList()
        assertTrue(asked.containsAll(listOf(Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_BACKGROUND_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE)))
        val quickHelp = activity.supportFragmentManager.findFragmentByTag("QuickHelp") as QuickHelpDialogFragment
        assertTrue(quickHelp.dialog!!.isShowing)

        val navigation = activity.findViewById<BottomNavigationView>(R.id.navigation)
        assertEquals(View.VISIBLE, navigation.visibility)
        assertEquals("HomeHostFragment", activity.shownTab())
        // Cycles Waypoints, Tracks and back to Home, checking both the visible host fragment and
        // the selected item after each click.
        for ((item, tab) in listOf(R.id.navigation_waypoints to "WaypointsHostFragment",
            R.id.navigation_tracks to "TracksHostFragment", R.id.navigation_home to "HomeHostFragment")) {
            activity.findViewById<View>(item).performClick()
            idle()
            assertEquals(tab, activity.shownTab())
            assertEquals(item, navigation.selectedItemId)
        }
    }

    @Test
    fun grantedPermissionsMakeTheAppFolderAndRefusedOnesAreExplained() {
        val activity = start()
        val request = shadowOf(activity).lastRequestedPermission
        // Grants all but WRITE_EXTERNAL_STORAGE, keeping the order of the request so each answer
        // lines up with its permission.
        val answers = request.requestedPermissions.map {
            if (it == Manifest.permission.WRITE_EXTERNAL_STORAGE) PackageManager.PERMISSION_DENIED
            else PackageManager.PERMISSION_GRANTED
        }
        // The answers are delivered by calling the callback with the recorded request code.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, answers.toIntArray())
        idle()

        // Falls back to the internal files folder when no external files folder is available.
        val folder = app.getExternalFilesDir(null) ?: app.filesDir
        // The backup folder exists even with writing refused, and the refusal is explained in the
        // message bar.
        assertTrue(File(folder, "backup").isDirectory)
        assertEquals(app.getString(R.string.access_location_and_write_storage_permissions_required), activity.message())
    }

    @Test
    fun nightModeFollowsTheSettingAndQuickHelpWaitsForIt() {
        // Set before start, since the night mode asserted next is applied during the launch.
        prefs.isDarkMode = true
        prefs.isQuickHelp = false
        val activity = start()
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
        assertNull(activity.supportFragmentManager.findFragmentByTag("QuickHelp"))

        // Settings pushes a change through the shared view model.
        ViewModelProvider(activity)[MainViewModel::class.java].darkMode.value = false
        // False maps to following the system, not to MODE_NIGHT_NO.
        assertEquals(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM, AppCompatDelegate.getDefaultNightMode())
    }

    @Test
    fun backIsRefusedWhileRecordingAndTheHomeTabCarriesABadge() {
        prefs.isQuickHelp = false
        val activity = start()
        val navigation = activity.findViewById<BottomNavigationView>(R.id.navigation)
        // Tracking is not on at once after start, so the test waits for it before checking the
        // badge.
        activity.trackRecorder.start()
        waitFor("recording") { activity.trackRecorder.isTracking }
        assertNotNull(navigation.getBadge(R.id.navigation_home))

        // First guard: an active recording keeps the activity from finishing and shows its own
        // message.
        activity.onBackPressed()
        assertFalse(activity.isFinishing)
        assertEquals(app.getString(R.string.stop_track_recording_before_exit), activity.message())

        activity.trackRecorder.stop()
        waitFor("the recording to end") { !activity.trackRecorder.isTracking }
        assertNull(navigation.getBadge(R.id.navigation_home))
        // Puts a test WorkManager with a synchronous executor in place before the scheduler is
        // started.
        WorkManagerTestInitHelper.initializeTestWorkManager(app)
        activity.scheduledTrackRecorder.startScheduler()
        waitFor("the scheduled recording") { activity.scheduledTrackRecorder.isRunning }
        activity.onBackPressed()
        assertFalse(activity.isFinishing)
        assertEquals(app.getString(R.string.stop_scheduled_track_recording_before_exit), activity.message())

        activity.scheduledTrackRecorder.stopScheduler()
        activity.onBackPressed()
        // With both the recording and the schedule stopped, back finishes the activity.
        assertTrue(activity.isFinishing)
    }
}
