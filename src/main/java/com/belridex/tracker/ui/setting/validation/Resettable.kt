package com.belridex.tracker.ui.setting.validation

/**
 * Implemented by holders of live data that can be cleared and report readiness.
 */
interface Resettable {
    /**
     * Reset all live data to a neutral state.
     */
    fun reset()

    /**
     * Indicate that all working live data objects have been set to true.
     */
    val isReady: Boolean
}
