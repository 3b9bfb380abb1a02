/*
 * Runs one GPX track import at a time on the IO dispatcher, relays the importer's message and
 * progress callbacks as one-shot events posted on Main, then signals failure or success from its
 * boolean result. A start call made while an import is running is ignored.
 */
package com.belridex.tracker.presentation.main.trackstab.lists.imprt

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.belridex.tracker.imprt.GpxTrackImporter
import com.belridex.tracker.presentation.base.event.SingleLiveEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ImportGpxTrackViewModel(
    private val gpxTrackImporter: GpxTrackImporter,
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    val successEvent = SingleLiveEvent<Unit>()
    val failureEvent = SingleLiveEvent<Unit>()
    val messageEvent = SingleLiveEvent<String>()
    val progressEvent = SingleLiveEvent<Int>()

    /**
     * Set before the coroutine launches and cleared only after the importer returns.
     */
    private var importing = false

    fun <T> startImport(filePath: T) {
        if (importing) return
        importing = true

        viewModelScope.launch {
            // Import runs off the main thread; UI events are posted back on Main
            withContext(Dispatchers.IO) {
                val result = gpxTrackImporter.importTrack(
                    filePath,
                    { msg ->
                        withContext(Dispatchers.Main) {
                            messageEvent.emit(msg)
                        }
                    },
                    { progress ->
                        withContext(Dispatchers.Main) {
                            progressEvent.emit(progress)
                        }
                    })

                withContext(Dispatchers.Main) {
                    // Cleared before the outcome event, so a new import can start from here on.
                    importing = false
                    if (!result) {
                        failureEvent.emit(Unit)
                    } else {
                        // Success fires 500 ms later, so a start call in that window can begin a
                        // second import before this event arrives.
                        delay(500)
                        successEvent.emit(Unit)
                    }
                }
            }
        }
    }
}
