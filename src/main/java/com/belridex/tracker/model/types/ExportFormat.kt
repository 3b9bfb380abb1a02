package com.belridex.tracker.model.types

/**
 * Exporting tracks in different file formats
 */
enum class ExportFormat {
    GPX,
    KML
}
