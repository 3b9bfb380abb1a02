package com.belridex.tracker.data.ui

import com.belridex.tracker.data.format.UnitFormatter

/**
 * Convert duration text to duration in milliseconds
 *
 * 00:02:10 => 130 seconds => 130000 milliseconds
 *
 * */
fun String.durationStrToTimeStamp(): Long {
    val hour = split(":")[0].toInt()
    val min = split(":")[1].toInt()
    val sec = split(":")[2].toInt()
    val duration = hour * 60 * 60 + min * 60 + sec

    return duration * 1000L
}

/**
 * Parse this timestamp string with [UnitFormatter.isoFormat].
 *
 * @return The parsed timestamp in milliseconds
 */
fun String.toTimeStamp(): Long {
    val date = UnitFormatter.isoFormat.parse(this)
    return date!!.time
}
