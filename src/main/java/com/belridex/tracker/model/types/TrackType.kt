/*
 * Track kinds, decoded from integer codes 0 to 2. fromCode maps any other code, such as 7, to
 * TRACK.
 */
package com.belridex.tracker.model.types

enum class TrackType {
    TRACK,
    SCHEDULED_TRACK,
    IMPORTED_TRACK;

    companion object {
        fun fromCode(code: Int): TrackType {
            return when (code) {
                0 -> TRACK
                1 -> SCHEDULED_TRACK
                2 -> IMPORTED_TRACK
                else -> TRACK
            }
        }
    }
}
