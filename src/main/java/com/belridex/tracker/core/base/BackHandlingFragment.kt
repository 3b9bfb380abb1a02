package com.belridex.tracker.core.base

import com.belridex.tracker.core.base.navigation.BackHandler

/**
 * A [BaseFragment] that handles back press events.
 *
 * This class extends [BaseFragment] and implements the [BackHandler] interface to handle back press events.
 * The back press event is delegated to the child fragments that implement [BackHandler].
 * If none of the child fragments handles the event, `false` is returned.
 *
 */

abstract class BackHandlingFragment : BaseFragment(), BackHandler {
    override fun handleBackPress(): Boolean {
        val fragmentList = childFragmentManager.fragments

        if (fragmentList.isNotEmpty()) {
            // Children are asked in fragment manager order, and the first that returns true ends
            // the loop, so later children never see the press.
            for (fragment in fragmentList) {
                if (fragment is BackHandler) {
                    if (fragment.handleBackPress())
                        return true
                }
            }
        }
        return false
    }
}
