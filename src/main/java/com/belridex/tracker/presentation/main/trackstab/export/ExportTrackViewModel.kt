/*
 * Runs one GPX or KML export at a time and reports through observable fields. progress carries the
 * values the task reports. gpxEvent, kmlEvent or failedEvent fires from the task's completion
 * callback, depending on the format and the outcome. The exporting flag is set before a task
 * starts and cleared in its completion callback, so calls made while an export runs return without
 * effect.
 */
package com.belridex.tracker.presentation.main.trackstab.export

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.belridex.tracker.AppConfig
import com.belridex.tracker.presentation.base.event.SingleLiveEvent
import com.belridex.tracker.export.GpxExportTask
import com.belridex.tracker.export.KmlExportTask
import com.belridex.tracker.data.format.UnitFormatter
import com.belridex.tracker.data.repository.TrackRepository
import com.belridex.tracker.model.types.ExportFormat as TrackExportDestination

class ExportTrackViewModel(
    private val appConfig: AppConfig,
    private val formatter: UnitFormatter,
    private val trackRepository: TrackRepository,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {

    /**
     * Starts at 0 before any task reports.
     */
    val progress = MutableLiveData<Int>(0)

    private var exporting: Boolean = false

    /**
     * Assigns value directly, which LiveData allows only on the main thread.
     */
    private fun postProgress(value: Int) {
        this.progress.value = value
    }

    val gpxEvent: SingleLiveEvent<Unit> = SingleLiveEvent()

    val kmlEvent: SingleLiveEvent<Unit> = SingleLiveEvent()

    val failedEvent: SingleLiveEvent<Unit> = SingleLiveEvent()

    fun exportTrack(trackId: Long, outputFile: String, trackExportDestination: TrackExportDestination) {

        // A second request during a running export is dropped, not queued.
        if (exporting) {
            return
        }

        exporting = true

        if (trackExportDestination == TrackExportDestination.GPX) {

            val gpxExportTask = GpxExportTask(
                outputFile = outputFile,
                appConfig = appConfig,
                formatter = formatter,
                progressTo = { progress ->
                    postProgress(progress)
                },
            ) { exported ->
                exporting = false
                // The flag is cleared before the event fires, so an observer reacting to it can
                // start another export.
                if (exported) gpxEvent.emit(Unit) else failedEvent.emit(Unit)
            }

            gpxExportTask.execute(trackId, trackRepository)
        }

        if (trackExportDestination == TrackExportDestination.KML) {

            val kmlExportTask = KmlExportTask(
                outputFile = outputFile,
                appConfig = appConfig,
                formatter = formatter,
                progressTo = { progress ->
                    postProgress(progress)
                },
            ) { exported ->
                exporting = false
                // Failure of either format goes to the shared failedEvent.
                if (exported) kmlEvent.emit(Unit) else failedEvent.emit(Unit)
            }

            kmlExportTask.execute(trackId, trackRepository)
        }

    }
}
