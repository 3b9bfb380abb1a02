/*
 * Distance units with display labels. fromLabel matches case-sensitively, so "NM" gives NM but
 * "nm" falls back to KM.
 */
package com.belridex.tracker.model.units

enum class DistanceUnit(val label: String) {
    KM("km"),
    MI("mi"),
    NM("NM");

    companion object {
        fun fromLabel(str: String): DistanceUnit =
            when (str) {
                MI.label -> MI
                NM.label -> NM
                else -> KM
            }
    }
}
