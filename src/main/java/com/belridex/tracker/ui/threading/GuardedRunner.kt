/*
 * Passes runnables on to the wrapped ThreadRunner only while isEnabled is true; the flag can only
 * be changed from inside this class.
 */
package com.belridex.tracker.ui.threading

open class GuardedRunner(private val threadRunner: ThreadRunner) {

    var isEnabled = true
        private set

    fun runIfEnabled(runnable: Runnable) {
        if (isEnabled) {
            threadRunner.execute(runnable)
        }
    }
}
