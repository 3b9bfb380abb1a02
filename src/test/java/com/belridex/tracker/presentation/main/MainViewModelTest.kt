/*
 * Unit tests of MainViewModel built directly from AppPreferences and a fresh SavedStateHandle,
 * with no activity. Message timing is driven by moving the main looper's clock with pass, so the
 * hide delays run on the main looper and a newer message restarts the timer. The bar test watches
 * navVisible, which combines the keyboard state with the bottomNavVisible request.
 */
package com.belridex.tracker.presentation.main

import android.os.Looper
import android.preference.PreferenceManager
import androidx.lifecycle.Observer
import androidx.lifecycle.SavedStateHandle
import com.belridex.tracker.AppPreferences
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The shared main-screen state: timed messages and when the bottom bar shows. */
@RunWith(RobolectricTestRunner::class)
class MainViewModelTest {
    private val prefs = AppPreferences(PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()))
    private val state = SavedStateHandle()
    /**
     * Dark mode is stored before the model is built, so its initial darkMode value is read from
     * the preferences.
     */
    private val model = MainViewModel(prefs.apply { isDarkMode = true }, state)

    /**
     * Moves Robolectric's main-looper clock forward by millis and runs the tasks that become due.
     */
    private fun pass(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    @Test
    fun aMessageHidesAfterItsTimeAndANewerOneGetsItsWholeTime() {
        assertEquals(true, model.darkMode.value)
        model.showMessage("first", 1000)
        pass(800)
        // Shown at 800 ms, so it hides at 1800 ms; at 1600 ms it is still visible though the first
        // one's 1000 ms ran out, and at 1900 ms it is gone.
        model.showMessage("second", 1000)
        pass(800)
        assertEquals(true, model.messageVisible.value)
        assertEquals("second", model.message.value)
        pass(300)
        assertEquals(false, model.messageVisible.value)

        // Uses the default duration; cancelMessage hides it at once and nothing shows it again 2 s
        // later.
        model.showMessage("third")
        model.cancelMessage()
        assertEquals(false, model.messageVisible.value)
        pass(2000)
        assertEquals(false, model.messageVisible.value)
    }

    @Test
    fun theBarShowsWhenRequestedAndTheKeyboardIsDown() {
        val seen = mutableListOf<Boolean?>()
        model.navVisible.observeForever(Observer { seen.add(it) })
        assertEquals(false, model.navVisible.value)  // keyboard state not known yet
        model.keyboardVisible.value = false
        assertEquals(true, model.navVisible.value)
        model.keyboardVisible.value = true      // keyboard up
        assertEquals(false, model.navVisible.value)
        model.keyboardVisible.value = false
        model.bottomNavVisible.value = false   // a screen (settings, compass) hides it
        assertEquals(false, model.navVisible.value)
        // The bar request is kept in the SavedStateHandle under this key so it can be restored
        // with the state.
        assertEquals(false, state.get<Boolean>("bottom_navigation_visible_state"))
        model.bottomNavVisible.value = true
        // One entry per change: false at start, true when the keyboard is down, false when up,
        // true down again, false when the bar is hidden, true when shown.
        assertEquals(listOf<Boolean?>(false, true, false, true, false, true), seen)
    }
}
