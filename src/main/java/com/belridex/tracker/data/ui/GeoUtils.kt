package com.belridex.tracker.data.ui

import android.hardware.GeomagneticField
import android.location.Location
import com.google.android.gms.maps.model.LatLng
import kotlin.math.atan
import kotlin.math.cos
import kotlin.math.floor
import kotlin.math.ln
import kotlin.math.pow
import kotlin.math.roundToLong
import kotlin.math.sin
import kotlin.math.sqrt
import kotlin.math.tan

/**
 * Returns the magnetic declination at this location for a given [time]
 * in milliseconds since start of epoch
 * */
fun Location.getDeclination(time: Long): Float {
    return GeomagneticField(
        latitude.toFloat(),
        longitude.toFloat(),
        altitude.toFloat(),
        time
    ).declination
}

/**
 * Returns UTM coordinates of this point as easting, northing and zone
 * */
fun LatLng.toUTM(): UtmCoordinate {

    val latitude = this.latitude
    val longitude = this.longitude

    // UTM zone is determined by longitude
    val zoneNumber = floor(31 + longitude / 6.0).toInt()

    /**
     * Latitude band letter is determined by latitude
     * */
    var zoneLetter: Char

    if (latitude < -72) {
        zoneLetter = 'C'
    } else if (latitude < -64) {
        zoneLetter = 'D'
    } else if (latitude < -56) {
        zoneLetter = 'E'
    } else if (latitude < -48) {
        zoneLetter = 'F'
    } else if (latitude < -40) {
        zoneLetter = 'G'
    } else if (latitude < -32) {
        zoneLetter = 'H'
    } else if (latitude < -24) {
        zoneLetter = 'J'
    } else if (latitude < -16) {
        zoneLetter = 'K'
    } else if (latitude < -8) {
        zoneLetter = 'L'
    } else if (latitude < 0) {
        zoneLetter = 'M'
    } else if (latitude < 8) {
        zoneLetter = 'N'
    } else if (latitude < 16) {
        zoneLetter = 'P'
    } else if (latitude < 24) {
        zoneLetter = 'Q'
    } else if (latitude < 32) {
        zoneLetter = 'R'
    } else if (latitude < 40) {
        zoneLetter = 'S'
    } else if (latitude < 48) {
        zoneLetter = 'T'
    } else if (latitude < 56) {
        zoneLetter = 'U'
    } else if (latitude < 64) {
        zoneLetter = 'V'
    } else if (latitude < 72) {
        zoneLetter = 'W'
    } else {
        zoneLetter = 'X'
    }

    val latitudeInRad = latitude * Math.PI / 180.0
    val longitudeInRad = longitude * Math.PI / 180.0

    val e = 0.0820944379
    // earth's second eccentricity

    val longOrigin = zoneNumber * 6 - 183
    // origin in middle of longitude zone

    val longOriginInRad = longOrigin * Math.PI / 180.0

    val deltaLong: Double = longitudeInRad - longOriginInRad

    // K0 is the scale factor on the central meridian. 0.9996 for UTM
    val k0 = 0.9996;

    val eSquared = e.pow(2.0)
    val cosSquared = cos(latitudeInRad).pow(2.0)

    val A = cos(latitudeInRad) * sin(deltaLong)
    val L = ln((A + 1) / (1 - A)) * 0.5

    // Easting Calculation
    var Easting =
        L * k0 * 6399593.62 / (1 + eSquared * cosSquared).pow(0.5) *
            (eSquared / 2 * L.pow(2.0) * cosSquared / 3 + 1)
    Easting = ((Easting + 500000) * 100.0).roundToLong() * 0.01;

    // Northing Calculation
    var Northing =
        (atan(tan(latitudeInRad) / cos(deltaLong)) - latitudeInRad) * k0 * 6399593.625 /
            sqrt(cosSquared * 0.006739496742 + 1) * (1 + L.pow(2.0) * 0.003369748371 * cosSquared)

    // Series terms of the meridional arc
    val sin2Lat = sin(2 * latitudeInRad)
    val J2 = latitudeInRad + sin2Lat / 2
    val J4 = 3 * J2 + sin2Lat * cosSquared
    val meridionalArc = latitudeInRad - J2 * 0.005054622556 + J4 * 4.258201531e-05 / 4 -
        (5 * J4 / 4 + sin2Lat * cosSquared * cosSquared) * 1.674057895e-07 / 3

    Northing += meridionalArc * (k0 * 6399593.625)

    // False northing for the southern hemisphere
    if (zoneLetter < 'N') {
        Northing += 10000000.0
    }


    Northing = (Northing * 100.0).roundToLong() * 0.01

    return UtmCoordinate(Easting, Northing, "$zoneNumber${zoneLetter}")
}
