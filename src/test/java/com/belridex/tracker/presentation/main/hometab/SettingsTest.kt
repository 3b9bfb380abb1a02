/*
 * Drives the Home tab's settings screen: openSettings starts the app and picks the settings menu
 * item, the tests fill dropdowns and segment fields found by their position in the view tree, and
 * back() presses back to have the form checked. A valid form returns to the Home screen and its
 * values land in the recorder's preferences. An invalid one keeps the settings screen up, puts the
 * error on the field's TextInputLayout and writes nothing.
 */
package com.belridex.tracker.presentation.main.hometab

import android.widget.AutoCompleteTextView
import com.belridex.tracker.R
import com.belridex.tracker.databinding.HomeFragmentBinding
import com.belridex.tracker.presentation.main.hometab.settings.SettingsFragment
import com.belridex.tracker.presentation.main.hometab.start.HomeFragment
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** J10: Home menu → settings; values are validated on back, saved, and used. */
@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    /**
     * JUnit makes a new instance for each test, so each test gets its own HomeApp with quick help
     * off.
     */
    private val h = HomeApp()

    private fun openSettings(): SettingsFragment {
        h.start()
        h.menu(R.id.settingsMenuItem)
        return h.screen() as SettingsFragment
    }

    /** Dropdowns in screen order: distance, speed, elevation, coordinates, … segmenting mode last. */
    private fun dropdown(settings: SettingsFragment, index: Int) =
        views(settings.requireView(), AutoCompleteTextView::class.java)[index]

    /** Segment fields in screen order: custom 1, distance, time, custom 2. */
    private fun segmentField(settings: SettingsFragment, index: Int) =
        views(settings.requireView(), TextInputEditText::class.java)[index]

    /**
     * Back is where the form is checked; idle lets the resulting navigation or error show before
     * the asserts run.
     */
    private fun back() {
        h.activity.onBackPressed()
        h.idle()
    }

    @Test
    fun savedSettingsAreUsedByTheFormatterAndStoredForTheRecorder() {
        val settings = openSettings()
        // picks made before a unit switch are kept through it
        dropdown(settings, 4).setText("50 m")
        dropdown(settings, 10).setText("5 m")
        dropdown(settings, 0).setText("Miles")
        // Idle lets the unit switch reload the dropdown lists in feet before index 5 is set to one
        // of their labels.
        h.idle()
        // a label of the list the unit switch loaded
        dropdown(settings, 5).setText("33 ft")
        dropdown(settings, 12).setText("Custom distances 1")
        segmentField(settings, 0).setText("1,2,5")
        h.idle()
        back()

        assertTrue(h.screen() is HomeFragment)
        assertEquals("mi", h.rec.prefs.getString("distance_units", null))
        assertEquals("4", h.rec.prefs.getString("segmenting_mode", null))
        // The "33 ft" label is stored as the metric value 10, and the 50 m and 5 m picks made
        // before the switch stay 50 and 5.
        assertEquals("10", h.rec.prefs.getString("min_accuracy", null))
        assertEquals("50", h.rec.prefs.getString("min_distance", null))
        assertEquals("5", h.rec.prefs.getString("wpt_min_distance", null))
        assertEquals("1,2,5", h.rec.prefs.getString("segment_custom_1", null))
        // the Home screen formats with the new unit: a 5 m accuracy in feet
        h.rec.feed(h.fix(accuracy = 5f), 1)
        val accuracy = h.binding<HomeFragmentBinding>().statusInclude.accuracy
        // A 5 m accuracy is about 16.4 ft, shown as 16, with value and subtitle joined by a space.
        assertEquals("±16 ft", "${accuracy.valueView.text} ${accuracy.subtitleView.text}")
    }

    @Test
    fun descendingCustomListIsRefused() {
        val settings = openSettings()
        dropdown(settings, 12).setText("Custom distances 1")
        val field = segmentField(settings, 0)
        field.setText("5,2,1")
        h.idle()
        back()

        assertTrue(h.screen() is SettingsFragment)
        // The error sits on the TextInputLayout two parents above the edit text, and the refused
        // list is not saved, so the key stays unset.
        assertEquals(h.app.getString(R.string.validator_custom_intervals),
            (field.parent.parent as TextInputLayout).error.toString())
        assertEquals(null, h.rec.prefs.getString("segment_custom_1", null))
    }

    @Test
    fun emptySegmentDistanceIsRefused() {
        val settings = openSettings()   // segmenting by distance is the default
        val field = segmentField(settings, 1)
        field.setText("")
        h.idle()
        back()

        assertTrue(h.screen() is SettingsFragment)
        assertEquals(h.app.getString(R.string.validator_required_field),
            (field.parent.parent as TextInputLayout).error.toString())
        // Corrected on the same screen, the field passes the second back.
        field.setText("0.5")
        h.idle()
        back()
        assertTrue(h.screen() is HomeFragment)
        assertEquals("0.5", h.rec.prefs.getString("segment_distance", null))
    }
}
