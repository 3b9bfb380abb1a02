package com.belridex.tracker.databinding

import android.app.Application
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.belridex.tracker.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.ParameterizedRobolectricTestRunner
import org.robolectric.ParameterizedRobolectricTestRunner.Parameters
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * Each layout inflates through DataBindingUtil (the app-level mapper, then the app's mapper) into
 * the binding class the app's mapper names for it, and binds with no view model set. Other areas
 * add their layouts to the list.
 */
@RunWith(ParameterizedRobolectricTestRunner::class)
@Config(application = Application::class)
class LayoutInflationTest(private val layout: Int, private val bindingClass: Class<*>) {

    companion object {
        @JvmStatic
        @Parameters(name = "{1}")
        fun layouts(): List<Array<Any>> = listOf(
            arrayOf(R.layout.activity_main, MainBindingImpl::class.java),
            arrayOf(R.layout.layout_dropdown_menu, AutocompleteFieldBindingImpl::class.java),
            arrayOf(R.layout.layout_spinner_livedata, TrackSettingsBinding::class.java),
            arrayOf(R.layout.layout_switch_livedata, ItemSwitchBinding::class.java),
            arrayOf(R.layout.layout_text_input, TextInputFieldBinding::class.java),
        )
    }

    @Test
    fun inflatesIntoItsBindingClass() {
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(context), layout, FrameLayout(context), false
        )
        assertEquals(bindingClass, binding.javaClass)
        binding.executePendingBindings()
        // The runtime finds the binding again from its root, by the root's layout tag.
        assertSame(binding, DataBindingUtil.getBinding<ViewDataBinding>(binding.root))
    }
}
