/*
 * Inflates the label-value-unit row through DataBinding with the app theme and checks that the
 * label, value and unit variables land in the title, value and subtitle views in that order.
 */
package com.belridex.tracker.databinding

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import com.belridex.tracker.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class HomeLayoutsTest {

    /** The label rows of the position panel take label, value and unit under the names it uses. */
    @Test
    fun labelRowsShowLabelValueAndUnit() {
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
        // The FrameLayout parent with attachToRoot false supplies layout params without adding the
        // row to it.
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
