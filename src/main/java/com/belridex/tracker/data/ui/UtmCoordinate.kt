/*
 * Holds one UTM result: easting, northing and a zone such as "33U".
 */
package com.belridex.tracker.data.ui

class UtmCoordinate(
    /**
     * X
     * */
    val easting: Double,
    /**
     * Y
     * */
    val northing: Double,
    val zone: String
)
