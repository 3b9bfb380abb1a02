package com.belridex.tracker.app.service

import android.location.Location

/**
 * Implementations share one location subscription among listeners; detachListener and
 * removeListener differ only in when that subscription is released.
 */
interface LocationTracker {

    /**
     * Check if tracker is active. Means if it ready to provide location updates to listeners
     *
     * @return `boolean`
     */
    val isActive: Boolean

    /**
     * Add listener to a set. Update tracker if necessary
     *
     * @param listener `LocationTrackerListener`
     */
    fun addListener(listener: LocationTrackerListener)


    /**
     * Remove listener from a set and stop location updates right away if no listeners are left
     *
     * @param listener `LocationTrackerListener`
     */
    fun detachListener(listener: LocationTrackerListener)

    /**
     * Remove listener from a set and update tracker after a short delay if required
     *
     * @param listener `LocationTrackerListener`
     */
    fun removeListener(listener: LocationTrackerListener)

    /**
     * Every registered listener gets each fix through onLocationChanged; a cached fix, if any,
     * reaches only the listener just added.
     */
    interface LocationTrackerListener {
        fun onLocationChanged(location: Location)

        /**
         * Called only when starting location listening if last location is returned from cache
         *
         * @param location `Location`
         */
        fun onLastLocation(location: Location)
    }
}
