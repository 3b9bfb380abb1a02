/*
 * Altitude units with display labels. fromLabel maps only "ft" to FT, and any other text, such as
 * "FEET", to M.
 */
package com.belridex.tracker.model.units

enum class AltitudeUnit(val label: String) {
    M("m"),
    FT("ft");

    companion object {
        fun fromLabel(unitStr: String): AltitudeUnit =
            when (unitStr) {
                FT.label -> FT
                else -> M
            }
    }
}
