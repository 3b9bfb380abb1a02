/*
 * Robolectric tests that start the main activity from its launcher intent and drive the
 * quick-help, about and feedback dialogs by clicking their views. Each test finds its dialog
 * through the dialog extension, which searches the whole fragment tree by tag, and runs the main
 * looper after each click so that posted work and fragment changes settle before the next
 * assertion. The quick-help test depends on the preference written when the box is unchecked being
 * read again on the second launch, which then opens no dialog by itself. The other tests switch
 * quick help off first so it does not cover the menu.
 */
package com.belridex.tracker.injection.views

import android.content.DialogInterface
import android.os.Looper
import android.preference.PreferenceManager
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.belridex.tracker.AppPreferences
import com.belridex.tracker.R
import com.belridex.tracker.StartApp
import com.belridex.tracker.injection.fragments.AboutDialogFragment
import com.belridex.tracker.presentation.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** J12: quick help can be switched off and stays off; the about and feedback dialogs. */
@RunWith(RobolectricTestRunner::class)
class HelpAboutFeedbackTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Wraps the same default shared preferences the app reads, so values set here are seen at
     * start and values the app stores can be asserted.
     */
    private val prefs = AppPreferences(PreferenceManager.getDefaultSharedPreferences(app))

    /**
     * Launches with the launcher intent of the app's own package; the `!!` throws if the package
     * declares no launcher activity.
     */
    private fun start() =
        StartApp.launch(app.packageManager.getLaunchIntentForPackage(app.packageName)!!) as MainActivity

    /**
     * Runs every task queued on the main looper, so clicks that post work or commit fragments take
     * effect before the next check.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** The dialog of the fragment shown under [tag], in the activity or any fragment below it. */
    private fun MainActivity.dialog(tag: String): AlertDialog {
        // Checks the given manager by tag first, then recurses depth-first into each fragment's
        // child manager and returns the first match, so a dialog shown by a nested fragment is
        // found too.
        fun find(fm: FragmentManager): Fragment? =
            fm.findFragmentByTag(tag) ?: fm.fragments.firstNotNullOfOrNull { find(it.childFragmentManager) }
        // The casts throw when no fragment has the tag or its dialog is not an AlertDialog, so a
        // missing dialog fails the test here.
        return (find(supportFragmentManager) as DialogFragment).dialog as AlertDialog
    }

    @Test
    fun quickHelpSwitchedOffStaysOff() {
        val first = start()
        val help = first.dialog("QuickHelp")
        // Which tip is shown is not pinned, so the text is only checked to be one of the
        // quick_help array entries.
        val tips = app.resources.getStringArray(R.array.quick_help).toList()
        assertTrue(help.findViewById<TextView>(R.id.helpText)!!.text.toString() in tips)
        val showNextTime = help.findViewById<CheckBox>(R.id.showNextTime)!!
        assertTrue(showNextTime.isChecked)

        // The next tip is again only checked for membership, not compared with the first one.
        help.findViewById<Button>(R.id.nextButton)!!.performClick()
        idle()
        assertTrue(help.findViewById<TextView>(R.id.helpText)!!.text.toString() in tips)
        // The click clears the box asserted checked above; closing then stores isQuickHelp as
        // false.
        showNextTime.performClick()
        help.findViewById<Button>(R.id.closeButton)!!.performClick()
        idle()
        assertFalse(help.isShowing)
        assertFalse(prefs.isQuickHelp)

        // The second start reads the stored false and so must not add the QuickHelp fragment.
        first.finish()
        val second = start()
        assertNull(second.supportFragmentManager.findFragmentByTag("QuickHelp"))
        // Still there from the Home menu, with the box left unchecked.
        shadowOf(second).clickMenuItem(R.id.quickHelpMenuItem)
        idle()
        val again = second.dialog(QuickHelpDialogFragment.getTagName())
        assertFalse(again.findViewById<CheckBox>(R.id.showNextTime)!!.isChecked)
    }

    @Test
    fun aboutShowsTheVersion() {
        // Switched off so that no quick-help dialog opens over the menu on start.
        prefs.isQuickHelp = false
        val activity = start()
        shadowOf(activity).clickMenuItem(R.id.aboutMenuItem)
        idle()
        val about = activity.dialog(AboutDialogFragment.getTag())
        // Name and version are split by a newline, with a non-breaking space between the word and
        // the number.
        assertEquals("Belridex Tracker\nVersion\u00a00.1", about.findViewById<TextView>(R.id.version)!!.text.toString())
        about.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        assertFalse(about.isShowing)
    }

    @Test
    fun feedbackNeedsTextThenThanks() {
        prefs.isQuickHelp = false
        val activity = start()
        // The Home menu hides this item (HomeFragment.onPrepareOptionsMenu); its handler still opens it.
        shadowOf(activity).clickMenuItem(R.id.feedbackMenuItem)
        idle()
        val feedback = activity.dialog("Feedback")
        val text = feedback.findViewById<EditText>(R.id.feedback)!!
        // With the field empty the dialog must stay open and put the required-field error on the
        // text box, as the next two asserts require.
        feedback.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        assertTrue(feedback.isShowing)
        assertEquals(app.getString(R.string.validator_required_field), text.error)

        text.setText("Works well")
        feedback.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        assertFalse(feedback.isShowing)
        // The thanks goes to the activity's message bar, not to another dialog.
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.messageLayout).visibility)
        assertEquals(app.getString(R.string.feedback_thank_you),
            activity.findViewById<TextView>(R.id.messageText).text.toString())
    }
}
