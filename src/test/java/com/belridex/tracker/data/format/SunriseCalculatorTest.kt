/*
 * Checks SunriseCalculator's sunrise and sunset against known local times in two cities, and at a
 * place so far north that the sun stays down. The calculator takes latitude, longitude, a date and
 * a UTC offset in hours; results are read as minutes after midnight in the default time zone,
 * which each city test sets and restoreZone puts back.
 */
package com.belridex.tracker.data.format

import com.belridex.tracker.data.format.sun.SunriseCalculator
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import java.util.Calendar
import java.util.Date
import java.util.TimeZone

class SunriseCalculatorTest {

    /**
     * Captured when the test instance is created, before any test changes it.
     */
    private val defaultZone = TimeZone.getDefault()

    @After
    fun restoreZone() = TimeZone.setDefault(defaultZone)

    /**
     * Reads hour and minute in the default zone, so the expected values depend on the zone the
     * test set; 04:43 becomes 4 * 60 + 43 = 283.
     */
    private fun minutesOfDay(date: Date) =
        Calendar.getInstance().apply { time = date }.let { it.get(Calendar.HOUR_OF_DAY) * 60 + it.get(Calendar.MINUTE) }

    /**
     * Noon UTC stays on the same calendar day for offsets from -12 to +12 hours; month is 1-based
     * here and shifted to Calendar's 0-based month.
     */
    private fun noonUtc(year: Int, month: Int, day: Int) =
        Calendar.getInstance(TimeZone.getTimeZone("UTC")).apply { clear(); set(year, month - 1, day, 12, 0) }.time

    @Test
    fun londonAtMidsummer() {
        // London, 21 June 2024: sunrise 04:43, sunset 21:21 (BST, UTC+1)
        TimeZone.setDefault(TimeZone.getTimeZone("Europe/London"))
        val sun = SunriseCalculator(51.5074, -0.1278, noonUtc(2024, 6, 21), 1.0)
        // Delta 2.0: the computed time may differ from the expected one by up to two minutes
        // either way.
        assertEquals(4 * 60 + 43.0, minutesOfDay(sun.sunrise).toDouble(), 2.0)
        assertEquals(21 * 60 + 21.0, minutesOfDay(sun.sunset).toDouble(), 2.0)
    }

    @Test
    fun newYorkInWinter() {
        // New York, 15 January 2024: sunrise 07:18, sunset 16:53 (EST, UTC-5)
        TimeZone.setDefault(TimeZone.getTimeZone("America/New_York"))
        val sun = SunriseCalculator(40.7128, -74.0060, noonUtc(2024, 1, 15), -5.0)
        assertEquals(7 * 60 + 18.0, minutesOfDay(sun.sunrise).toDouble(), 2.0)
        assertEquals(16 * 60 + 53.0, minutesOfDay(sun.sunset).toDouble(), 2.0)
    }

    @Test
    fun noSunriseInPolarNight() {
        // No zone is set here; only nulls are checked, so the zone does not matter.
        val sun = SunriseCalculator(78.2232, 15.6267, noonUtc(2024, 12, 21), 1.0)
        assertNull(sun.sunrise)
        assertNull(sun.sunset)
    }
}
