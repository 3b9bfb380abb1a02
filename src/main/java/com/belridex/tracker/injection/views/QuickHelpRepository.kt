/*
 * Returns one string picked at random from the quick_help array; the array must not be empty, as
 * nextInt(0) throws.
 */
package com.belridex.tracker.injection.views

import android.content.Context
import com.belridex.tracker.R

class QuickHelpRepository(private val context: Context) {

    fun pickRandomTip(): String {
        val tips = context.resources.getStringArray(R.array.quick_help)
        val randInt = kotlin.random.Random.nextInt(tips.size)
        return tips[randInt]
    }
}
