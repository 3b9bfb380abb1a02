/*
 * Stop modes, each with an integer code that getCode returns as a decimal string, e.g. DISTANCE
 * gives "2".
 */
package com.belridex.tracker.model.types

/**
 * Track stop modes
 */
enum class StopMode(private val code: Int) {
    NONE(0),
    PAUSE_RESUME(1),
    DISTANCE(2),
    TIME(3),
    CUSTOM1(4),
    CUSTOM2(5);

    fun getCode(): String {
        return code.toString()
    }
}
