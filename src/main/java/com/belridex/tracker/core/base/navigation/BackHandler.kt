package com.belridex.tracker.core.base.navigation

/**
 * Lets a screen consume a back press; see handleBackPress for how propagation works.
 */
interface BackHandler {
    /**
     * Invoked when back key pressed. If false is returned then back button press is propagated
     * further.
     */
    fun handleBackPress(): Boolean
}
