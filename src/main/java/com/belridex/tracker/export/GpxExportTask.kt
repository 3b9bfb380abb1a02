package com.belridex.tracker.export

import com.belridex.tracker.AppConfig
import com.belridex.tracker.app.room.Segment
import com.belridex.tracker.app.room.TrackPoint
import com.belridex.tracker.data.format.UnitFormatter

/**
 * Writes a track as GPX 1.1 to `<storage>/tracks/<outputFile>` (".gpx" added when missing): one
 * `<trkseg>` a segment, and in `<extensions>` the track's and segments' stats and each point's
 * accuracy, speed, distance and segment index, in the tags GpxTrackImporter reads back.
 */
class GpxExportTask(
    outputFile: String,
    appConfig: AppConfig,
    formatter: UnitFormatter,
    progressTo: (progress: Int) -> Unit,
    exportCompleted: (exported: Boolean) -> Unit
) : TrackExporter(withExtension(outputFile, "gpx"), appConfig, formatter, progressTo, exportCompleted) {

    private val iso = isoFormat()

    private fun tag(name: String, value: Any) = writer.println("<$name>${value.toString().xmlEscaped()}</$name>")

    /**
     * Every tag is written (a missing one counts as 0, "not set", for the importer), and the
     * track's come before <segments>: the importer takes the first tag of each name.
     */
    private fun writeStats(
        distance: Float?, totalTime: Long?, movingTime: Long?, maxSpeed: Float?, minElevation: Float?,
        maxElevation: Float?, elevationLoss: Float?, elevationGain: Float?, startTime: Long, finishTime: Long?
    ) {
        tag("distance", distance ?: 0f)
        tag("total_time", formatter.formatDuration(totalTime ?: 0L, true))
        tag("moving_time", formatter.formatDuration(movingTime ?: 0L, true))
        tag("max_speed", maxSpeed ?: 0f)
        tag("min_elevation", minElevation ?: 0f)
        tag("max_elevation", maxElevation ?: 0f)
        tag("elevation_loss", elevationLoss ?: 0f)
        tag("elevation_gain", elevationGain ?: 0f)
        tag("start_time", iso.format(startTime))
        tag("finish_time", iso.format(finishTime ?: 0L))
    }

    override fun writeHeader() {
        writer.println(GPX_START)
        writer.println("<trk>")
        tag("name", track.title)
        track.descr?.let { tag("desc", it) }
        writer.println("<extensions>")
        with(track) {
            writeStats(distance, totalTime, movingTime, maxSpeed, minElevation, maxElevation, elevationLoss, elevationGain, startTime, finishTime)
        }
        writer.println("<segments>")
        writeSegments()
        writer.println("</segments>")
        writer.println("</extensions>")
        writer.println("<trkseg>")
    }

    override fun writeSegment(segment: Segment) = with(segment) {
        writer.println("<segment>")
        tag("index", segmentIndex ?: 0)
        writeStats(distance, totalTime, movingTime, maxSpeed, minElevation, maxElevation, elevationLoss, elevationGain, startTime, finishTime)
        writer.println("</segment>")
    }

    override fun writePoint(point: TrackPoint) {
        writer.println("""<trkpt lat="${degrees(point.lat)}" lon="${degrees(point.lng)}">""")
        point.elevation?.let { tag("ele", it) }
        tag("time", iso.format(point.time))
        writer.println("<extensions>")
        point.accuracy?.let { tag("accuracy", it) }
        point.speed?.let { tag("speed", it) }
        tag("distance", point.distanceValue)
        tag("segment_index", point.segmentIndex ?: 0)
        writer.println("</extensions>")
        writer.println("</trkpt>")
    }

    override fun writeSegmentEnd() {
        writer.println("</trkseg>")
        writer.println("<trkseg>")
    }

    override fun writeFooter() {
        writer.println("</trkseg>")
        writer.println("</trk>")
        writer.println("</gpx>")
    }
}
