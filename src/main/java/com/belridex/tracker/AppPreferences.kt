/*
 * Wraps a SharedPreferences instance with typed properties for the tracker's settings: each getter
 * reads a fixed key with a default, and each setter writes through one of the private put helpers.
 * Most numeric settings are stored and returned as raw strings; only segmentDistanceValue,
 * segmentTimeMillis and getSegmentIntervals parse them. The unit getters turn stored labels into
 * enums with fromLabel. Writes are applied asynchronously unless setDistanceUnits is called with
 * commit set to true.
 */
package com.belridex.tracker

import android.content.SharedPreferences
import com.belridex.tracker.data.format.UnitFormatter
import com.belridex.tracker.model.units.AltitudeUnit
import com.belridex.tracker.model.units.DistanceUnit
import com.belridex.tracker.model.units.SpeedUnit

class AppPreferences(private val sharedPreferences: SharedPreferences) {

    /**
     * Each helper opens its own editor for a single key and applies it, so writes are queued in
     * the background and not grouped with other edits.
     */
    private fun putBoolean(key: String, value: Boolean) =
        sharedPreferences.edit().putBoolean(key, value).apply()

    private fun putInt(key: String, value: Int) = sharedPreferences.edit().putInt(key, value).apply()

    private fun putLong(key: String, value: Long) =
        sharedPreferences.edit().putLong(key, value).apply()

    /**
     * commit writes to disk synchronously and its Boolean result is ignored here, while apply
     * returns at once. Only setDistanceUnits exposes the commit choice.
     */
    private fun putString(key: String, value: String, commit: Boolean = false) {
        val editor = sharedPreferences.edit().putString(key, value)
        if (commit) {
            editor.commit()
        } else {
            editor.apply()
        }
    }

    var isCompassVibration: Boolean
        get() = sharedPreferences.getBoolean("compass_vibration", true)
        set(value) = putBoolean("compass_vibration", value)

    var isDarkMode: Boolean
        get() = sharedPreferences.getBoolean("dark_mode", false)
        set(value) = putBoolean("dark_mode", value)

    /**
     * The flag is stored as an Int, not a Boolean. An absent key reads as 0, so this returns true
     * only after markFamousWaypointsShown has stored 1.
     */
    fun isFamousWaypoints(): Boolean = sharedPreferences.getInt("famous_waypoints", 0) == 1

    fun markFamousWaypointsShown() = putInt("famous_waypoints", 1)

    var isNewSegmentVibration: Boolean
        get() = sharedPreferences.getBoolean("new_segment_vibration", false)
        set(value) = putBoolean("new_segment_vibration", value)

    var isQuickHelp: Boolean
        get() = sharedPreferences.getBoolean("quick_help", true)
        set(value) = putBoolean("quick_help", value)

    var isShowMagnetic: Boolean
        get() = sharedPreferences.getBoolean("show_magnetic", true)
        set(value) = putBoolean("show_magnetic", value)

    var isTrueNorth: Boolean
        get() = sharedPreferences.getBoolean("true_north", true)
        set(value) = putBoolean("true_north", value)

    var isWakeLock: Boolean
        get() = sharedPreferences.getBoolean("wake_lock", false)
        set(value) = putBoolean("wake_lock", value)

    var isWaypointDefaultDescription: Boolean
        get() = sharedPreferences.getBoolean("waypoint_default_description", false)
        set(value) = putBoolean("waypoint_default_description", value)

    var isCompassBubbleLevel: Boolean
        get() = sharedPreferences.getBoolean("compass_bubble_level", true)
        set(value) = putBoolean("compass_bubble_level", value)

    /* Units */

    val distanceUnit: DistanceUnit
        get() = DistanceUnit.fromLabel(getDistanceUnits())

    /**
     * The elvis fallback covers a null return from getString, so callers always get a non-null
     * label, with the KM label as the default.
     */
    fun getDistanceUnits(): String =
        sharedPreferences.getString("distance_units", DistanceUnit.KM.label) ?: DistanceUnit.KM.label

    fun setDistanceUnits(value: String, commit: Boolean) =
        putString("distance_units", value, commit)

    val elevationUnit: AltitudeUnit
        get() = AltitudeUnit.fromLabel(getElevationUnits())

    fun getElevationUnits(): String =
        sharedPreferences.getString("elevation_units", AltitudeUnit.M.label) ?: AltitudeUnit.M.label

    /**
     * The raw string is parsed with fromLabel, and the parsed unit's label is stored. This matches
     * the label used as the default in getElevationUnits.
     */
    fun setElevationUnits(unitStr: String) =
        putString("elevation_units", AltitudeUnit.fromLabel(unitStr).label)

    val speedUnit: SpeedUnit
        get() = SpeedUnit.fromLabel(getSpeedUnits())

    fun getSpeedUnits(): String =
        sharedPreferences.getString("speed_units", SpeedUnit.KPH.label) ?: SpeedUnit.KPH.label

    fun setSpeedUnits(value: String) = putString("speed_units", value)

    /**
     * Read-only property with a raw string code defaulting to "0"; it is written only through
     * setCoordUnits.
     */
    val coordUnits: String
        get() = sharedPreferences.getString("coord_units", "0") ?: "0"

    fun setCoordUnits(value: String) = putString("coord_units", value)

    var loggingLevel: String
        get() = sharedPreferences.getString("logging_level", "0") ?: "0"
        set(value) = putString("logging_level", value)

    /**
     * Accuracy, distance and interval settings are returned unparsed, so each caller must convert
     * the string and handle text that is not a number.
     */
    var minAccuracy: String
        get() = sharedPreferences.getString("min_accuracy", "30") ?: "30"
        set(value) = putString("min_accuracy", value)

    var minDistance: String
        get() = sharedPreferences.getString("min_distance", "20") ?: "20"
        set(value) = putString("min_distance", value)

    var wptGpsFixWaitTime: String
        get() = sharedPreferences.getString("wpt_gps_fix_wait_time", "2") ?: "2"
        set(value) = putString("wpt_gps_fix_wait_time", value)

    var wptMinAccuracy: String
        get() = sharedPreferences.getString("wpt_min_accuracy", "30") ?: "30"
        set(value) = putString("wpt_min_accuracy", value)

    var wptMinDistance: String
        get() = sharedPreferences.getString("wpt_min_distance", "20") ?: "20"
        set(value) = putString("wpt_min_distance", value)

    var wptRequestInterval: String
        get() = sharedPreferences.getString("wpt_request_interval", "10") ?: "10"
        set(value) = putString("wpt_request_interval", value)

    var wptStopRecordingAfter: String
        get() = sharedPreferences.getString("wpt_stop_recording_after", "1") ?: "1"
        set(value) = putString("wpt_stop_recording_after", value)

    /**
     * 0L is returned when nothing is scheduled yet, so callers cannot tell an unset value from a
     * stored zero.
     */
    var scheduledRecordingStartTime: Long
        get() = sharedPreferences.getLong("scheduled_recording_start_time", 0L)
        set(value) =
        putLong("scheduled_recording_start_time", value)

    var scheduledRecordingTrackId: Long
        get() = sharedPreferences.getLong("scheduled_recording_track_id", 0L)
        set(value) =
        putLong("scheduled_recording_track_id", value)

    /**
     * Builds an array of segment boundaries in meters from a comma-separated list stored under the
     * given key, reading each value in the current distanceUnit.
     */
    fun getSegmentIntervals(segmentIntervalsKey: String, formatter: UnitFormatter): FloatArray {
        val intervals = arrayListOf<Float>()
        val intervalsStr = sharedPreferences.getString(segmentIntervalsKey, "") ?: ""
        // Each entry must parse as a float. A missing or empty key still splits into one empty
        // entry, and toFloat throws NumberFormatException on it.
        for (intervalStr in intervalsStr.split(",")) {
            val meters =
                formatter.toKilometers(intervalStr.toFloat(), distanceUnit) * 1000
            intervals.add(meters)
        }
        return intervals.toFloatArray()
    }

    var segmentDistance: String
        get() = sharedPreferences.getString("segment_distance", "1") ?: "1"
        set(value) = putString("segment_distance", value)

    /**
     * Reads the same key as segmentDistance but parses it, falling back to 1F when the stored text
     * is not a number.
     */
    val segmentDistanceValue: Float
        get() {
        val segmentDistanceStr = sharedPreferences.getString("segment_distance", "1") ?: "1"
        return try {
            segmentDistanceStr.toFloat()
        } catch (e: NumberFormatException) {
            1F
        }
    }

    var segmentTime: String
        get() = sharedPreferences.getString("segment_time", "10") ?: "10"
        set(value) = putString("segment_time", value)

    val segmentTimeMillis: Long
        get() {
        val segmentTimeStr = sharedPreferences.getString("segment_time", "10") ?: "10"
        return try {
            // The stored value is in minutes; the default "10" becomes 10 * 60 * 1000 = 600000 ms,
            // which is the same as the fallback below.
            segmentTimeStr.toLong() * 60 * 1000
        } catch (e: NumberFormatException) {
            10 * 60 * 1000L
        }
    }

    var segmentingMode: String
        get() = sharedPreferences.getString("segmenting_mode", "2") ?: "2"
        set(value) = putString("segmenting_mode", value)

    /**
     * Kept in the comma-separated form that getSegmentIntervals splits and parses, so every entry
     * must be numeric.
     */
    var segmentCustom1: String
        get() = sharedPreferences.getString("segment_custom_1", "1,2,3,4,5") ?: "1,2,3,4,5"
        set(value) = putString("segment_custom_1", value)

    var segmentCustom2: String
        get() = sharedPreferences.getString("segment_custom_2", "2,4,8,10,12") ?: "2,4,8,10,12"
        set(value) = putString("segment_custom_2", value)
}
