/*
 * Declares the three navigation targets for a track, each addressed by its id.
 */
package com.belridex.tracker.presentation.main.tracksHost

import com.belridex.tracker.model.types.TrackType

interface TracksNavigator {
    fun openTrackDetails(id: Long)
    fun openTrackPoints(id: Long)
    fun openTrackMap(id: Long, trackType: TrackType)
}
