/*
 * Speed units with display labels. fromLabel returns MPH for "mph" and KTS for "kts", and falls
 * back to KPH for anything else, such as "knots".
 */
package com.belridex.tracker.model.units

enum class SpeedUnit(val label: String) {
    KPH("kph"),
    MPH("mph"),
    KTS("kts");

    companion object {
        fun fromLabel(str: String): SpeedUnit =
            when (str) {
                MPH.label -> MPH
                KTS.label -> KTS
                else -> KPH
            }
    }
}
