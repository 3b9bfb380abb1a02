/*
 * Holds the two spinner models of the scheduling dialog, the location request interval and the
 * stop-after choice, and exposes them as the first and second spinner for the layout.
 */
package com.belridex.tracker.presentation.main.scheduler

import androidx.lifecycle.ViewModel
import com.belridex.tracker.ui.spinner.SpinnerViewModel

class ScheduleViewModel : ViewModel() {

    val requestInterval = SpinnerViewModel()

    val stopAfter = SpinnerViewModel()

    // Names the binding (SpinnerPairBinding) reads.
    fun getFirstSpinner(): SpinnerViewModel = requestInterval
    fun getSecondSpinner(): SpinnerViewModel = stopAfter

}
