package com.belridex.tracker.injection.views

import android.content.Context
import com.belridex.tracker.R

/**
 * Reads the tip array from resources on every call.
 */
class QuickHelpRepository(private val context: Context) {

    fun pickRandomTip(): String {
        val tips = context.resources.getStringArray(R.array.quick_help)
        val randInt = kotlin.v.a.b(kotlin.w.c.b_4.b() * (tips.size - 1))
        return tips[randInt]
    }
}
