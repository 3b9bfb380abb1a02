package com.belridex.tracker

import android.content.SharedPreferences
import com.belridex.tracker.data.format.UnitFormatter
import com.belridex.tracker.model.units.AltitudeUnit
import com.belridex.tracker.model.units.DistUnit
import com.belridex.tracker.model.units.SpeedUnit

/**
 * Wraps SharedPreferences. Every getter falls back to a default when the key is absent. Most
 * numeric settings are stored as strings and parsed by callers.
 */
class AppPreferences(private val sharedPreferences: SharedPreferences) {

    private fun putBoolean(key: String, value: Boolean) =
        sharedPreferences.edit().putBoolean(key, value).apply()

    private fun putInt(key: String, value: Int) = sharedPreferences.edit().putInt(key, value).apply()

    private fun putLong(key: String, value: Long) =
        sharedPreferences.edit().putLong(key, value).apply()

    /**
     * commit writes synchronously before returning. apply queues the write to disk and returns at
     * once. Pass commit when the value must be saved before the next step runs.
     */
    private fun putString(key: String, value: String, commit: Boolean = false) {
        val editor = sharedPreferences.edit().putString(key, value)
        if (commit) {
            editor.commit()
        } else {
            editor.apply()
        }
    }

    fun isCompassVibration(): Boolean = sharedPreferences.getBoolean("compass_vibration", true)

    fun setIsCompassVibration(value: Boolean) = putBoolean("compass_vibration", value)

    fun isDarkMode(): Boolean = sharedPreferences.getBoolean("dark_mode", false)

    fun setIsDarkMode(value: Boolean) = putBoolean("dark_mode", value)

    /**
     * This is stored as an int. Only 1 counts as shown, so an absent key (read as 0) means not
     * shown yet.
     */
    fun isFamousWaypoints(): Boolean = sharedPreferences.getInt("famous_waypoints", 0) == 1

    fun markFamousWaypointsShown() = putInt("famous_waypoints", 1)

    fun isNewSegmentVibration(): Boolean = sharedPreferences.getBoolean("new_segment_vibration", false)

    fun setIsNewSegmentVibration(value: Boolean) = putBoolean("new_segment_vibration", value)

    fun isQuickHelp(): Boolean = sharedPreferences.getBoolean("quick_help", true)

    fun setIsQuickHelp(value: Boolean) = putBoolean("quick_help", value)

    fun isShowMagnetic(): Boolean = sharedPreferences.getBoolean("show_magnetic", true)

    fun setIsShowMagnetic(value: Boolean) = putBoolean("show_magnetic", value)

    fun isTrueNorth(): Boolean = sharedPreferences.getBoolean("true_north", true)

    fun setIsTrueNorth(value: Boolean) = putBoolean("true_north", value)

    fun isWakeLock(): Boolean = sharedPreferences.getBoolean("wake_lock", false)

    fun setIsWakeLock(value: Boolean) = putBoolean("wake_lock", value)

    fun isWaypointDefaultDescription(): Boolean =
        sharedPreferences.getBoolean("waypoint_default_description", false)

    fun setIsWaypointDefaultDescription(value: Boolean) =
        putBoolean("waypoint_default_description", value)

    fun isCompassBubbleLevel(): Boolean = sharedPreferences.getBoolean("compass_bubble_level", true)

    fun setIsCompassBubbleLevel(value: Boolean) = putBoolean("compass_bubble_level", value)

    /* Units */

    fun getDistanceUnit(): DistUnit = DistUnit.fromKey(getDistanceUnits())

    /**
     * getString is nullable, so the elvis operator also covers a stored null.
     */
    fun getDistanceUnits(): String =
        sharedPreferences.getString("distance_units", DistUnit.KM.key) ?: DistUnit.KM.key

    fun setDistanceUnits(value: String, commit: Boolean) =
        putString("distance_units", value, commit)

    fun getElevationUnit(): AltitudeUnit = AltitudeUnit.fromKey(getElevationUnits())

    fun getElevationUnits(): String =
        sharedPreferences.getString("elevation_units", AltitudeUnit.M.label) ?: AltitudeUnit.M.label

    /**
     * The raw string is parsed with fromKey, and the parsed unit's label is stored. This matches
     * the label used as the default in getElevationUnits.
     */
    fun setElevationUnits(unitStr: String) =
        putString("elevation_units", AltitudeUnit.fromKey(unitStr).label)

    fun getSpeedUnit(): SpeedUnit = SpeedUnit.fromKey(getSpeedUnits())

    fun getSpeedUnits(): String =
        sharedPreferences.getString("speed_units", SpeedUnit.KPH.label) ?: SpeedUnit.KPH.label

    fun setSpeedUnits(value: String) = putString("speed_units", value)

    fun getCoordUnits(): String = sharedPreferences.getString("coord_units", "0") ?: "0"

    fun setCoordUnits(value: String) = putString("coord_units", value)

    fun getLoggingLevel(): String = sharedPreferences.getString("logging_level", "0") ?: "0"

    fun setLoggingLevel(value: String) = putString("logging_level", value)

    fun getMinAccuracy(): String = sharedPreferences.getString("min_accuracy", "30") ?: "30"

    fun setMinAccuracy(value: String) = putString("min_accuracy", value)

    fun getMinDistance(): String = sharedPreferences.getString("min_distance", "20") ?: "20"

    fun setMinDistance(value: String) = putString("min_distance", value)

    fun getWptGpsFixWaitTime(): String =
        sharedPreferences.getString("wpt_gps_fix_wait_time", "2") ?: "2"

    fun setWptGpsFixWaitTime(value: String) = putString("wpt_gps_fix_wait_time", value)

    fun getWptMinAccuracy(): String = sharedPreferences.getString("wpt_min_accuracy", "30") ?: "30"

    fun setWptMinAccuracy(value: String) = putString("wpt_min_accuracy", value)

    fun getWptMinDistance(): String = sharedPreferences.getString("wpt_min_distance", "20") ?: "20"

    fun setWptMinDistance(value: String) = putString("wpt_min_distance", value)

    fun getWptRequestInterval(): String = sharedPreferences.getString("wpt_request_interval", "10") ?: "10"

    fun setWptRequestInterval(value: String) = putString("wpt_request_interval", value)

    fun getWptStopRecordingAfter(): String =
        sharedPreferences.getString("wpt_stop_recording_after", "1") ?: "1"

    fun setWptStopRecordingAfter(value: String) = putString("wpt_stop_recording_after", value)

    fun getScheduledRecordingStartTime(): Long =
        sharedPreferences.getLong("scheduled_recording_start_time", 0L)

    fun setScheduledRecordingStartTime(value: Long) =
        putLong("scheduled_recording_start_time", value)

    fun getScheduledRecordingTrackId(): Long =
        sharedPreferences.getLong("scheduled_recording_track_id", 0L)

    fun setScheduledRecordingTrackId(value: Long) =
        putLong("scheduled_recording_track_id", value)

    /**
     * The preference holds a comma-separated list in the current distance unit, and the result is
     * in meters. In km, "1,2,3" gives 1000, 2000, 3000. The key must hold at least one number: an
     * absent or empty value splits into one empty entry, and toFloat throws on it, as it does on
     * any non-numeric entry.
     */
    fun getSegmentIntervals(segmentIntervalsKey: String, formatter: UnitFormatter): FloatArray {
        val intervals = arrayListOf<Float>()
        val intervalsStr = sharedPreferences.getString(segmentIntervalsKey, "") ?: ""
        for (intervalStr in intervalsStr.split(",")) {
            // The value is converted to kilometers first and then scaled, so 2 km becomes 2000f.
            val meters =
                formatter.toKilometers(intervalStr.toFloat(), getDistanceUnit()) * 1000
            intervals.add(meters)
        }
        return intervals.toFloatArray()
    }

    fun getSegmentDistance(): String = sharedPreferences.getString("segment_distance", "1") ?: "1"

    fun setSegmentDistance(value: String) = putString("segment_distance", value)

    fun getSegmentDistanceValue(): Float {
        val segmentDistanceStr = sharedPreferences.getString("segment_distance", "1") ?: "1"
        // An unparseable stored value falls back to 1, the same as the default.
        return try {
            segmentDistanceStr.toFloat()
        } catch (e: NumberFormatException) {
            1F
        }
    }

    fun getSegmentTime(): String = sharedPreferences.getString("segment_time", "10") ?: "10"

    /**
     * The value is stored in minutes. "10" gives 10 * 60 * 1000 = 600000 ms.
     */
    fun getSegmentTimeMillis(): Long {
        val segmentTimeStr = sharedPreferences.getString("segment_time", "10") ?: "10"
        return try {
            segmentTimeStr.toLong() * 60 * 1000
        } catch (e: NumberFormatException) {
            // An unparseable value falls back to the 10-minute default.
            10 * 60 * 1000L
        }
    }

    fun getSegmenting(): String = sharedPreferences.getString("segmenting_mode", "2") ?: "2"

    fun setSegmenting(value: String) = putString("segmenting_mode", value)

    fun getSegmentCustom1(): String = sharedPreferences.getString("segment_custom_1", "1,2,3,4,5") ?: "1,2,3,4,5"

    fun getSegmentCustom2(): String = sharedPreferences.getString("segment_custom_2", "2,4,8,10,12") ?: "2,4,8,10,12"
}
