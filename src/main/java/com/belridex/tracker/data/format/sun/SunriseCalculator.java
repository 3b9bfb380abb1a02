/*
 * Computes one day's sunrise and sunset for a latitude, longitude and date during construction,
 * and keeps the answers as Date objects for the two getters. calculate reads the calendar date in
 * GMT and turns it into a day count from J2000.0 and a sidereal angle. It then finds the sun's
 * longitude and declination at the start of the local day and one day later. It walks 24 hourly
 * steps, interpolating the sun's position and tracking an altitude value that is zero at the
 * horizon threshold; where the sign changes, a parabola through three points gives the crossing
 * time. That hour and minute are parsed back into a Date at the caller's offset.
 */
package com.belridex.tracker.data.format.sun;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

/**
 * Sunrise and sunset calculator for a given position and date.
 */
public class SunriseCalculator {

    private Date date;

    private double listedLatitude;
    private double listedLongitude;
    private double timeZoneOffset;
    private double originalTimeZoneOffset;
    private double daysSinceEpoch;
    private double dayFraction;

    private double meanLongitude;

    private double sinZenith;
    private double cosZenith;
    private double zenith;
    private double siderealTime;
    private double hourlyRate;
    private double trueLongitudeA;
    private double declinationAngle;
    private double hourAngle;
    private double meanAnomaly;
    private double meanDeclination;
    private double altitudeNext; //altitude at event +1
    private double altitudePrev; //altitude at event -1
    private double siderealAngle;
    private double hourIndex;

    private double yearLength;
    private double longitudeLength;
    private double declinationLength;
    private double radiusVector;
    private double sunDiameter;

    private int day;
    private int month;
    private int year;
    private boolean hasSunrise = false;
    private boolean hasSunset = false;
    private boolean riseFlag = false;
    private boolean setFlag = false;
    private double sunriseHour;
    private double sunriseMinute;
    private double sunsetHour;
    private double sunsetMinute;
    private boolean gregorianFlag;
    private double julianDay;
    private int julianInt;
    private int jcs;
    private double hourDistance; // hour_dist
    private int hourSign;
    private double centuryCorrection;

    private double centuryT;

    private double longitudeSpan;
    private double declinationSpan;
    private double prevLongitudeStart;
    private double declinationLast;
    private double longitudeCandidate;
    private double declinationCandidate;
    private double hourAngleLast;
    private double siderealNext;
    private double hourAngleNext;

    private int loopIndex = 0;

    private double sunLongitudeRise = 0;
    private double sunLongitudeSet = 0;
    private double sunDeclinationRise = 0;
    private double sunDeclinationSet = 0;

    private TimeZone timeZone = TimeZone.getTimeZone("GMT");
    private Date sunriseTime;
    private Date sunsetTime;

    private SimpleDateFormat yearFormat;
    private SimpleDateFormat monthFormat;
    private SimpleDateFormat dayFormat;
    private SimpleDateFormat outputFormat;

    public SunriseCalculator(double latitude, double longitude, Date date, double originalTimeZoneOffset) {
        this.listedLatitude = latitude;

        // A longitude below zero is shifted by a full turn, so for example -74 is stored as 286.
        if (longitude < 0) {
            this.listedLongitude = longitude + 360;
        } else {
            this.listedLongitude = longitude;
        }

        this.date = date;
        this.timeZoneOffset = originalTimeZoneOffset;
        this.originalTimeZoneOffset = originalTimeZoneOffset;

        // calculate divides listedLongitude and timeZoneOffset in place, so it must run exactly
        // once per instance; the constructor is its only caller.
        calculate();
    }

    private void calculate() {

        try {

            // get strings of date from the Date object

            yearFormat = new SimpleDateFormat("yyyy");
            // These formats use GMT, so year, month and day are the calendar date at GMT, which
            // near midnight can differ from the date at the caller's offset.
            yearFormat.setLenient(false);
            yearFormat.setTimeZone(timeZone);

            monthFormat = new SimpleDateFormat("M");
            monthFormat.setLenient(false);
            monthFormat.setTimeZone(timeZone);

            dayFormat = new SimpleDateFormat("d");
            dayFormat.setLenient(false);
            dayFormat.setTimeZone(timeZone);

            year = Integer.parseInt(yearFormat.format(date));
            month = Integer.parseInt(monthFormat.format(date));
            day = Integer.parseInt(dayFormat.format(date));

            // The offset becomes a day fraction with its sign flipped: +2 hours gives -0.0833,
            // which later moves daysSinceEpoch from GMT midnight back to 22:00 GMT, the local
            // midnight at that offset.
            timeZoneOffset /= 24;
            timeZoneOffset = -timeZoneOffset;

            // The longitude is now a fraction of a full turn, e.g. 286 degrees becomes about
            // 0.794, the same day-fraction unit as the other terms of the sidereal sum.
            listedLongitude /= 360;

            // if the year is before the year of gregorian calendar set gregorianFlag = false
            if (year < 1583) {
                gregorianFlag = false;
            } else {
                gregorianFlag = true;
            }

            // julian day; converted from gregorian

            jcs = (int) Math.floor((month + 9) / 12.0);

            // jcs is 0 for January and February and 1 for later months, which changes the year
            // used in this 7/4 term.
            julianDay = -Math.floor((jcs + year) * 7.0 / 4);
            julianDay += Math.floor(month * 275.0 / 9);
            julianDay += day + 1721027;
            julianDay += year * 367;

            if (gregorianFlag) {
                if ((month - 9) < 0) {
                    hourSign = -1;
                } else {
                    hourSign = 1;
                }

                hourDistance = Math.abs(month - 9); //hour_dist

                // centuryCorrection = correction value for gregorian leap year rule

                centuryCorrection = (Math.floor(Math.floor(year + (hourSign * Math.floor(hourDistance / 7))) / 100) + 1) * 3;
                // hourSign times floor(hourDistance / 7) is -1 only for January (distance 8) and
                // February (distance 7), so those months take the previous year's century.
                // Example: 2000-01-01 gives floor(1999 / 100) + 1 = 20, times 3 is 60, over 4 is
                // 15, so 15 is subtracted before the +2.
                centuryCorrection /= 4;

                centuryCorrection = -Math.floor(centuryCorrection);

                julianDay += centuryCorrection;
                julianDay += 2;
            }

            // Worked for 2000-01-01: the sum is 2451558, the correction makes it 2451545, and
            // julianInt ends as 2451544, so daysSinceEpoch is -0.5, midnight GMT half a day before
            // J2000.0.
            julianInt = (int) julianDay;
            julianInt--;

            // days since J2000.0
            daysSinceEpoch = julianInt - 2451545 + 0.5;

            // julian centuries since 1900
            centuryT = daysSinceEpoch / 36525 + 1;

            // sidereal time as a fraction of a day, then in radians
            siderealAngle = ((24110.5 + daysSinceEpoch * 8640184.813 / 36525)
                    + timeZoneOffset * 86636.6
                    + listedLongitude * 86400);
            siderealAngle /= 86400;
            // Keeping only the fractional part wraps the value into one turn, so the radian result
            // lies in [0, 2π).
            siderealAngle = siderealAngle - Math.floor(siderealAngle);
            siderealAngle = siderealAngle * 2 * Math.PI;

            // sun position at the start of this day and of the next one
            daysSinceEpoch += timeZoneOffset;
            loopIndex = 0;
            // Two passes: the Rise variables take the values at the start of the local day and the
            // Set variables take the values one day later.
            while (loopIndex <= 1) {

                // mean longitude
                meanLongitude = 0.779072 + 0.00273790931 * daysSinceEpoch;
                // floor rounds down even for negative day counts, so the fractional part, and with
                // it the angle, stays in [0, 2π).
                meanLongitude = 2 * Math.PI * (meanLongitude - Math.floor(meanLongitude));

                // mean anomaly
                meanAnomaly = 0.993126 + 0.0027377785 * daysSinceEpoch;
                meanAnomaly = 2 * Math.PI * (meanAnomaly - Math.floor(meanAnomaly));

                longitudeLength = 0.39785 * Math.sin(meanLongitude)
                        - 0.01 * Math.sin(meanLongitude - meanAnomaly)
                        + 0.00333 * Math.sin(meanLongitude + meanAnomaly)
                        - 0.00021 * Math.sin(meanLongitude) * centuryT;

                radiusVector = 1
                        - 0.03349 * Math.cos(meanAnomaly)
                        - 0.00014 * Math.cos(meanLongitude * 2)
                        + 0.00008 * Math.cos(meanLongitude);

                sunDiameter = -0.0001
                        - 0.04129 * Math.sin(2 * meanLongitude)
                        + 0.03211 * Math.sin(meanAnomaly)
                        - 0.00104 * Math.sin(2 * meanLongitude - meanAnomaly)
                        - 0.00035 * Math.sin(2 * meanLongitude + meanAnomaly)
                        - 0.00008 * Math.sin(meanAnomaly) * centuryT;

                yearLength = sunDiameter / Math.sqrt(radiusVector - longitudeLength * longitudeLength);
                // atan(x / sqrt(1 - x²)) equals asin(x) for |x| < 1, so this is meanLongitude plus
                // asin(yearLength); the declination below uses the same form.
                trueLongitudeA = meanLongitude + Math.atan(yearLength / Math.sqrt(1 - yearLength * yearLength));

                declinationLength = longitudeLength / Math.sqrt(radiusVector);
                declinationAngle = Math.atan(declinationLength / Math.sqrt(1 - declinationLength * declinationLength));

                if (loopIndex == 0) {
                    sunLongitudeRise = trueLongitudeA;
                    sunDeclinationRise = declinationAngle;
                } else {
                    sunLongitudeSet = trueLongitudeA;
                    sunDeclinationSet = declinationAngle;
                }

                daysSinceEpoch += 1;
                loopIndex++;
            }

            // If the longitude wrapped past 2π during the day, the end value is raised by a full
            // turn so interpolation runs forward, e.g. 6.27 to 0.005 becomes 6.27 to 6.288.
            if (sunLongitudeSet < sunLongitudeRise) {
                sunLongitudeSet += 2 * Math.PI;
            }

            // 90.833 degrees: refraction and solar semi-diameter
            zenith = 1.5853349194640092;

            // Despite their names, sinZenith and cosZenith hold the sine and cosine of the
            // latitude in radians.
            sinZenith = Math.sin(listedLatitude * Math.PI / 180);

            cosZenith = Math.cos(listedLatitude * Math.PI / 180);

            // These start-of-hour values advance at the end of every hour, on the skip paths too,
            // so each hour interpolates from where the previous one ended.
            prevLongitudeStart = sunLongitudeRise;
            declinationLast = sunDeclinationRise;

            longitudeSpan = sunLongitudeSet - prevLongitudeStart;
            declinationSpan = sunDeclinationSet - declinationLast;
            // sidereal rotation per hour in radians
            hourlyRate = 0.26251616834300473;
            // 99 stays in place for an event never found. The getters check hasSunrise and
            // hasSunset rather than these values.
            sunriseHour = 99;
            sunriseMinute = 99;
            sunsetHour = 99;
            sunsetMinute = 99;
            altitudePrev = 0;
            altitudeNext = 0;

            for (loopIndex = 0; loopIndex < 24; loopIndex++) {

                hourIndex = loopIndex;
                // dayFraction is where hour loopIndex ends, e.g. hour 5 ends at 6/24 = 0.25 of the
                // day, and it sets how far the sun's position is interpolated.
                dayFraction = (hourIndex + 1) / 24;
                longitudeCandidate = sunLongitudeRise + dayFraction * longitudeSpan;
                declinationCandidate = sunDeclinationRise + dayFraction * declinationSpan;

                siderealTime = siderealAngle + hourIndex * hourlyRate;
                siderealNext = siderealTime + hourlyRate;
                // The hour angle is the sidereal angle minus the sun's longitude. It is taken at
                // the hour's start with the previous position and at its end with the interpolated
                // one, and hourAngle averages the two for the midpoint.
                hourAngleLast = siderealTime - prevLongitudeStart;
                hourAngleNext = siderealNext - longitudeCandidate;
                hourAngle = (hourAngleLast + hourAngleNext) / 2;
                meanDeclination = (declinationCandidate + declinationLast) / 2;

                // first point in the day, set altitude
                if (loopIndex == 0) {
                    altitudePrev = sinZenith * Math.sin(declinationLast) + cosZenith * Math.cos(declinationLast) * Math.cos(hourAngleLast) - Math.cos(zenith);
                } else {
                    altitudePrev = altitudeNext;
                }

                // sin(lat)·sin(dec) + cos(lat)·cos(dec)·cos(H) - cos(zenith) is zero with the sun
                // exactly at the zenith angle, positive above it and negative below it.
                altitudeNext = sinZenith * Math.sin(declinationCandidate) + cosZenith * Math.cos(declinationCandidate) * Math.cos(hourAngleNext) - Math.cos(zenith);

                // if the two points have the same sign try next hour
                if ((altitudePrev >= 0 && altitudeNext >= 0) || (altitudePrev < 0 && altitudeNext < 0)) {
                    // Equal signs mean no crossing in this hour. The start values must still
                    // advance before continue, or the next hour would interpolate from a stale
                    // position.
                    prevLongitudeStart = longitudeCandidate;
                    declinationLast = declinationCandidate;

                    continue;
                }

                // else recalculate altitude at point in midle of 2 points and corresponding sun coords
                double am = sinZenith * Math.sin(meanDeclination) + cosZenith * Math.cos(meanDeclination) * Math.cos(hourAngle) - Math.cos(zenith);
                double discriminant = 2 * altitudeNext - 4 * am + 2 * altitudePrev; // quadratic eq coeffs

                // With y0 = altitudePrev, ym = am and y1 = altitudeNext at t = 0, 0.5 and 1, the
                // curve a·t² + b·t + y0 passes through all three points, where a is the value
                // named discriminant and b is this one; c is then b² - 4·a·y0.
                double b =           4 * am - 3 * altitudePrev -     altitudeNext;
                double c = b * b - 4 * discriminant * altitudePrev;

                // A negative c means the fitted curve has no real root, so this hour records no
                // event.
                if (c < 0) {
                    prevLongitudeStart = longitudeCandidate;
                    declinationLast = declinationCandidate;

                    continue;
                }

                c = Math.sqrt(c);
                riseFlag = false;
                setFlag = false;

                // look for event, positive solution
                if (altitudePrev < 0 && altitudeNext > 0) {
                    riseFlag = true;
                    hasSunrise = true;
                }

                // look for setting event , negative solution
                if (altitudePrev > 0 && altitudeNext < 0) {
                    setFlag = true;
                    hasSunset = true;
                }

                double dd = 2 * discriminant;
                double dest = (c - b) / dd;
                // The root (c - b) / (2a) is tried first, and the other root is used if the first
                // lies outside [0, 1]. dest is the fraction of the hour at which the crossing
                // happens.
                if (dest > 1 || dest < 0) dest = (-c - b) / dd;

                // Example: hourIndex 6 and dest 0.7459 give 6.7459 + 1/120 = 6.7542, so hour 6 and
                // minute floor(0.7542 × 60) = 45, rounding 6:44.75 up. A later rise on the same
                // day overwrites this one.
                if (riseFlag) {
                    sunriseHour = Math.floor(hourIndex + dest + (1.0 / 120)); // round to nearest minute
                    sunriseMinute = Math.floor((hourIndex + dest + (1.0 / 120) - sunriseHour) * 60);
                }

                if (setFlag) {
                    sunsetHour = Math.floor(hourIndex + dest + (1.0 / 120));
                    sunsetMinute = Math.floor((hourIndex + dest + (1.0 / 120) - sunsetHour) * 60);
                }

                prevLongitudeStart = longitudeCandidate;
                declinationLast = declinationCandidate;

            }

            // Unlike the three formats above, this one uses the given time zone offset and is
            // lenient, so an hour of 24 rolls over to the next day.
            outputFormat = new SimpleDateFormat("d M yyyy HH:mm", Locale.US);
            // The raw offset is hours times 3,600,000 ms, e.g. 5.5 becomes 19,800,000, so parsed
            // times are read as wall-clock time at that offset.
            outputFormat.setTimeZone(new SimpleTimeZone((int) Math.round(originalTimeZoneOffset * 3600000), "GMT"));

            if (hasSunrise) {
                String time = day + " " + month + " " + year + " " + (int)sunriseHour + ":" + (int)sunriseMinute;
                sunriseTime = outputFormat.parse(time);
            }

            if (hasSunset) {
                String time = day + " " + month + " " + year + " " + (int)sunsetHour + ":" + (int)sunsetMinute;
                sunsetTime = outputFormat.parse(time);
            }

        } catch (ParseException exception) {
            System.out.println("\nCannot parse date");
            System.out.println(exception);

            // Both results are nulled, so each getter returns null even when its flag is set.
            sunriseTime = null;
            sunsetTime = null;
        }
    }

    /**
     * Returns null when no hour showed a negative-to-positive altitude change, or when parsing
     * failed.
     */
    public Date getSunrise() {
        return hasSunrise ? sunriseTime : null;
    }

    public Date getSunset() {
        return hasSunset ? sunsetTime : null;
    }
}
