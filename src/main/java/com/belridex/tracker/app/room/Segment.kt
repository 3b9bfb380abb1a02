/*
 * Room entity for one segment of a track, stored in the segments table. Each row belongs to a
 * track through track_id and is deleted along with it. A segment holds its own totals for
 * distance, total and moving time, top speed, and elevation range, gain and loss.
 */
package com.belridex.tracker.app.room

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.ForeignKey.Companion.CASCADE
import androidx.room.Index
import androidx.room.PrimaryKey

@Entity(
        tableName = "segments",
        foreignKeys = [ForeignKey(
                entity = Track::class,
                parentColumns = ["id"],
                childColumns = ["track_id"],
                onDelete = CASCADE
        )],
        indices = [Index("track_id")]
)
data class Segment(
        @ColumnInfo(name = "id")
        @PrimaryKey(autoGenerate = true) var id: Long?,
        @ColumnInfo(name = "track_id") val trackId: Long,
        @ColumnInfo(name = "segment_index") val segmentIndex: Int?,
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
        @ColumnInfo(name = "start_time")
        var startTime: Long,
        @ColumnInfo(name = "finish_time")
        var finishTime: Long?
) {
    /**
     * Starts a fresh segment. A null id lets Room generate one on insert. Distance, times, speed,
     * gain, loss, start and finish all begin at zero, while both elevation bounds stay null.
     */
    constructor(trackId: Long, segmentIndex: Int) :
            this(null, trackId, segmentIndex, 0f, 0, 0, 0f,
                    null, null, 0f, 0f, 0, 0)

    /**
     * Null times count as zero, so a total of 600000 and a moving time of 450000 give 150000. This
     * value is not stored as a column, because it has only a getter.
     */
    val stoppedTime: Long
        get() = (totalTime ?: 0L) - (movingTime ?: 0L)

}
