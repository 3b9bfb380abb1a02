package com.belridex.tracker.presentation.main.trackstab.lists.common

import com.belridex.tracker.app.room.Track
import com.belridex.tracker.data.format.UnitFormatter
import com.belridex.tracker.model.types.TrackType

class TrackViewModel(track: Track, formatter: UnitFormatter) {

    /**
     * демонстрируемое на экране имя трека
     */
    var name: String = track.title
        private set

    /**
     * демонстрируемое на экране описание трека
     */
    var note: String = track.descr ?: ""
        private set

    /**
     * демонстрируемый на экране текст с информацией
     */
    var infoText: String = ""
        private set

    /**
     * демонстрируемый на экране дополнительный текст
     */
    var distanceText: String = ""
        private set

    var distanceUnitText: String = ""
        private set

    /**
     * Проверяет, есть ли описание.
     */
    fun hasNote(): Boolean {
        return note.isNotEmpty()
    }

    // The row binding (TrackItemBindingImpl) shows noteView only with a note.
    val hasNote: Boolean get() = hasNote()

    init {
        // A missing distance is shown as zero rather than left blank.
        val distance = track.distance ?: 0f
        val elevationLoss = formatter.formatElevationWithUnit(track.elevationLoss)
        val elevationGain = formatter.formatElevationWithUnit(track.elevationGain)

        var duration = ""

        // When totalTime is null, duration stays empty and infoText starts with the separator.
        track.totalTime?.let {
            duration = formatter.formatDuration(it, false)
        }

        // distanceText and distanceUnitText are set only for TRACK and stay empty for other types.
        when (track.activityType) {

            // для обычных треков выводим дистанцию, время и перепады высот
            TrackType.TRACK -> {
                this.distanceText = formatter.formatDistance(distance)
                // Holds the unit label for the distance in distanceText.
                this.distanceUnitText = formatter.getDistanceUnitLabel(distance)
                this.infoText = duration + "  |  -" + elevationLoss + "  |  +" + elevationGain
            }

            // для расписаний выводим даты начала и конца трека
            TrackType.SCHEDULED_TRACK -> {
                this.infoText = formatter.formatDateTime(track.startTime) + " - " +
                        formatter.formatDateTime(track.finishTime)
            }

            // для импортированных треков информация не выводится
            TrackType.IMPORTED_TRACK -> {
                this.infoText = ""
            }
        }

    }

}
