package com.belridex.tracker.data.format

import android.location.Location
import com.belridex.tracker.data.ui.getDeclination

/**
 * Provides a calculation for a [Location] at a given time.
 */
class LocationMetrics {

    /**
     * Delegates to getMagneticDeclination on the location at the given time; this class keeps no
     * state.
     */
    fun calculateLocationMetric(location: Location, elapsedTimeMillis: Long): Float {
        return location.getDeclination(elapsedTimeMillis)
    }

}
