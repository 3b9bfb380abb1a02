package com.belridex.tracker.data.format

/**
 * Static helpers for formatting (plus-minus symbol, filename sanitization).
 */
object FormatHelper {

    private const val MILLIS_PER_MINUTE = 1000L * 60L
    private const val MILLIS_PER_HOUR = MILLIS_PER_MINUTE * 60L

    private const val PLUS_MINUS_SYMBOL = '\u00B1' // ±

    /**
     * Plus-minus symbol (±).
     */
    val plusMinusSymbol: Char
        get() = PLUS_MINUS_SYMBOL

    /**
     * Replace non-word characters with underscore for use in file or directory names.
     */
    fun sanitizeFileName(fileName: String): String {
        // Each non-word character is replaced separately, and the '+' inside the class is literal,
        // so runs are not collapsed: "my  track.gpx" becomes "my__track_gpx". The dot is replaced
        // too, so append any extension after sanitizing.
        return fileName.replace("[\\W+]".toRegex(), "_")
    }

}
