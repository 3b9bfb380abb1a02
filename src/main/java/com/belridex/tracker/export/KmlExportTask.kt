/*
 * Turns the TrackExporter callbacks into KML. The header opens the document and the first
 * segment's Placemark. Each segment end closes the open Placemark and opens the next one, and the
 * footer closes the last. A track with two segment ends therefore yields three Placemarks.
 */
package com.belridex.tracker.export

import com.belridex.tracker.AppConfig
import com.belridex.tracker.app.room.TrackPoint
import com.belridex.tracker.data.format.UnitFormatter

/**
 * Writes a track as KML 2.2 to `<storage>/tracks/<outputFile>` (".kml" added when missing): a
 * Document named after the track with one Placemark a segment, whose LineString holds the
 * segment's points as lon,lat,elevation.
 */
class KmlExportTask(
    outputFile: String,
    appConfig: AppConfig,
    formatter: UnitFormatter,
    progressTo: (progress: Int) -> Unit,
    exportCompleted: (exported: Boolean) -> Unit
) : TrackExporter(withExtension(outputFile, "kml"), appConfig, formatter, progressTo, exportCompleted) {

    /**
     * Counts the Placemarks opened and is never reset on this instance, so one export names them
     * Segment 1, Segment 2, and so on.
     */
    private var segmentCount = 0

    private fun openSegment() {
        segmentCount++
        writer.println("<Placemark>")
        writer.println("<name>Segment $segmentCount</name>")
        writer.println("<LineString>")
        writer.println("<tessellate>1</tessellate>")
        writer.println("<coordinates>")
    }

    private fun closeSegment() {
        writer.println("</coordinates>")
        writer.println("</LineString>")
        writer.println("</Placemark>")
    }

    override fun writeHeader() {
        writer.println("""<?xml version="1.0" encoding="UTF-8"?>""")
        writer.println("""<kml xmlns="http://www.opengis.net/kml/2.2">""")
        writer.println("<Document>")
        writer.println("<name>${track.title.xmlEscaped()}</name>")
        track.descr?.let { writer.println("<description>${it.xmlEscaped()}</description>") }
        openSegment()
    }

    override fun writePoint(point: TrackPoint) {
        // KML puts longitude first. A point without elevation is written with 0: lng 13400000, lat
        // 52500000 and no elevation give 13.4,52.5,0.0.
        writer.println("${degrees(point.lng)},${degrees(point.lat)},${point.elevation ?: 0f}")
    }

    override fun writeSegmentEnd() {
        closeSegment()
        openSegment()
    }

    override fun writeFooter() {
        closeSegment()
        writer.println("</Document>")
        writer.println("</kml>")
    }
}
