/*
 * Runs one GPX export of the repository's waypoints and exposes its progress and outcome to the
 * progress dialog. startExport builds a GpxExporter whose callbacks write the progress value and
 * emit a completion or failure event. The exporting flag refuses a new export until the exporter's
 * onCompleted clears it.
 */
package com.belridex.tracker.presentation.main.waypointstab.export

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.belridex.tracker.AppConfig
import com.belridex.tracker.export.GpxExporter
import com.belridex.tracker.data.format.UnitFormatter
import com.belridex.tracker.data.repository.WaypointRepository
import com.belridex.tracker.presentation.base.event.SingleLiveEvent
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class ExportWaypointsViewModel @Inject constructor(
    private val appConfig: AppConfig,
    private val formatter: UnitFormatter,
    private val waypointRepository: WaypointRepository,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {

    /**
     * True from startExport until onCompleted runs. While it is true, startExport returns without
     * creating an exporter.
     */
    private var exporting: Boolean = false

    /**
     * Starts at 0, so an observer attached before the first callback shows 0 %.
     */
    private val progress: MutableLiveData<Int> = MutableLiveData(0)
    private val exportCompleted: SingleLiveEvent<Unit> = SingleLiveEvent()
    private val exportFailed: SingleLiveEvent<Unit> = SingleLiveEvent()

    private fun setProgress(progress: Int) {
        // Uses setValue, which LiveData only accepts on the main thread.
        this.progress.value = progress
    }

    fun getExportCompleted(): SingleLiveEvent<Unit> = exportCompleted

    fun getExportFailed(): SingleLiveEvent<Unit> = exportFailed

    fun getProgress(): MutableLiveData<Int> = progress

    fun startExport(outputFile: String) {
        // A call made while an export is running, for example after the dialog's view is
        // recreated, starts no second exporter.
        if (exporting) return
        
        exporting = true

        val exporter = GpxExporter(
            outputFile = outputFile,
            config = appConfig,
            formatter = formatter,
            onProgress =  { progress: Int ->
                setProgress(progress)
            },
            onCompleted = { errorCode: Int ->
                exporting = false

                // Error code 0 emits completion; any other code emits the failure.
                if (errorCode == GpxExporter.NO_ERROR) {
                    exportCompleted.emit(Unit)
                } else {
                    exportFailed.emit(Unit)
                }
            }
        )

        exporter.export(waypointRepository)
    }

}
