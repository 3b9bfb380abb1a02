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
    var speedText: String = ""
        private set

    var paceText: String = ""
        private set

    /**
     * Проверяет, есть ли описание.
     */
    fun hasNote(): Boolean {
        return note.isNotEmpty()
    }

    // The names the row binding (TrackItemBindingImpl) reads: its durationView shows the
    // description (and hides without one), dateView the info line, distanceView the distance unit.
    val durationText: String get() = note
    val date: String get() = infoText
    val distanceText: String get() = paceText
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

        // speedText and paceText are set only for TRACK and stay empty for other types.
        when (track.activityType) {

            // для обычных треков выводим дистанцию, время и перепады высот
            TrackType.TRACK -> {
                this.speedText = formatter.formatDistance(distance)
                // Holds the unit label for the distance in speedText.
                this.paceText = formatter.getDistanceUnitLabel(distance)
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
