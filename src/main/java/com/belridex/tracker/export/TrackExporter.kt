package com.belridex.tracker.export

import android.annotation.SuppressLint
import com.belridex.tracker.AppConfig
import com.belridex.tracker.app.room.Segment
import com.belridex.tracker.app.room.Track
import com.belridex.tracker.app.room.TrackPoint
import com.belridex.tracker.data.format.UnitFormatter
import com.belridex.tracker.data.repository.TrackRepository
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.io.FileWriter
import java.io.PrintWriter

/**
 * General class for exporting Tracks
 */
abstract class TrackExporter(
    private val outputFileName: String,
    private val appConfig: AppConfig,
    protected val formatter: UnitFormatter,
    private val progressCallback: (progress: Int) -> Unit,
    private val exportCompletedCallback: (exported: Boolean) -> Unit
) {
    protected lateinit var writer: PrintWriter
    protected lateinit var track: Track
    protected lateinit var segments: List<Segment>
    protected lateinit var trackPoints: List<TrackPoint>

    private var inSegment = false
    private var currentSegmentId: Int = 0

    /**
     * Reusable code for exporting in a background, reports progress in percent
     */
    @SuppressLint("CheckResult")
    private fun exportAsync() {
        // The steps run in a fixed order on the io thread: open, header, points, footer, close.
        // exportCompletedCallback gets true if all of them finish without an exception, and false
        // on any error.
        Observable
            .create<Int> {
                openWriter()
                try {
                    writeHeader()
                    writeWithProgress(it)
                    writeFooter()
                } finally {
                    closeWriter()
                }
                it.onComplete()
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { progressCallback(((it + 1) * 100f / trackPoints.size).toInt()) },
                { exportCompletedCallback(false) },
                { exportCompletedCallback(true) }
            )
    }

    /**
     * Loads the Track with its segments and points, then starts the export
     *
     * @param trackId of saved track
     */
    open fun loadTrack(trackId: Long, trackRepository: TrackRepository) {
        // The lateinit fields are set only inside this callback, just before the export starts.
        // Hooks must not read them earlier.
        trackRepository.loadTrackWithSegments(trackId) {
            track = it.first
            segments = it.second
            trackPoints = it.third
            exportAsync()
        }
    }

    /** The entry the export screens call: loads the track, then writes it (see loadTrack). */
    fun execute(trackId: Long, trackRepository: TrackRepository) = loadTrack(trackId, trackRepository)

    /**
     * Hook that will be invoked asynchronously on io thread
     * By default writes out the trackPoints list
     *
     * @param progressEmitter observable emitter
     */
    open fun writeWithProgress(progressEmitter: ObservableEmitter<Int>) {
        writeTrackPoints(progressEmitter)
    }

    /**
     * Perform writing out points in proper order, calls individual methods either to write
     * points or segment end
     */
    private fun writeTrackPoints(emitter: ObservableEmitter<Int>) {
        // When segmentIndex changes, the segment end is written before the first point of the new
        // segment. For indices 0,0,1,1, the end comes just before the third point. No segment end
        // is written after the last point. A null segmentIndex at a segment start throws and ends
        // the export.
        for (i in 0 until trackPoints.size) {

            if (!inSegment) {
                currentSegmentId = trackPoints[i].segmentIndex!!
                inSegment = true
            }

            if (currentSegmentId != trackPoints[i].segmentIndex) {
                writeSegmentEnd()
                // The point opens the next segment.
                currentSegmentId = trackPoints[i].segmentIndex!!
            }

            writePoint(trackPoints[i])

            // The emitted value is the zero-based index. With 200 points, index 49 reports (50 *
            // 100 / 200) = 25%, and the last point reports 100.
            emitter.onNext(i)
        }
    }

    /**
     * Method to write out a single segment.
     */
    open fun writeSegment(segment: Segment) {
        // No-op default
    }

    /**
     * Write out segments
     */
    protected fun writeSegments() {
        // This is protected, so only subclasses call it. Segments are written in list order.
        segments.forEach { segment ->
            writeSegment(segment)
        }
    }

    /**
     * Generic method to open writer
     */
    open fun openWriter() {
        val storageDirectory = File("${appConfig.getStoragePath()}/tracks")
        val outputFile = File(storageDirectory, outputFileName)

        if (!outputFile.exists()) {
            outputFile.createNewFile()
        }
        // append = false, so an existing file with this name is overwritten from the start.
        writer = PrintWriter(FileWriter(outputFile, false))
    }

    /**
     * Generic method to close writer
     */
    open fun closeWriter() {
        // The writer is flushed before closing so buffered output reaches the file.
        writer.flush()
        writer.close()
    }

    /**
     * Method to write out Header that will be invoked before writeWithProgress and
     * applicable methods within
     */
    abstract fun writeHeader()

    /**
     * Points are written here, can have tab information or formatting specific to points
     */
    abstract fun writePoint(point: TrackPoint)

    /**
     * Used to write out ending Segment specific formatting
     */
    abstract fun writeSegmentEnd()

    /**
     * Hook for writing Footer
     */
    abstract fun writeFooter()

}
