/*
 * Abstraction for running a Runnable on some thread chosen by the implementation.
 */
package com.belridex.tracker.ui.threading

interface ThreadRunner {
    fun execute(runnable: Runnable)
}
