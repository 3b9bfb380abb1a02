package com.belridex.tracker.export

import com.belridex.tracker.data.format.UnitFormatter
import java.math.BigDecimal
import java.text.SimpleDateFormat

/** The XML declaration and the opening <gpx> tag (GPX 1.1) of both GPX writers. */
internal const val GPX_START = """<?xml version="1.0" encoding="UTF-8"?>
<gpx version="1.1" creator="Belridex Tracker" xmlns="http://www.topografix.com/GPX/1/1">"""

/** Text and attribute values escaped for XML. */
internal fun String.xmlEscaped(): String = buildString(length) {
    for (c in this@xmlEscaped) when (c) {
        '&' -> append("&amp;")
        '<' -> append("&lt;")
        '>' -> append("&gt;")
        '"' -> append("&quot;")
        '\'' -> append("&apos;")
        else -> append(c)
    }
}

/** Micro-degrees as plain decimal degrees: 45500000 gives "45.5" (never an exponent). */
internal fun degrees(e6: Int): String = BigDecimal.valueOf(e6.toLong(), 6).stripTrailingZeros().toPlainString()

/** The file name with ".ext" added unless it ends so already (the import lists show only such files). */
internal fun withExtension(name: String, ext: String): String =
    if (name.endsWith(".$ext", ignoreCase = true)) name else "$name.$ext"

/**
 * A private copy of the ISO format the importers read with (String.toTimeStamp()), so written
 * times read back the same; a copy, as SimpleDateFormat must not be shared across threads.
 */
internal fun isoFormat(): SimpleDateFormat = UnitFormatter.isoFormat.clone() as SimpleDateFormat
