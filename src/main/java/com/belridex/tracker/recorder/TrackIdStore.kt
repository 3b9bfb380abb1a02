/*
 * Persists the recording track id under one SharedPreferences key, with 0 meaning none, so
 * restoreRecording can find it later.
 */
package com.belridex.tracker.recorder

import android.content.SharedPreferences

class TrackIdStore(private val preferences: SharedPreferences) {

    var trackId: Long
        get() = preferences.getLong("track_id", 0)
        set(id) = preferences.edit().putLong("track_id", id).apply()

    fun hasTrack(): Boolean {
        return trackId != 0L
    }

    fun clear() {
        preferences.edit().putLong("track_id", 0L).apply()
    }
}
