/*
 * Checks the text UnitFormatter produces, with one AppPreferences store shared by the formatter
 * and the tests. Each test writes its distance, speed and elevation units before asserting, and
 * the formatter, built once beforehand, picks them up when it formats. Inputs are metres, metres
 * per second and milliseconds, so every expected string is a conversion of those.
 */
package com.belridex.tracker.data.format

import androidx.preference.PreferenceManager
import org.robolectric.RuntimeEnvironment
import com.belridex.tracker.AppPreferences
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class UnitFormatterTest {

    private val context = RuntimeEnvironment.getApplication()
    private val settings = AppPreferences(PreferenceManager.getDefaultSharedPreferences(context))
    private val formatter = UnitFormatter(context, settings)

    private fun units(distance: String, speed: String, elevation: String) {
        settings.setDistanceUnits(distance, true)
        settings.setSpeedUnits(speed)
        settings.setElevationUnits(elevation)
    }

    @Test
    fun metricUnits() {
        units("km", "kph", "m")
        assertEquals("500 m", formatter.formatDistanceWithUnit(500f))
        assertEquals("1.23 km", formatter.formatDistanceWithUnit(1234f))
        assertEquals("12.3 km", formatter.formatDistanceWithUnit(12345f))
        assertEquals("1235 km", formatter.formatDistanceWithUnit(1234567f))
        // 10 m/s times 3.6 is 36 km/h, while 0.1 m/s is only 0.36 km/h and shows as a bare 0.
        assertEquals("36.0 km/h", formatter.formatSpeedWithUnit(10f))
        assertEquals("0", formatter.formatSpeed(0.1f))
        assertEquals("100 m", formatter.formatElevationWithUnit(100f))
        // Pace is time per kilometre: 1000 m at 2.5 m/s takes 400 s, written 06:40.
        assertEquals("06:40", formatter.formatPace(2.5f))
    }

    @Test
    fun imperialUnitsSwitchFromFeetToYardsToMiles() {
        units("mi", "mph", "ft")
        // 90 m is 295.3 ft, while 100 m and 200 m are 109.4 and 218.7 yd.
        assertEquals("295 ft", formatter.formatDistanceWithUnit(90f))
        // between 100 yards and an eighth of a mile the number is in yards, and so is its label
        assertEquals("109 yd", formatter.formatDistanceWithUnit(100f))
        assertEquals("219 yd", formatter.formatDistanceWithUnit(200f))
        assertEquals("0.62 mi", formatter.formatDistanceWithUnit(1000f))
        assertEquals("12.4 mi", formatter.formatDistanceWithUnit(20000f))
        assertEquals("22.4 mph", formatter.formatSpeedWithUnit(10f))
        assertEquals("328 ft", formatter.formatElevationWithUnit(100f))
        assertEquals(1.609f, formatter.toKilometers(1f, settings.distanceUnit))
    }

    @Test
    fun nauticalUnits() {
        units("NM", "kts", "m")
        assertEquals("109 yd", formatter.formatDistanceWithUnit(100f))
        // With nautical units, short distances still come out in yards, 1000 m over 1852 m per
        // nautical mile gives 0.54, and 10 m/s is 19.44 kn.
        assertEquals("0.54 NM", formatter.formatDistanceWithUnit(1000f))
        assertEquals("19.4 kn", formatter.formatSpeedWithUnit(10f))
    }

    @Test
    fun durationsCoordinatesAndBearings() {
        // 3 909 000 ms is 3909 s, which is one hour, five minutes and nine seconds; with the flag
        // true, 1.5 s is expected as 2 s.
        assertEquals("1:05:09", formatter.formatDuration(3_909_000, false))
        assertEquals("0:00:02", formatter.formatDuration(1_500, true))
        // Format 1 gives degrees and decimal minutes (0.8566 × 60 = 51.396'); format 2 gives
        // degrees, minutes and seconds (0.3523 × 60 = 21.138', then 0.138 × 60 = 8.28") with W for
        // the negative value.
        assertEquals("48°51.396'N", formatter.formatLatitude(48.8566, 1))
        assertEquals("2°21'8.28\"W", formatter.formatLongitude(-2.3523, 2))
        assertEquals("100° E", formatter.formatBearing(100f))
        assertEquals("350° N", formatter.formatBearing(350f))
        assertEquals("-90° W", formatter.formatBearing(-90f))
    }
}
