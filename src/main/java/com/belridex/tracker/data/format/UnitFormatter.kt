package com.belridex.tracker.data.format

import android.content.Context
import androidx.annotation.StringRes
import com.belridex.tracker.AppPreferences
import com.belridex.tracker.R
import com.belridex.tracker.data.ui.formatFloat
import com.belridex.tracker.data.ui.formatFloatRange
import com.belridex.tracker.model.units.AltitudeUnit
import com.belridex.tracker.model.units.DistanceUnit
import com.belridex.tracker.model.units.SpeedUnit
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.Locale
import kotlin.math.absoluteValue
import kotlin.math.floor
import kotlin.math.roundToInt

/**
 * Formats distance, speed, time, coordinates and other values for display according to the user's
 * selected units, using localized strings from [context] and the settings in [AppPreferences].
 */
@Suppress("unused", "PrivatePropertyName", "MemberVisibilityCanBePrivate")
class UnitFormatter(private val context: Context, private val appSettings: AppPreferences) {

    private fun formatPaceForUnit(metersPerSecond: Float, unit: SpeedUnit): String {
        // Speeds below 0.224 m/s skip the division, so zero or near-zero speed never produces a
        // huge or infinite duration.
        if (metersPerSecond < 0.224) return "00:00"
        val durationMillis: Long = when (unit) {
            // 1,000,000 divided by m/s gives milliseconds per kilometre: 2.5 m/s gives 400,000 ms,
            // shown as "06:40".
            SpeedUnit.KPH -> (1000000 / metersPerSecond).toLong()
            // Scaling the speed down by the per-kilometre factor makes the result milliseconds per
            // mile (or per nautical mile below), which is longer than per kilometre.
            SpeedUnit.MPH -> (1000000 / (metersPerSecond * 0.6213712f)).toLong()
            SpeedUnit.KTS -> (1000000 / (metersPerSecond * 0.539957f)).toLong()
        }
        return formatDuration(durationMillis, false)
    }

    private fun getDistanceLabel(meters: Float, unit: DistanceUnit): String {
        return when {
            // The distance is rounded to whole meters before the unit is chosen, matching
            // formatDistance. For km, 999.6 m already gets the "km" label. Absolute value makes
            // negative distances take the same unit as positive ones.
            unit == DistanceUnit.KM && Math.round(meters.absoluteValue) >= 1000 ->
                context.getString(R.string.km)

            unit == DistanceUnit.KM ->
                context.getString(R.string.m)

            unit == DistanceUnit.MI && Math.round(meters.absoluteValue) >= 402.336 ->
                context.getString(R.string.mi)

            unit == DistanceUnit.MI && Math.round(meters.absoluteValue) >= 91.44 ->
                context.getString(R.string.yrd)

            unit == DistanceUnit.MI ->
                context.getString(R.string.ft)

            unit == DistanceUnit.NM && Math.round(meters.absoluteValue) >= 463.0 ->
                context.getString(R.string.nm)

            unit == DistanceUnit.NM && Math.round(meters.absoluteValue) >= 91.44 ->
                context.getString(R.string.yrd)

            unit == DistanceUnit.NM ->
                context.getString(R.string.ft)

            else -> ""
        }
    }

    private fun getSpeedLabel(context: Context, unit: SpeedUnit): String {
        return when (unit) {
            SpeedUnit.KPH -> context.getString(R.string.kph)
            SpeedUnit.MPH -> context.getString(R.string.mph)
            SpeedUnit.KTS -> context.getString(R.string.kts)
        }
    }

    private fun convertMetersToDistanceUnit(meters: Float, unit: DistanceUnit): Float {
        return when (unit) {
            DistanceUnit.KM -> meters / 1000
            // The factors are miles per kilometre and nautical miles per kilometre.
            DistanceUnit.MI -> (meters / 1000) * 0.6213712f
            DistanceUnit.NM -> (meters / 1000) * 0.539957f
        }
    }

    // #################################################################
    // Public methods
    // #################################################################

    fun formatElevationWithUnit(meters: Float?): String {
        var realMeters = meters
        // A null elevation is displayed as 0 in the selected unit.
        if (realMeters == null) {
            realMeters = 0f
        }

        return formatElevation(realMeters, appSettings.elevationUnit) + " " +
                getElevationLabel(context, appSettings.elevationUnit)
    }

    /**
     * Format time duration in milliseconds
     *
     * @param durationMillis milliseconds
     * @param hours          if set then hours should be displayed
     * @return duration string
     */
    fun formatDuration(durationMillis: Long, hours: Boolean): String {
        // The value is rounded to the nearest whole second first, so 1,500 ms counts as 2 s.
        val durationSeconds = Math.round(durationMillis / 1000.0f)

        var strMinutes: String
        var strHours = ""
        var strSeconds: String

        var seconds = durationSeconds % 60
        var minutes = durationSeconds / 60
        val hoursInt = durationSeconds / 3600

        // Hours appear whenever the duration reaches one hour, even when hours is false. Passing
        // true forces a "0:" prefix.
        if (hoursInt > 0 || hours) {
            strHours = "$hoursInt:"
        }
        strSeconds = seconds.toString()
        // Minutes are reduced modulo 60 only after hours were taken from the total: 3,909,000 ms
        // gives 3909 s, which formats as "1:05:09".
        strMinutes = if (minutes >= 60) {
            minutes = minutes % 60
            "$minutes"
        } else {
            "$minutes"
        }

        if (minutes <= 9) strMinutes = "0$minutes"

        if (seconds <= 9) strSeconds = "0$seconds"

        return "$strHours$strMinutes:$strSeconds"
    }

    fun formatLatitude(lat: Double): String {
        // The stored preference is converted to the numeric mode understood by formatDms.
        return formatLatitude(lat, appSettings.coordUnits.toInt())
    }

    fun formatLatitude(lat: Double, format: Int): String {
        var mLat = lat
        var latRef = "N"
        // Negative values switch the hemisphere letter and are formatted as a positive magnitude.
        if (mLat < 0) {
            latRef = "S"
            mLat = -mLat
        }

        return formatDms(mLat, format) + latRef
    }

    fun formatLongitude(lng: Double): String {
        return formatLongitude(lng, appSettings.coordUnits.toInt())
    }

    fun formatLongitude(lng: Double, format: Int): String {
        var mLng = lng
        var lngRef = "E"
        if (mLng < 0) {
            lngRef = "W"
            mLng = -mLng
        }

        return formatDms(mLng, format) + lngRef
    }

    fun formatNumber(number: Float, maxFractionDigits: Int): String {
        // Locale.US keeps a dot as decimal separator, and without grouping 12345.6 stays
        // "12345.6".
        val format = NumberFormat.getInstance(Locale.US)
        format.maximumFractionDigits = maxFractionDigits
        format.isGroupingUsed = false
        return try {
            format.format(number)
        } catch (e: IllegalArgumentException) {
            "err"
        }
    }

    fun formatPace(metersPerSecond: Float?): String {
        // A null speed becomes 0, which formats as "00:00".
        return formatPaceForUnit(metersPerSecond ?: 0f, appSettings.speedUnit)
    }

    /** Format speed value (magnitude only) for the given unit; no unit label. */
    fun formatSpeedValue(metersPerSecond: Float, unit: SpeedUnit): String {
        // Speeds below 0.224 m/s are displayed as "0".
        if (metersPerSecond < 0.224) return "0"
        val valueInCurrentUnit: Float = when (unit) {
            // 3.6 converts m/s to km/h: 10 m/s is 36 km/h, about 22.4 mph or 19.4 kts.
            SpeedUnit.KPH -> (metersPerSecond * SPEED_MS_TO_KPH)
            SpeedUnit.MPH -> (metersPerSecond * SPEED_MS_TO_KPH) * 0.6213712f
            SpeedUnit.KTS -> (metersPerSecond * SPEED_MS_TO_KPH) * 0.539957f
        }
        val maximumDecimals = 1
        val minimumDecimals = 1
        return if (unit == SpeedUnit.KTS) {
            formatFloat(valueInCurrentUnit, maximumDecimals)
        } else {
            formatFloatRange(valueInCurrentUnit, minimumDecimals, maximumDecimals)
        }
    }

    fun formatSpeed(metersPerSecond: Float?): String {
        return formatSpeedValue(metersPerSecond ?: 0f, appSettings.speedUnit)
    }

    fun formatSpeedWithUnit(metersPerSecond: Float?): String {
        return formatSpeedValue(metersPerSecond ?: 0f, appSettings.speedUnit) +
                " " + getSpeedLabel(context, appSettings.speedUnit)
    }

    /**
     * A null timestamp is formatted as the epoch instant.
     */
    fun formatTime(timestamp: Long?): String = TIME_LONG.format(timestamp ?: 0L)

    fun formatTimeMillis(timestamp: Long?): String = TIME_MILLIS.format(timestamp ?: 0L)

    fun getCardinalDirection(degrees: Float): String {
        val points = intArrayOf(
            R.string.cardinal_point_north,
            R.string.cardinal_point_north_east,
            R.string.cardinal_point_east,
            R.string.cardinal_point_south_east,
            R.string.cardinal_point_south,
            R.string.cardinal_point_south_west,
            R.string.cardinal_point_west,
            R.string.cardinal_point_north_west,
            R.string.cardinal_point_north
        )
        // Bearings are rounded to 45° sectors, so 100° gives index 2 (east) and 350° gives index
        // 8. The table repeats north at index 8 for that case. Negative indices are wrapped into
        // the table.
        var index = Math.round(degrees / 45).let { if (it < 0) it % 8 + 8 else it }
        // Values from 382.5° upward run past the table and fall back to north.
        if (index > 8) index = 0
        return context.getString(points[index])
    }

    fun getDistanceUnitLabel(meters: Float): String {
        return getDistanceLabel(meters, appSettings.distanceUnit)
    }

    fun getElevationUnit(): AltitudeUnit {
        return appSettings.elevationUnit
    }

    /** Distance unit label for the current user preference (km, mi, or nm). */
    fun getCurrentDistanceUnitLabel(): String = when (appSettings.distanceUnit) {
        DistanceUnit.KM -> context.getString(R.string.km)
        DistanceUnit.MI -> context.getString(R.string.mi)
        DistanceUnit.NM -> context.getString(R.string.nm)
    }

    /** Distance unit label for a supplied unit (km, mi, or nm). */
    fun getDistanceUnitLabel(unit: DistanceUnit): String = when (unit) {
        DistanceUnit.KM -> context.getString(R.string.km)
        DistanceUnit.MI -> context.getString(R.string.mi)
        DistanceUnit.NM -> context.getString(R.string.nm)
    }

    /** Elevation unit label (m or ft) for the current user preference. */
    fun getElevationUnitLabel(): String = getElevationLabel(context, appSettings.elevationUnit)

    /** Speed unit label (kph, mph, or kts) for the current user preference. */
    fun getSpeedUnitLabel(): String = getSpeedLabel(context, appSettings.speedUnit)

    /** Context string resource. */
    fun getString(@StringRes resId: Int): String = context.getString(resId)

    /** Formatted context string resource. */
    fun getFormattedString(@StringRes resId: Int, vararg args: Any): String =
        context.getString(resId, *args)

    /** Convert meters to current user-preference distance unit (km, mi, or nm). */
    fun convertMetersToCurrentDistance(meters: Float): Float {
        return convertMetersToDistanceUnit(meters, appSettings.distanceUnit)
    }

    /** Convert a value in the given distance unit to kilometers. */
    fun toKilometers(value: Float, fromUnit: DistanceUnit): Float {
        return when (fromUnit) {
            DistanceUnit.KM -> value
            // 1.609 is not the exact reciprocal of 0.6213712 used elsewhere, so converting there
            // and back can drift in the last digits.
            DistanceUnit.MI -> value * DISTANCE_MI_TO_KM
            DistanceUnit.NM -> value * DISTANCE_NM_TO_KM
        }
    }

    /** Convert meters to current user-preference elevation unit (m or ft). */
    fun convertMetersToElevationUnit(meters: Float): Float {
        return when (appSettings.elevationUnit) {
            AltitudeUnit.M -> meters
            AltitudeUnit.FT -> meters * ELEVATION_M_TO_FT
        }
    }

    /** Convert a value from the given elevation unit to meters. */
    fun toMeters(value: Float, unit: AltitudeUnit): Double =
        (when (unit) {
            AltitudeUnit.M -> value
            AltitudeUnit.FT -> value * ELEVATION_FT_TO_M
        }).toDouble()

    /** Convert m/s to current user-preference speed unit. */
    fun toDisplaySpeed(metersPerSecond: Float): Float = when (appSettings.speedUnit) {
        SpeedUnit.KPH -> metersPerSecond * SPEED_MS_TO_KPH
        SpeedUnit.MPH -> metersPerSecond * SPEED_MS_TO_KPH * 0.6213712f
        SpeedUnit.KTS -> metersPerSecond * SPEED_MS_TO_KPH * 0.539957f
    }

    companion object {

        private val locale = Locale.US

        /** Format pattern for full ISO date-time: yyyy-MM-dd'T'HH:mm:ss'Z' (locale-independent). */
        val isoFormat: SimpleDateFormat
            get() = ISO_DATE_TIME

        // #################################################################
        // Date time formatting
        // #################################################################

        /** Filename-safe format pattern: yyyy-MM-dd_HH-mm. */
        @Suppress("unused")
        private val filenameFormat = SimpleDateFormat("yyyy-MM-dd_HH-mm", locale)
        /** Format pattern for date: yyyy-MM-dd. */
        val dateFormat: SimpleDateFormat
            get() = DATE
        /** Format pattern for date-time: yyyy-MM-dd HH:mm. */
        val dateTimeFormat: SimpleDateFormat
            get() = DATE_TIME
        /** Format pattern for date-time with seconds: yyyy-MM-dd HH:mm:ss. */
        @Suppress("unused")
        val dateTimeLongFormat: SimpleDateFormat
            get() = DATE_TIME_LONG
        /** Format pattern for time: HH:mm. */
        @Suppress("unused")
        val timeFormat: SimpleDateFormat
            get() = TIME
        /** Format pattern for short time: H:mm. */
        @Suppress("unused")
        val timeShortFormat: SimpleDateFormat
            get() = TIME_SHORT
        /** Format pattern for short time with seconds: H:mm:ss. */
        @Suppress("unused")
        val timeShortLongFormat: SimpleDateFormat
            get() = TIME_SHORT_LONG

        /** Degree symbol: °. */
        val degreeSymbol = DEGREE_SYMBOL

        /**
         * SimpleDateFormat keeps mutable state, so these shared instances must not be used from
         * several threads at once. They format in the device's default time zone.
         */
        private val ISO_DATE_TIME = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", locale)
        private val DATE = SimpleDateFormat("yyyy-MM-dd", locale)
        @Suppress("SpellCheckingInspection")
        private val DATE_TEXT = SimpleDateFormat("E, d MMM y", locale)
        private val DATE_TIME = SimpleDateFormat("yyyy-MM-dd HH:mm", locale)
        private val DATE_TIME_LONG = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", locale)
        private val TIME = SimpleDateFormat("HH:mm", locale)
        private val TIME_SHORT = SimpleDateFormat("H:mm", locale)
        private val TIME_LONG = SimpleDateFormat("HH:mm:ss", locale)
        private val TIME_SHORT_LONG = SimpleDateFormat("H:mm:ss", locale)
        private val TIME_MILLIS = SimpleDateFormat("H:mm:ss.SSS", locale)

        private const val MILLIS_PER_SECOND = 1000L
        private const val MILLIS_PER_MINUTE = MILLIS_PER_SECOND * 60L
        private const val MILLIS_PER_HOUR = MILLIS_PER_MINUTE * 60L

        private const val DEGREE_SYMBOL = '\u00B0'

        private const val ELEVATION_M_TO_FT = 3.28084f

        private const val ELEVATION_FT_TO_M = 0.3048f

        /** Multiply m/s by this to get km/h. */
        const val SPEED_MS_TO_KPH = 3.6f

        /** Multiply miles by this to get kilometers. */
        const val DISTANCE_MI_TO_KM = 1.609f

        /** Multiply nautical miles by this to get kilometers. */
        const val DISTANCE_NM_TO_KM = 1.852f

    }

    /**
     * Format latitude/longitude angle
     *
     * @param value  Lat or Lon
     * @param format DEG,DEG-MIN,DEG-MIN-SEC
     * @return formatted angle
     */
    fun formatDms(value: Double, format: Int): String {
        var result = StringBuilder()
        var seconds = value
        var degrees: Double

        var degreeString = DEGREE_SYMBOL.toString()

        // default numeric format
        var numberFormat = DecimalFormat("###.######")

        // 1: degrees and minutes, 2: degrees, minutes and seconds, otherwise decimal degrees
        if (format == 1 || format == 2) {
            numberFormat = DecimalFormat("##.###")
            // floor truncates only for non-negative input. The latitude and longitude formatters
            // pass the magnitude and append the hemisphere letter.
            degrees = floor(value).toInt().toDouble()
            result.append(degrees.toInt()).append(degreeString)

            seconds = (value - degrees) * 60.0
            degreeString = if (format == 2) {
                numberFormat = DecimalFormat("##.##")
                degrees = floor(seconds).toInt().toDouble()
                result.append(degrees.toInt()).append('\'')
                seconds = (seconds - degrees) * 60.0
                "\""
            } else {
                "'"
            }
        }

        result.append(numberFormat.format(seconds)).append(degreeString)

        return result.toString()
    }

    fun getElevationLabel(context: Context, unit: AltitudeUnit): String {
        return when (unit) {
            AltitudeUnit.M -> context.getString(R.string.m)
            AltitudeUnit.FT -> context.getString(R.string.ft)
        }
    }

    fun formatBearing(degrees: Float): String {
        // The bearing number is rounded to whole degrees, while the cardinal point uses its own
        // 45° rounding.
        return "${formatFloat(degrees, 0)}${DEGREE_SYMBOL} ${getCardinalDirection(degrees)}"
    }

    @Suppress("unused")
    fun formatCoordinate(coordinate: Double): String {
        val formatter = DecimalFormat("###.######")
        // US symbols force a dot separator whatever the device locale. Up to six fractional digits
        // are kept, with no trailing zeros.
        formatter.decimalFormatSymbols = DecimalFormatSymbols(Locale.US)
        return formatter.format(coordinate)
    }


    /**
     * Format date string
     *
     * @param timestamp timestamp
     * @return formatted date
     */
    @Suppress("SpellCheckingInspection")
    fun formatDate(timestamp: Long?): String {
        // The year is read in the device time zone. A seconds-based timestamp read as milliseconds
        // lands a few weeks after the epoch, e.g. 1,700,000,000 is about day 19 of 1970. West of
        // UTC, small values can show as 1969. A null timestamp stays 0 after scaling.
        val dateFormatYear = SimpleDateFormat("y", Locale.US)
        val year = dateFormatYear.format(timestamp ?: 0L).toInt()
        // a year of 1969 or 1970 means the timestamp is in seconds; convert it to milliseconds
        val timestampFixed = if (year == 1969 || year == 1970) (timestamp ?: 0) * 1000 else timestamp

        return DATE_TEXT.format(timestampFixed)
    }

    /**
     * Format date time string
     *
     * @param timestamp timestamp in milliseconds
     * @return formatted date-time
     */
    fun formatDateTime(timestamp: Long?): String = DATE_TIME.format(timestamp ?: 0L)

    /**
     * Format date time string with seconds
     *
     * @param timestamp timestamp in milliseconds
     * @return formatted date-time
     */
    fun formatDateTimeLong(timestamp: Long?): String = DATE_TIME_LONG.format(timestamp ?: 0L)

    /**
     * Format distance value with units
     *
     * @param meters distance value and units
     * @return formatted distance string
     */
    fun formatDistance(meters: Float): String {
        return formatDistance(meters, appSettings.distanceUnit)
    }

    /**
     * Format distance value with units
     *
     * @param meters distance value and units
     * @return formatted distance string
     */
    fun formatDistance(meters: Float, unit: DistanceUnit): String {
        return when {
            unit == DistanceUnit.KM -> when {
                // The thresholds compare whole meters after rounding. From 1000 km whole
                // kilometres are shown, from 10 km one decimal, from 1 km two decimals, and below
                // that whole meters. For example, 12,345 m gives "12.3" and 1,234 m gives "1.23".
                kotlin.math.abs(meters).roundToInt() >= 1000000 ->
                    "${formatFloat(meters / 1000, 0)}"

                kotlin.math.abs(meters).roundToInt() >= 10000 ->
                    formatFloatRange(meters / 1000, 1, 1)

                kotlin.math.abs(meters).roundToInt() >= 1000 ->
                    formatFloatRange(meters / 1000, 2, 2)

                else -> formatFloat(meters, 0)
            }

            unit == DistanceUnit.MI -> when {
                // 16,093.44 m is 10 miles and 402.336 m is a quarter mile (1609.344 m per mile).
                // 91.44 m is 100 yards (0.9144 m per yard), and shorter distances are shown in
                // feet.
                kotlin.math.abs(meters).roundToInt() >= 16093.439f ->
                    formatFloatRange(meters / 1609.344f, 1, 1)

                kotlin.math.abs(meters).roundToInt() >= 402.336f ->
                    formatFloatRange(meters / 1609.344f, 2, 2)

                kotlin.math.abs(meters).roundToInt() >= 91.439995f ->
                    formatFloat(meters / 0.9144f, 0)

                else -> formatFloat(meters * ELEVATION_M_TO_FT, 0)
            }

            unit == DistanceUnit.NM -> when {
                // 18,520 m is 10 nautical miles and 463 m is a quarter nautical mile (1852 m
                // each).
                kotlin.math.abs(meters).roundToInt() >= 18520f ->
                    formatFloatRange(meters / 1852.0f, 1, 1)

                kotlin.math.abs(meters).roundToInt() >= 463f ->
                    formatFloatRange(meters / 1852.0f, 2, 2)

                kotlin.math.abs(meters).roundToInt() >= 91.439995f ->
                    formatFloat(meters / 0.9144f, 0)

                else -> formatFloat(meters * ELEVATION_M_TO_FT, 0)
            }

            else -> "err"
        }
    }

    fun formatDistanceWithUnit(meters: Float): String {
        return formatDistance(meters, appSettings.distanceUnit) +
                " " + getDistanceLabel(meters, appSettings.distanceUnit)
    }

    /** Format raw elevation value for the given unit; no unit label. */
    fun formatElevation(meters: Float, unit: AltitudeUnit): String {
        return when (unit) {
            AltitudeUnit.M -> formatFloat(meters, 0)
            AltitudeUnit.FT -> formatFloat(meters * ELEVATION_M_TO_FT, 0)
        }
    }

    fun formatElevation(meters: Float?): String {
        return formatElevation(meters ?: 0f, appSettings.elevationUnit)
    }

    fun formatElevationWithLabel(meters: Float?): String =
        context.getString(R.string.elevation) + ": " + formatElevationWithUnit(meters)
}
