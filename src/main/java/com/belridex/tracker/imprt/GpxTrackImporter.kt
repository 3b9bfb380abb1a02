/*
 * Imports one GPX track into the repository from a File or InputStream. importTrack first stores
 * the two progress callbacks in fields that every later step reports through, then parses the XML
 * into a DOM. From the first trk element it builds and saves a Track, then saves any segments
 * described under its extensions. Next, calcTrackStats fills in missing track totals from the
 * points and saves the track again. Last, addTrackPoints turns each trkpt into a TrackPoint and
 * saves them in batches of 250, with any leftover points saved at the end.
 */
package com.belridex.tracker.imprt

import android.content.Context
import android.location.Location
import com.belridex.tracker.R
import com.belridex.tracker.app.room.Segment
import com.belridex.tracker.app.room.Track
import com.belridex.tracker.app.room.TrackPoint
import com.belridex.tracker.data.format.UnitFormatter
import com.belridex.tracker.data.repository.TrackRepository
import com.belridex.tracker.data.ui.durationStrToTimeStamp
import com.belridex.tracker.data.ui.toTimeStamp
import com.belridex.tracker.model.types.TrackType
import java.io.File
import java.io.IOException
import java.io.InputStream
import javax.xml.parsers.DocumentBuilderFactory
import javax.xml.parsers.ParserConfigurationException
import kotlin.coroutines.cancellation.CancellationException
import org.w3c.dom.Document
import org.w3c.dom.Element
import org.w3c.dom.Node
import org.w3c.dom.NodeList
import org.xml.sax.SAXException

/**
 * Service for parsing gpx files
 */
class GpxTrackImporter(
    private val context: Context,
    private val trackRepository: TrackRepository
) {

    /**
     * Number of track points to save in one batch save op
     * @see trackRepository.saveTrackPoints
     */
    private val batchSize = 250

    /**
     * Receives percentages from 0 to 100. It is replaced on every importTrack call, so two imports
     * running at once on the same instance would share the latest callbacks.
     */
    private var progressCallback: suspend (Int) -> Unit = {}

    /**
     * Receives short English labels naming the current import step. Until importTrack sets it, it
     * is a no-op.
     */
    private var progressStepCallback: suspend (String) -> Unit = {}

    /**
     * Applies segment details from a gpx file
     */
    private fun applySegmentStats(segment: Segment, segmentElement: Element) {

        // getElementsByTagName searches all descendants and item(0) takes the first match in
        // document order. A missing tag leaves 0, while text that is not a number throws
        // NumberFormatException, which makes importTrack return false.
        var tagName = "distance"
        var nodeList = segmentElement.getElementsByTagName(tagName)
        segment.distance = nodeList?.item(0)?.textContent?.toFloat() ?: 0f

        tagName = "total_time"
        nodeList = segmentElement.getElementsByTagName(tagName)
        // Durations go through durationStrToTimeStamp, timestamps through toTimeStamp.
        segment.totalTime = nodeList?.item(0)?.textContent?.let { it.durationStrToTimeStamp() } ?: 0L

        tagName = "moving_time"
        nodeList = segmentElement.getElementsByTagName(tagName)
        segment.movingTime = nodeList?.item(0)?.textContent?.let { it.durationStrToTimeStamp() } ?: 0L

        tagName = "max_speed"
        nodeList = segmentElement.getElementsByTagName(tagName)
        segment.maxSpeed = nodeList?.item(0)?.textContent?.toFloat() ?: 0f

        tagName = "min_elevation"
        nodeList = segmentElement.getElementsByTagName(tagName)
        segment.minElevation = nodeList?.item(0)?.textContent?.toFloat() ?: 0f

        tagName = "max_elevation"
        nodeList = segmentElement.getElementsByTagName(tagName)
        segment.maxElevation = nodeList?.item(0)?.textContent?.toFloat() ?: 0f

        tagName = "elevation_loss"
        nodeList = segmentElement.getElementsByTagName(tagName)
        segment.elevationLoss = nodeList?.item(0)?.textContent?.toFloat() ?: 0f

        tagName = "elevation_gain"
        nodeList = segmentElement.getElementsByTagName(tagName)
        segment.elevationGain = nodeList?.item(0)?.textContent?.toFloat() ?: 0f

        // Start and finish are absolute timestamps, so they use toTimeStamp. total_time and
        // moving_time are durations and use durationStrToTimeStamp.
        tagName = "start_time"
        nodeList = segmentElement.getElementsByTagName(tagName)
        segment.startTime = nodeList?.item(0)?.textContent?.toTimeStamp() ?: 0L

        tagName = "finish_time"
        nodeList = segmentElement.getElementsByTagName(tagName)
        segment.finishTime = nodeList?.item(0)?.textContent?.toTimeStamp() ?: 0L

    }

    /**
     * Applies track details from a gpx file
     */
    private fun applyTrackStats(track: Track, trackElement: Element) {

        // Reads the same tags as applySegmentStats, but from the element addTrack passes in.
        // Because the first match in document order wins, a track-level tag must come before any
        // nested segment tag of the same name, or the segment's value is read.
        var tagName = "distance"
        var nodeList = trackElement.getElementsByTagName(tagName)
        track.distance = nodeList?.item(0)?.textContent?.toFloat() ?: 0f

        tagName = "total_time"
        nodeList = trackElement.getElementsByTagName(tagName)
        track.totalTime = nodeList?.item(0)?.textContent?.let { it.durationStrToTimeStamp() } ?: 0L

        tagName = "moving_time"
        nodeList = trackElement.getElementsByTagName(tagName)
        track.movingTime = nodeList?.item(0)?.textContent?.let { it.durationStrToTimeStamp() } ?: 0L

        tagName = "max_speed"
        nodeList = trackElement.getElementsByTagName(tagName)
        track.maxSpeed = nodeList?.item(0)?.textContent?.toFloat() ?: 0f

        tagName = "min_elevation"
        nodeList = trackElement.getElementsByTagName(tagName)
        track.minElevation = nodeList?.item(0)?.textContent?.toFloat() ?: 0f

        tagName = "max_elevation"
        nodeList = trackElement.getElementsByTagName(tagName)
        track.maxElevation = nodeList?.item(0)?.textContent?.toFloat() ?: 0f

        tagName = "elevation_loss"
        nodeList = trackElement.getElementsByTagName(tagName)
        track.elevationLoss = nodeList?.item(0)?.textContent?.toFloat() ?: 0f

        tagName = "elevation_gain"
        nodeList = trackElement.getElementsByTagName(tagName)
        track.elevationGain = nodeList?.item(0)?.textContent?.toFloat() ?: 0f

        tagName = "start_time"
        nodeList = trackElement.getElementsByTagName(tagName)
        track.startTime = nodeList?.item(0)?.textContent?.toTimeStamp() ?: 0L

        tagName = "finish_time"
        nodeList = trackElement.getElementsByTagName(tagName)
        track.finishTime = nodeList?.item(0)?.textContent?.toTimeStamp() ?: 0L

    }

    /**
     * Parse and construct gpx document
     */
    private fun <T> parseDocument(source: T): Document? {
        // Stays null when the builder or the parse fails, and importTrack turns that null into a
        // false result without touching the repository.
        var document: Document? = null
        val factory = DocumentBuilderFactory.newInstance()
        // external entities must not be resolved; not every parser supports these features
        for (feature in listOf(
            "http://xml.org/sax/features/external-general-entities",
            "http://xml.org/sax/features/external-parameter-entities"
        )) {
            // A parser that does not support a feature throws ParserConfigurationException here.
            // The error is ignored so that parsing still runs with that parser's defaults.
            try {
                factory.setFeature(feature, false)
            } catch (e: ParserConfigurationException) {
            }
        }
        // A source that is neither File nor InputStream throws IllegalArgumentException. Nothing
        // here catches it, so it reaches importTrack, which returns false.
        try {
            // Using factory get an instance of document builder
            val db = factory.newDocumentBuilder()
            // parse using builder to get DOM representation of the XML file
            document = when (source) {
                is File -> db.parse(source)
                is InputStream -> db.parse(source)
                else -> throw IllegalArgumentException()
            }
        } catch (se: SAXException) {
        } catch (ioe: IOException) {
        } catch (pce: ParserConfigurationException) {
        }
        return document
    }

    /**
     * parse track point
     */
    private fun parseTrackPoint(track: Track, trackPointElement: Element): TrackPoint {

        // The track must already have an id from addTrack, because trackId is read with a non-null
        // assertion.
        var tagName: String

        // extensions may not exist
        val extensions = trackPointElement.getElementsByTagName("extensions").item(0) as Element?

        val trackId = track.id!!
        // The lat and lon attributes are required, since a missing one makes getNamedItem return
        // null and the call throws. Values are scaled to micro-degrees below, so 45.5 becomes
        // 45500000.
        val latitude = trackPointElement.attributes.getNamedItem("lat").textContent.toDouble()
        val longitude = trackPointElement.attributes.getNamedItem("lon").textContent.toDouble()

        var nodeList: NodeList
        // Accuracy and speed come only from the point's own extensions and stay 0 when there are
        // none.
        var accuracy = 0f
        var speed = 0f

        tagName = "accuracy"
        if (extensions != null) {
            nodeList = extensions.getElementsByTagName(tagName)
            accuracy = nodeList.item(0)?.textContent?.toFloat() ?: 0f
        }

        tagName = "ele"
        nodeList = trackPointElement.getElementsByTagName(tagName)
        // ele is optional and defaults to 0.0, which is stored as a Float.
        val altitude = nodeList.item(0)?.textContent?.toDouble() ?: 0.0

        tagName = "speed"
        if (extensions != null) {
            nodeList = extensions.getElementsByTagName(tagName)
            speed = nodeList.item(0)?.textContent?.toFloat() ?: 0f
        }

        tagName = "time"
        nodeList = trackPointElement.getElementsByTagName(tagName)
        // Every point needs a time child, because a missing one makes item(0) null and the
        // dereference throws.
        val time = nodeList.item(0).textContent.toTimeStamp()

        // Micro-degrees rounded, not truncated: 45.123457 * 1E6 can be 45123456.99999.
        val trackPoint = TrackPoint(null, trackId, 0, 0f, Math.round(latitude * 1E6).toInt(),
            Math.round(longitude * 1E6).toInt(), accuracy, altitude.toFloat(), speed, time)

        // A stored distance is read only from extensions. Points without extensions get 0 here,
        // and addTrackPoints overwrites that with a computed distance.
        tagName = "distance"
        trackPoint.distance = if (extensions != null) {
            nodeList = extensions.getElementsByTagName(tagName)
            nodeList.item(0)?.textContent?.toFloat() ?: 0f
        } else 0f

        // segment_index defaults to 0, which puts points without extensions into the first segment
        // index.
        tagName = "segment_index"
        trackPoint.segmentIndex = if (extensions != null) {
            nodeList = extensions.getElementsByTagName(tagName)
            nodeList.item(0)?.textContent?.toInt() ?: 0
        } else 0

        return trackPoint
    }

    /**
     * Add segments to import queue
     */
    private suspend fun addSegments(trackElement: Element, trackId: Long) {

        // Takes the first extensions element anywhere under trk in document order. If there is
        // none, no segments are saved and the step label below is not sent.
        val extensions = trackElement.getElementsByTagName("extensions")?.item(
            0
        ) ?: return // if extensions not available there is no segments

        progressStepCallback("Importing segments")

        val node = (extensions as Element).getElementsByTagName("segments")?.item(0)
            ?: return // if extensions dont have "segments" node - there are no segments

        val segmentsElement = node as Element

        // Each segment is looked up again by its index in the descendant list, so nested segment
        // elements would also be counted.
        val length = segmentsElement.getElementsByTagName("segment")?.length ?: 0

        for (i in 0 until length) {
            val segmentElement = segmentsElement.getElementsByTagName("segment").item(
                i
            ) as Element

            // A segment without an index child is skipped. An index that is not an integer throws
            // and fails the whole import.
            if (segmentElement.getElementsByTagName("index") != null &&
                segmentElement.getElementsByTagName("index").item(0) != null
            ) {
                val segmentIndex = segmentElement.getElementsByTagName(
                    "index"
                ).item(0).textContent.toInt()
                val segment = Segment(trackId, segmentIndex)
                applySegmentStats(segment, segmentElement)
                // Each segment is saved on its own, before any track point is saved.
                trackRepository.saveSegmentSuspended(segment)
            }
        }
    }

    /**
     * Add new track an retrieve id
     */
    private suspend fun addTrack(trackElement: Element): Track {
        // Fails the import when trk has no trkpt at all. The count is then 0, so item(-1) returns
        // null and the cast to Element throws.
        progressStepCallback("Adding new track")
        val trackNameNodeList = trackElement.getElementsByTagName("name")
        val pointCount = trackElement.getElementsByTagName("trkpt").length
        val trackPoints = trackElement.getElementsByTagName("trkpt")
        val firstPoint = trackPoints.item(0) as Element
        // This is the last point across all trkseg elements, so finishTime comes from the final
        // segment.
        val lastPoint = trackPoints.item(pointCount - 1) as Element
        val startTime = firstPoint.getElementsByTagName("time").item(
            0
        ).textContent.toTimeStamp()
        val finishTime = lastPoint.getElementsByTagName("time").item(
            0
        ).textContent.toTimeStamp()
        // The fallback name is the start date and time joined to the finish time, for example a
        // start date-time, then "-", then the finish time.
        val defaultName = UnitFormatter.dateTimeFormat.format(
            startTime
        ) + "-" + UnitFormatter.timeFormat.format(
            finishTime
        )

        // getElementsByTagName searches descendants, so if trk itself has no name, a name element
        // nested deeper under trk is used before the default.
        val trackName = trackNameNodeList?.item(0)?.textContent ?: defaultName
        val track = Track(trackName)
        // The activity is stored as the enum ordinal, so reordering TrackType changes what stored
        // tracks mean.
        track.activity = TrackType.IMPORTED_TRACK.ordinal

        val trackDescriptionNodeList = trackElement.getElementsByTagName("desc")
        // Without a desc element, the description is the resource string filled with the current
        // date and time.
        track.descr = trackDescriptionNodeList?.item(0)?.textContent ?: context.getString(
            R.string.imported_from_gpx_file,
            UnitFormatter.dateTimeFormat.format(System.currentTimeMillis())
        )
        // Stats found here take precedence, because calcTrackStats only fills fields that are
        // still null or zero.
        val extensions = trackElement.getElementsByTagName("extensions")?.item(0)
        if (extensions != null) {
            applyTrackStats(track, extensions as Element)
        }

        // saving track and retrieving new track id
        track.id = trackRepository.saveTrackSuspended(track)

        // The returned track carries the id assigned by saveTrackSuspended, which parseTrackPoint
        // and addSegments depend on.
        return track
    }

    /**
     * Add track points
     */
    private suspend fun addTrackPoints(trackElement: Element, track: Track) {

        // The total across all segments is the denominator for progress, so the percentage runs
        // once from 0 to 100 over the whole track.
        val pointCount = trackElement.getElementsByTagName("trkpt").length

        // Stats are computed and the track is saved again before any point is stored, and this
        // step reports its own 0 to 100 progress first.
        calcTrackStats(track, trackElement)

        progressStepCallback("Importing track points: $pointCount")

        var trackPoint: TrackPoint
        val trackPointDraft = mutableListOf<TrackPoint>()
        var location: Location? = null
        var previousLocation: Location? = null

        var distance = 0f
        var i = 0

        val segmentCount = trackElement.getElementsByTagName("trkseg").length

        for (ii in 0 until segmentCount) {

            val trackSegment = trackElement.getElementsByTagName(
                "trkseg"
            ).item(ii) as Element
            val trackPoints = trackSegment.getElementsByTagName(
                "trkpt"
            )

            for (index in 0 until trackPoints.length) {

                // i counts points across every segment, not within one, so progress keeps rising
                // from one segment to the next.
                i++

                val trackPointElement = trackPoints.item(index) as Element

                trackPoint = parseTrackPoint(track, trackPointElement)

                // Only points without their own extensions get a computed distance. It is a
                // running sum in metres of Location.distanceTo between consecutive such points,
                // and points that have extensions neither add to it nor reset it.
                if (trackPointElement.getElementsByTagName(
                        "extensions"
                    ).item(0) == null
                ) {
                    // calculate distance when extension are missed
                    if (location == null) {
                        // The first point without extensions starts the running sum at 0 and
                        // becomes the reference for the next point.
                        location = Location("GPX")
                        location.latitude = trackPoint.latitude
                        location.longitude = trackPoint.longitude
                        previousLocation = location
                        distance = 0f
                        trackPoint.distance = distance
                    } else {
                        location = Location("GPX")
                        location.latitude = trackPoint.latitude
                        location.longitude = trackPoint.longitude
                        // Adds the leg from the previous computed point, so three points 100 m
                        // apart get 0, 100 and 200.
                        distance += location.distanceTo(previousLocation!!)
                        previousLocation = location
                        trackPoint.distance = distance
                    }
                }

                trackPointDraft.add(trackPoint)

                // value between 0 and 100
                val progress = (i * 100f / pointCount).toInt()

                // saving in batch
                batchSaveTrackPoints(trackPointDraft)

                progressCallback(progress)
            }

            batchSaveTrackPoints(trackPointDraft)
        }

        // Forced flush of the remainder. With 620 points, two batches of 250 are written inside
        // the loop and the last 120 are written here.
        batchSaveTrackPoints(trackPointDraft, true)
    }

    /**
     * Batch track points saving
     * @param force - save batch even when size is less than batch size
     */
    private suspend fun batchSaveTrackPoints(trackPoints: MutableList<TrackPoint>, force: Boolean = false) {
        // && binds tighter than ||, so this saves when the size equals batchSize, or when forced
        // and not empty. A forced call on an empty list does nothing.
        if (trackPoints.size == batchSize || force && trackPoints.size > 0) {
            trackRepository.saveTrackPoints(trackPoints)
            // The list is cleared in place, so the caller keeps reusing the same draft list for
            // the next batch.
            trackPoints.clear()
        }
    }

    /**
     * Calculate track stats
     */
    private suspend fun calcTrackStats(track: Track, trackElement: Element) {

        // Walks every trkpt under trk in document order and sums straight-line distances between
        // consecutive points, regardless of segment boundaries.
        progressStepCallback("Calculating track stats")

        val trackPoints = trackElement.getElementsByTagName("trkpt")
        // Time elements are matched to points by position, so this holds only when the time
        // elements under trk are exactly one per point, in the same order.
        val trackPointTimes = trackElement.getElementsByTagName("time")

        val trackPointCount = trackElement.getElementsByTagName("trkpt").length
        var i = 0
        var trackPoint: Element
        var trackPointTime: Node
        var location: Location?
        var previousLocation: Location? = null
        var latitude: Double
        var longitude: Double
        var distance = 0f
        var startTime: Long = -1
        var finishTime: Long = -1
        var processedCount = 0

        var progress: Int

        while (i < trackPointCount) {

            // first trackpoint time is start time
            if (startTime == -1L) {
                trackPointTime = trackPointTimes.item(i)
                startTime = trackPointTime.textContent.toTimeStamp()
            }

            // last trackpoint time is finish time
            if (finishTime == -1L && i == trackPointCount - 1) {
                trackPointTime = trackPointTimes.item(i)
                finishTime = trackPointTime.textContent.toTimeStamp()
            }

            trackPoint = trackPoints.item(i) as Element

            // The first point only sets the reference location and reports no progress. Each later
            // point adds its leg and reports processedCount as a percentage.
            if (previousLocation == null) {
                previousLocation = Location("GPX")
                latitude = trackPoint.attributes.getNamedItem("lat").textContent.toDouble()
                previousLocation.latitude = latitude
                longitude = trackPoint.attributes.getNamedItem("lon").textContent.toDouble()
                previousLocation.longitude = longitude
                processedCount++
            } else {
                location = Location("GPX")
                latitude = trackPoint.attributes.getNamedItem("lat").textContent.toDouble()
                location.latitude = latitude
                longitude = trackPoint.attributes.getNamedItem("lon").textContent.toDouble()
                location.longitude = longitude
                distance += previousLocation.distanceTo(location)
                processedCount++
                previousLocation = location
                // value between 0 and 100
                progress = (processedCount * 100f / trackPointCount).toInt()
                progressCallback(progress)
            }

            i++
        }

        // update track values from track points
        // when track values are not set
        if (track.distance == null || track.distance == 0f) {
            track.distance = distance
        }

        if (track.startTime == 0L) {
            track.startTime = startTime
        }
        if (track.finishTime == null || track.finishTime == 0L) {
            track.finishTime = finishTime
        }
        if (track.totalTime == null || track.totalTime == 0L) {
            track.totalTime = finishTime - startTime
        }
        if (track.movingTime == null || track.movingTime == 0L) {
            // Without a stored moving_time, the moving time is set to the elapsed time, the same
            // value as total time.
            track.movingTime = finishTime - startTime
        }
        if (track.maxSpeed == null || track.maxSpeed == 0f) {
            // The fallback speed is distance divided by elapsed time over 1000. For example, 300 m
            // over a difference of 60000 gives 60 and a speed of 5, and zero or negative elapsed
            // time gives 0.
            val seconds = (finishTime - startTime) / 1000f
            val speed = if (seconds > 0f) distance / seconds else 0f
            track.maxSpeed = speed
        }

        // final saving
        trackRepository.saveTrackSuspended(track)
    }

    /**
     * Parse document and save all track details
     */
    private suspend fun importFromDocument(document: Document) {

        // The order matters: addTrack must produce the id before segments and points can reference
        // it.
        progressStepCallback("Importing started")

        // trim up keep all text content together in one node
        document.documentElement.normalize()

        // get the topmost node in the document
        // Only the first <trk> is imported; with no <trk> the cast of null throws and importTrack
        // returns false.
        val trackElement = document.getElementsByTagName("trk").item(0) as Element
        // gpx file is expected to have only one <trk> node

        // Save the track
        val track = addTrack(trackElement)

        // A track that comes back without an id throws IllegalStateException, which importTrack
        // reports as false.
        if (track.id != null) {

            addSegments(trackElement, track.id!!)

            addTrackPoints(trackElement, track)

        } else {
            throw IllegalStateException()
        }

        // Sent only after every batch, including the forced final one, has been saved.
        progressStepCallback("Importing finished")
    }

    /**
     * Is responsible for parsing xml document
     */
    suspend fun <T> importTrack(source: T, progressStepCallback: suspend (String) -> Unit, progressCallback: suspend (Int) -> Unit): Boolean {

        // The callbacks are stored before any work starts, because every private step reports
        // through these fields rather than through parameters.
        this.progressCallback = progressCallback
        this.progressStepCallback = progressStepCallback

        // CancellationException is rethrown so that coroutine cancellation is not reported as a
        // failed import. Any other exception gives false, and saves made before the failure are
        // not undone here.
        return try {
            // A document that could not be parsed returns false before any repository call.
            val document = parseDocument(source) ?: return false
            importFromDocument(document)
            true
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            false
        }
    }

}
