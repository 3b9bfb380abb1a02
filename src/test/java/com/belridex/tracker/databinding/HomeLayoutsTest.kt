package com.belridex.tracker.databinding

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.belridex.tracker.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The Home tab's layouts inflate through DataBindingUtil into the binding classes the mapper names. */
@RunWith(RobolectricTestRunner::class)
class HomeLayoutsTest {

    @Test
    fun eachLayoutInflatesIntoItsBindingClass() {
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
        mapOf(
            R.layout.dialog_launch_scheduler to SpinnerPairBinding::class.java,
            R.layout.fragment_compass to CompassBinding::class.java,
            R.layout.fragment_home to HomeBindingImpl::class.java,
            R.layout.fragment_settings to SettingsFragmentBinding::class.java,
            R.layout.layout_label_value to TitledItemBindingImpl::class.java,
            R.layout.layout_label_value_small to BorderedTitleBinding::class.java,
            R.layout.layout_label_value_unit to BorderedSummaryBinding::class.java,
            R.layout.layout_label_value_unit_small to BorderInfoBindingImpl::class.java,
            R.layout.layout_main_idle to HomeStartBinding::class.java,
            R.layout.layout_main_recording to HomeStartBindingImpl::class.java,
            R.layout.layout_main_recording2 to MainRecordingBindingImpl::class.java,
            R.layout.layout_main_recording_distance to DistanceBinding::class.java,
            R.layout.layout_main_recording_pace to PaceBinding::class.java,
            R.layout.layout_main_recording_speed to HomeStartBinding3::class.java,
            R.layout.layout_main_recording_time to StartStatsBindingImpl::class.java,
        ).forEach { (layout, type) ->
            val binding = DataBindingUtil.inflate<ViewDataBinding>(
                LayoutInflater.from(context), layout, FrameLayout(context), false
            )
            assertEquals(type, binding.javaClass)
            binding.executePendingBindings()
        }
    }

    /** The label rows of the position panel take label, value and unit under the names it uses. */
    @Test
    fun labelRowsShowLabelValueAndUnit() {
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
        val row = DataBindingUtil.inflate<SummaryTextBinding>(
            LayoutInflater.from(context), R.layout.layout_label_value_unit, FrameLayout(context), false
        )
        row.setLabel("Speed")
        row.setValue("12")
        row.setUnit("km/h")
        row.executePendingBindings()
        assertEquals(listOf("Speed", "12", "km/h"),
            listOf(row.titleView, row.valueView, row.subtitleView).map { it.text.toString() })
    }
}
