/*
 * Inflates the app's form-row layouts through DataBinding, sets a view model on each and checks
 * both directions. LiveData values reach the views after executePendingBindings, and edits made on
 * the views are written back into the LiveData. Every binding gets one lifecycle owner that is
 * held RESUMED, so the LiveData-backed expressions are observed. Each view model is filled in
 * before inflation and set once.
 */
package com.belridex.tracker.databinding

import android.app.Application
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import com.belridex.tracker.R
import com.belridex.tracker.injection.fields.switchmap.AutoCompleteViewModel
import com.belridex.tracker.injection.fields.switchmap.TextFieldState
import com.belridex.tracker.injection.fields.switchmap.TextFieldValidator
import com.belridex.tracker.injection.fields.switchmap.TextInputType
import com.belridex.tracker.ui.setting.validation.NotBlankRule
import com.belridex.tracker.ui.spinner.KeyValuePair
import com.belridex.tracker.ui.spinner.SpinnerViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Binding a view model puts its values into the views of the form rows, and edits flow back. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FormRowBindingTest {
    /**
     * The AppTheme wrapper lets the theme attributes used by the text input layouts resolve.
     */
    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)

    /**
     * The owner stays RESUMED for the whole test because LiveData delivers only to owners that are
     * at least STARTED.
     */
    private val owner = object : LifecycleOwner {
        val registry = LifecycleRegistry(this).apply { currentState = Lifecycle.State.RESUMED }
        override val lifecycle: Lifecycle get() = registry
    }

    /**
     * Inflates with no parent and sets the owner before any view model is bound, so later LiveData
     * changes are observed.
     */
    private fun <T : ViewDataBinding> inflate(layout: Int): T =
        DataBindingUtil.inflate<T>(LayoutInflater.from(context), layout, null, false)
            .also { it.lifecycleOwner = owner }

    @Test
    fun aValidationErrorReachesItsTextField() {
        val field = TextFieldValidator().apply {
            label.value = "Segment distance"
            hintText.value = "Split the track every so far"
            touched.value = true
            inputType.value = TextInputType.NUMBER_DECIMAL
            rulesEnabled.value = true
            text.value = "5"
            rules.add(NotBlankRule("Required"))
        }
        // In this layout, label feeds the hint, hintText the helper text and text the edit field;
        // "5" passes NotBlankRule, so no error is shown.
        val binding = inflate<TextInputBinding>(R.layout.layout_text_input)
        binding.setViewModel(field)
        binding.executePendingBindings()
        assertEquals("Segment distance", binding.inputLayout.hint)
        assertEquals("Split the track every so far", binding.inputLayout.helperText)
        assertEquals("5", binding.inputEdit.text.toString())
        assertNull(binding.inputLayout.error)

        // setText runs the two-way binding at once, so field.text already holds "" on the next
        // line.
        binding.inputEdit.setText("")           // typed by the user: back into the view model
        assertEquals("", field.text.value)
        // After reset and a binding pass, the empty text fails NotBlankRule, so isReady is false
        // and the rule's message becomes the error.
        field.reset()
        binding.executePendingBindings()
        assertFalse(field.isReady)
        assertEquals("Required", binding.inputLayout.error)

        field.required.value = false              // another segmenting mode: the field goes
        binding.executePendingBindings()
        assertEquals(View.GONE, binding.inputLayout.visibility)
    }

    @Test
    fun aSwitchRowShowsItsStateAndWritesTheToggleBack() {
        // In this row, hintText is the label, errorText is the value line and editable is the
        // switch state.
        val state = TextFieldState().apply {
            hintText.value = "Dark mode"
            errorText.value = "Use the dark theme"
            editable.value = false
        }
        val binding = inflate<SwitchRowBinding>(R.layout.layout_switch_livedata)
        binding.setVariable(com.belridex.tracker.BR.viewModel, state)
        binding.executePendingBindings()
        assertEquals("Dark mode", binding.labelView.text.toString())
        assertEquals("Use the dark theme", binding.valueView.text.toString())
        assertFalse(binding.toggleView.isChecked)

        // performClick toggles the switch, and the binding writes true back into editable.
        binding.toggleView.performClick()
        assertEquals(true, state.editable.value)

        // Setting visible to false hides the whole row, not just its children.
        state.visible.value = false
        binding.executePendingBindings()
        assertEquals(View.GONE, binding.root.visibility)
    }

    @Test
    fun aDropdownShowsTheSelectedChoiceAndTakesAPickedOne() {
        val units = AutoCompleteViewModel().apply {
            hint.value = "Distance unit"
            dataSourceLiveData.value = listOf(KeyValuePair("km", "Kilometres"), KeyValuePair("mi", "Miles"))
            selectedKey.value = "km"
        }
        val binding = inflate<AutocompleteFieldBinding>(R.layout.layout_dropdown_menu)
        binding.setViewModel(units)
        binding.executePendingBindings()       // installs the choices and selects the key's text,
        binding.executePendingBindings()       // which the next pass puts into the field
        assertEquals("Distance unit", binding.inputLayout.hint)
        assertEquals("Kilometres", binding.dropdownField.text.toString())
        assertEquals(2, binding.dropdownField.adapter.count)

        // Typing a choice's text maps it back to its key, so "Miles" sets selectedKey to mi and
        // selectedText to Miles.
        binding.dropdownField.setText("Miles")
        assertEquals("mi", units.selectedKey.value)
        assertEquals("Miles", units.selectedText.value)
    }

    @Test
    fun aSpinnerRowShowsItsTitleAndOptions() {
        // Key 300 is the second entry put into options, which gives selected position 1; with no
        // summary line set, the label view is hidden.
        val interval = SpinnerViewModel().apply {
            header.value = "Request a position every"
            options["60"] = "1 minute"
            options["300"] = "5 minutes"
            selectedKey.value = "300"
        }
        val binding = inflate<SpinnerFieldBinding>(R.layout.layout_spinner_livedata)
        binding.setViewModel(interval)
        binding.executePendingBindings()
        assertEquals("Request a position every", binding.valueText.text.toString())
        assertEquals(View.VISIBLE, binding.root.visibility)
        assertEquals(View.GONE, binding.labelText.visibility)   // no summary line set
        assertEquals(2, binding.spinner.adapter.count)
        assertEquals(1, binding.spinner.selectedItemPosition)
        assertTrue(binding.spinner.isEnabled)
    }
}
