/*
 * Room entity for a recorded track, stored in the tracks table. It carries a title, a description,
 * an activity code, summary statistics, a recording code, and start and finish times. Segments and
 * track points reference a track by id and are removed with it. Derived getters give the stopped
 * time and the activity as a TrackType, and copyFrom overwrites every field from another track.
 */
package com.belridex.tracker.app.room

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.belridex.tracker.model.types.TrackType

@Entity(
        tableName = "tracks"
)
data class Track(
        @ColumnInfo(name = "id")
        @PrimaryKey(autoGenerate = true) var id: Long?,
        var title: String,
        var descr: String?,
        var activity: Int?,
        var distance: Float?,
        @ColumnInfo(name = "total_time")
        var totalTime: Long?,
        @ColumnInfo(name = "moving_time")
        var movingTime: Long?,
        @ColumnInfo(name = "max_speed")
        var maxSpeed: Float?,
        @ColumnInfo(name = "max_elevation")
        var maxElevation: Float?,
        @ColumnInfo(name = "min_elevation")
        var minElevation: Float?,
        @ColumnInfo(name = "elevation_gain")
        var elevationGain: Float?,
        @ColumnInfo(name = "elevation_loss")
        var elevationLoss: Float?,
        var recording: Int,
        @ColumnInfo(name = "start_time")
        var startTime: Long,
        @ColumnInfo(name = "finish_time")
        var finishTime: Long?
) {
    /**
     * Creates a track from a title alone. The id is null so Room assigns one, the description is
     * empty, and the activity, recording code and every number and time start at 0.
     */
    constructor(title: String) : this(null, title, "", 0, 0f, 0, 0, 0f,
            0f, 0f, 0f, 0f, 0, 0, 0)

    /**
     * Null times count as zero, so a total of 900000 and a moving time of 700000 give 200000. This
     * value is derived and not stored.
     */
    val stoppedTime: Long
        get() = (totalTime ?: 0L) - (movingTime ?: 0L)

    /**
     * A null activity falls back to the ordinal of TrackType.TRACK before the lookup.
     */
    val activityType: TrackType
        get() = TrackType.fromCode(activity ?: TrackType.TRACK.ordinal)

    /**
     * Copies every persisted field, including id, so that afterwards this instance stands for the
     * same row as the source.
     */
    fun copyFrom(track: Track) {
        id = track.id
        title = track.title
        descr = track.descr
        activity = track.activity
        distance = track.distance
        totalTime = track.totalTime
        movingTime = track.movingTime
        maxSpeed = track.maxSpeed
        maxElevation = track.maxElevation
        minElevation = track.minElevation
        elevationGain = track.elevationGain
        elevationLoss = track.elevationLoss
        recording = track.recording
        startTime = track.startTime
        finishTime = track.finishTime
    }

}
