/*
 * Launches the app through StartApp.launch with the launcher intent, then switches the bottom
 * navigation to waypoints, to tracks and back to home. After each switch the main looper is idled
 * before shownScreen looks for the single visible host fragment and its single visible child.
 * Going back to home must return the same HomeFragment instance, so switching tabs keeps each
 * tab's screen instead of building a new one.
 */
package com.belridex.tracker

import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.belridex.tracker.presentation.main.MainActivity
import com.belridex.tracker.presentation.main.hometab.start.HomeFragment
import com.belridex.tracker.presentation.main.trackstab.lists.TrackTabsFragment
import com.belridex.tracker.presentation.main.waypointstab.list.WaypointsListFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** J1: the launcher intent starts App and MainActivity; each of the three tabs shows its first screen. */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    @Test
    fun launcherIntentShowsThreeTabsEachWithItsFirstScreen() {
        val app = RuntimeEnvironment.getApplication()
        assertTrue(app is App)
        // getLaunchIntentForPackage resolves the manifest's launcher activity; the !! fails the
        // test if there is none.
        val activity = StartApp.launch(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        assertTrue(activity is MainActivity)
        val navigation = activity.findViewById<BottomNavigationView>(R.id.navigation)
        assertEquals(3, navigation.menu.size())

        // Home is the tab shown at start, before any item is selected.
        val home = shownScreen(activity as MainActivity) as HomeFragment
        // Screens get the application-wide singletons the activity got.
        assertSame(activity.appSettings, home.appSettings)

        navigation.selectedItemId = R.id.navigation_waypoints
        // Lets pending main-thread work, such as fragment transactions, run before the shown
        // screen is checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(shownScreen(activity) is WaypointsListFragment)

        navigation.selectedItemId = R.id.navigation_tracks
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(shownScreen(activity) is TrackTabsFragment)

        navigation.selectedItemId = R.id.navigation_home
        shadowOf(Looper.getMainLooper()).idle()
        // assertSame, not an is-check: the home screen must be the instance seen at start.
        assertSame(home, shownScreen(activity))
    }

    /** The screen in the shown tab's host: the resumed child of the one visible host fragment. */
    private fun shownScreen(activity: FragmentActivity): Fragment {
        // single throws on zero or several matches, so exactly one host may be visible at a time.
        val host = activity.supportFragmentManager.fragments.single { it.isVisible }
        val screen = host.childFragmentManager.fragments.single { it.isVisible }
        // Visible is not enough: the screen must also be resumed and its view attached to the
        // window.
        assertTrue(screen.isResumed && screen.view!!.isAttachedToWindow)
        return screen
    }
}
