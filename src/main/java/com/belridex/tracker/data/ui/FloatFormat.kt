package com.belridex.tracker.data.ui

import java.text.NumberFormat
import java.util.Locale

/**
 * Format this float with given number of [maxDecimals]
 * */
fun Float.formatFloat(maxDecimals: Int) =
    formatFloatRange(maxDecimals, 0)


/**
 * Format this float with given range of decimals
 *
 * */
fun Float.formatFloatRange(maxDecimals: Int, minDecimals: Int): String {
    val nf: NumberFormat = NumberFormat.getInstance(Locale.getDefault())
    nf.maximumFractionDigits = maxDecimals
    nf.minimumFractionDigits = minDecimals
    nf.isGroupingUsed = false
    return try {
        nf.format(this)
    } catch (e: IllegalArgumentException) {
        "error"
    }
}

/**
 * Subtract 360 from [degree] until the value is not greater than 360
 * */
fun normalizeDegrees(degree: Float): Float {
    var normalizedDegree = degree

    while (normalizedDegree > 360) {
        normalizedDegree -= 360
    }
    return normalizedDegree
}

/** [formatFloat] called with the value first, as in UnitFormatter. */
@JvmName("formatFloatValue")
fun formatFloat(value: Float, maxDecimals: Int) = value.formatFloat(maxDecimals)

/** [formatFloatRange] called with the value first and the minimum before the maximum. */
@JvmName("formatFloatRangeValue")
fun formatFloatRange(value: Float, minDecimals: Int, maxDecimals: Int) =
    value.formatFloatRange(maxDecimals, minDecimals)
