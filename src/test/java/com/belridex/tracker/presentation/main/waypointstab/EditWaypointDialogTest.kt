/*
 * Drives the waypoint add and edit dialogs through the real activity under Robolectric, using the
 * WaypointsTab helpers to seed the database, feed a GPS fix and pump the main looper. Each test
 * finds the dialog fragment by its tag, types into its inputs and presses the positive button. It
 * then checks both the field error and what WaypointsTab.stored() reads back from the database
 * file. The shadowed Geocoder below supplies the address that the add dialog puts into the
 * description.
 */
package com.belridex.tracker.presentation.main.waypointstab

import android.location.Address
import android.location.Geocoder
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import com.belridex.tracker.R
import com.belridex.tracker.app.room.Waypoint
import com.belridex.tracker.databinding.WaypointsFragmentBinding
import com.belridex.tracker.presentation.main.waypointstab.WaypointsTab.idleUntil
import com.belridex.tracker.presentation.main.waypointstab.WaypointsTab.screen
import com.belridex.tracker.presentation.main.waypointstab.editwaypoint.EditWaypointDialogFragment
import com.google.android.material.textfield.TextInputLayout
import androidx.databinding.DataBindingUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import java.util.Locale

/**
 * J23: the list's add button opens the add dialog at the current fix; an empty title is refused,
 * a valid waypoint is saved, and the description is the fix's address from the Geocoder.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [EditWaypointDialogTest.OneAddressGeocoder::class])
class EditWaypointDialogTest {

    /** The framework's Geocoder with one known address (Robolectric's own answers none). */
    @Implements(Geocoder::class)
    class OneAddressGeocoder {
        /**
         * Replaces Geocoder.getFromLocation for every test in this class and ignores maxResults.
         * The second address line carries the latitude, so for the fix at 46.25 it reads
         * Springfield 46.25, which shows that the dialog geocoded the fix's own coordinates. The
         * assertions expect the two lines joined with a comma.
         */
        @Implementation
        protected fun getFromLocation(latitude: Double, longitude: Double, maxResults: Int): List<Address> =
            listOf(Address(Locale.US).apply { setAddressLine(0, "1 Main St"); setAddressLine(1, "Springfield $latitude") })
    }

    @Test
    fun addDialogRefusesAnEmptyTitleAndSavesAValidWaypointWithItsAddress() {
        // The waypoint_default_description preference is on, so the add dialog fills its
        // description from the address. No waypoints are seeded, so stored() starts empty.
        val activity = WaypointsTab.start(prefs = mapOf("waypoint_default_description" to true))
        val list = screen(activity)
        // The fix is simulated before the add button is pressed, so the dialog opens at 46.25,
        // 7.5. That latitude then appears both in the latitude input and, through the shadow, in
        // the address.
        WaypointsTab.fix(46.25, 7.5)
        DataBindingUtil.getBinding<WaypointsFragmentBinding>(list.requireView())!!.addButton.performClick()
        WaypointsTab.idle()
        val dialogFragment = list.childFragmentManager.findFragmentByTag("add_waypoint_dialog_fragment")
            as EditWaypointDialogFragment
        val dialog = dialogFragment.dialog as AlertDialog
        val title = dialog.findViewById<EditText>(R.id.waypointTitleInput)!!
        val description = dialog.findViewById<EditText>(R.id.waypointDescriptionInput)!!
        // The address arrives asynchronously, so the test waits for the description to fill
        // instead of reading it at once.
        idleUntil { description.text.isNotEmpty() }
        assertEquals("1 Main St, Springfield 46.25", description.text.toString())
        assertEquals("46.25", dialog.findViewById<EditText>(R.id.waypointLatitudeInput)!!.text.toString())

        // An empty title plus the positive button must keep the dialog open, set an error and
        // write nothing to the database.
        title.setText("")
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        WaypointsTab.idle()
        assertTrue(dialog.isShowing)
        // The EditText sits inside an inner container of the Material TextInputLayout, so two
        // parent steps reach the layout that holds the error.
        assertNotNull((title.parent.parent as TextInputLayout).error)
        assertTrue(WaypointsTab.stored().isEmpty())

        title.setText("Camp")
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // Saving is asynchronous, so the test waits for the dialog to close before it reads the
        // database.
        idleUntil { !dialog.isShowing }
        val saved = WaypointsTab.stored().single()
        assertEquals("Camp", saved.title)
        assertEquals(46.25, saved.getLatitude(), 1e-6)
        assertEquals("1 Main St, Springfield 46.25", saved.description)
        // A valid save also clears the error left by the refused attempt.
        assertNull((title.parent.parent as TextInputLayout).error)
    }

    @Test
    fun editDialogLoadsTheWaypointAndRefusesALatitudeThatIsNoNumber() {
        // accuracy and trackId are set on fields the edit dialog has no inputs for, so the last
        // assertion can check that an edit keeps them.
        val activity = WaypointsTab.start(Waypoint("Summit", 46.5, 7.25, 2950f, 1000L).apply { accuracy = 4f; trackId = 7L })
        // the action mode's edit item opens this dialog for the selected waypoint
        val list = screen(activity)
        val recycler = list.requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.waypointList)
        idleUntil { recycler.adapter!!.itemCount == 1 }
        WaypointsTab.titles(recycler)
        // The long press starts the list's action mode. The fragment keeps that mode in a private
        // actionMode field, which is read by reflection to trigger the edit item.
        recycler.getChildAt(0).performLongClick()
        (list.javaClass.getDeclaredField("actionMode").apply { isAccessible = true }.get(list)
            as androidx.appcompat.view.ActionMode).menu.performIdentifierAction(R.id.editWaypoint, 0)
        WaypointsTab.idle()
        val dialog = (list.childFragmentManager.findFragmentByTag("edit_waypoint_dialog_fragment")
            as EditWaypointDialogFragment).dialog as AlertDialog
        val title = dialog.findViewById<EditText>(R.id.waypointTitleInput)!!
        // The dialog fills its inputs from the stored waypoint asynchronously, so the test waits
        // for the stored title to appear.
        idleUntil { title.text.toString() == "Summit" }

        val latitude = dialog.findViewById<EditText>(R.id.waypointLatitudeInput)!!
        // A latitude that does not parse as a number must get the validator_number message on its
        // TextInputLayout.
        latitude.setText("north")
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        WaypointsTab.idle()
        assertEquals(activity.getString(R.string.validator_number), (latitude.parent.parent as TextInputLayout).error)

        latitude.setText("46.75")
        title.setText("Summit (north)")
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idleUntil { !dialog.isShowing }
        // single() also proves that the edit updated the existing row and did not insert a second
        // one.
        val saved = WaypointsTab.stored().single()
        assertEquals("Summit (north)", saved.title)
        assertEquals(46.75, saved.getLatitude(), 1e-6)
        // what the dialog doesn't show stays as it was stored
        assertEquals(4f to 7L, saved.accuracy to saved.trackId)
    }
}
