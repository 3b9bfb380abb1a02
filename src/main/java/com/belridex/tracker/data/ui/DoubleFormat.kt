package com.belridex.tracker.data.ui

import java.text.NumberFormat
import java.util.Locale

/**
 * Format this number with a given maximum number of [decimalPlaces].
 *
 * Example: 5.2345.formatDouble(2)
 * gives 5.23
 *
 * Returns "error" if the number cannot be formatted.
 * */
fun Double.formatDouble(decimalPlaces: Int) =
    formatDoubleRange(decimalPlaces, 0)

/**
 * Format this number with a given maximum number of [maxDecimalPlaces]
 * and minimum number of [minDecimalPlaces].
 *
 * */
fun Double.formatDoubleRange(maxDecimalPlaces: Int, minDecimalPlaces: Int): String {
    val nf: NumberFormat = NumberFormat.getInstance(Locale.getDefault())
    nf.maximumFractionDigits = maxDecimalPlaces
    nf.minimumFractionDigits = minDecimalPlaces
    nf.isGroupingUsed = false
    return try {
        nf.format(this)
    } catch (e: IllegalArgumentException) {
        "error"
    }
}
