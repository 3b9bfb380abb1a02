/*
 * Exports every stored waypoint to a GPX file. export asks the repository for the full list, and
 * write streams each waypoint as one <wpt> block from an io-thread Observable that emits the
 * waypoint's index once its block is written. The main-thread subscriber turns each index into a
 * percentage and reports the end state through NO_ERROR or WRITE_FAILED.
 */
package com.belridex.tracker.export

import android.annotation.SuppressLint
import com.belridex.tracker.AppConfig
import com.belridex.tracker.app.room.Waypoint
import com.belridex.tracker.data.format.UnitFormatter
import com.belridex.tracker.data.repository.WaypointRepository
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.io.IOException
import java.io.PrintWriter

/**
 * Writes all waypoints as GPX 1.1 `<wpt>`s (ele, time, name, desc) to
 * `<storage>/waypoints/<outputFile>` (".gpx" added when missing), where the waypoint import lists
 * them. The file is written on the io scheduler; onProgress (percent) and onCompleted run on the
 * main thread, onCompleted with [NO_ERROR] or [WRITE_FAILED].
 */
@Suppress("unused")
class GpxExporter(
    private val outputFile: String,
    private val config: AppConfig,
    private val formatter: UnitFormatter,
    private val onProgress: (progress: Int) -> Unit,
    private val onCompleted: (errorCode: Int) -> Unit
) {

    fun export(waypointRepository: WaypointRepository) {
        waypointRepository.loadAll { write(it) }
    }

    /**
     * The Disposable returned by subscribe is not kept, so nothing cancels the write once it has
     * started.
     */
    @SuppressLint("CheckResult")
    private fun write(waypoints: List<Waypoint>) {
        Observable
            .create<Int> { emitter ->
                val iso = isoFormat()
                val folder = File(config.getStoragePath(), "waypoints")
                // If the waypoints folder is missing or the file cannot be opened, this throws;
                // create passes the throw to the error callback, which reports WRITE_FAILED. use
                // closes the file on every path.
                PrintWriter(File(folder, withExtension(outputFile, "gpx")), "UTF-8").use { w ->
                    w.println(GPX_START)
                    waypoints.forEachIndexed { i, wpt ->
                        w.println("""<wpt lat="${degrees(wpt.latitudeE6)}" lon="${degrees(wpt.longitudeE6)}">""")
                        wpt.elevation?.let { w.println("<ele>$it</ele>") }
                        w.println("<time>${iso.format(wpt.time)}</time>")
                        w.println("<name>${wpt.title.xmlEscaped()}</name>")
                        wpt.description?.let { w.println("<desc>${it.xmlEscaped()}</desc>") }
                        w.println("</wpt>")
                        // Progress example: with 4 waypoints, index 0 gives (0+1)*100/4 = 25 and
                        // index 3 gives 100. With no waypoints no index is emitted, so only
                        // onCompleted runs.
                        emitter.onNext(i)
                    }
                    w.println("</gpx>")
                    // PrintWriter keeps write errors to itself
                    if (w.checkError()) throw IOException("writing $outputFile failed")
                }
                emitter.onComplete()
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { onProgress((it + 1) * 100 / waypoints.size) },
                { onCompleted(WRITE_FAILED) },
                { onCompleted(NO_ERROR) }
            )
    }

    companion object {
        const val NO_ERROR = 0
        const val WRITE_FAILED = 1
    }
}
