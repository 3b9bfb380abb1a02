/*
 * Room entity for one recorded position in a track, stored in the track_points table and removed
 * along with its track. Coordinates are kept as integers in millionths of a degree. Getters turn
 * them back into degrees, and toLocation builds an Android Location from them.
 */
package com.belridex.tracker.app.room

import android.location.Location
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.ForeignKey.Companion.CASCADE
import androidx.room.Index
import androidx.room.PrimaryKey

@Entity(
        tableName = "track_points",
        foreignKeys = [ForeignKey(
                entity = Track::class,
                parentColumns = ["id"],
                childColumns = ["track_id"],
                onDelete = CASCADE
        )],
        indices = [Index("track_id")]
)
data class TrackPoint(
        @ColumnInfo(name = "id") @PrimaryKey(autoGenerate = true) val id: Long?,
        @ColumnInfo(name = "track_id") val trackId: Long,
        @ColumnInfo(name = "segment_index") var segmentIndex: Int?,
        var distance: Float?,
        @ColumnInfo(name = "lat_e6") val lat: Int,
        @ColumnInfo(name = "lng_e6") val lng: Int,
        val accuracy: Float?,
        val elevation: Float?,
        val speed: Float?,
        val time: Long
) {
    /**
     * Builds a point from raw readings. The id is null so Room assigns one, and the segment index
     * and distance start at 0. Each coordinate is scaled by 1E6 and truncated, so 12.3456789 is
     * stored as 12345678.
     */
    constructor(trackId: Long, lat: Double, lng: Double,
                accuracy: Float, elevation: Double, speed: Float,
                time: Long) : this(null, trackId, 0, 0f,
            (lat * 1E6).toInt(), (lng * 1E6).toInt(), accuracy,
            elevation.toFloat(), speed, time)

    /**
     * A null distance reads as 0.
     */
    val distanceValue: Float
        get() = distance ?: 0f

    /**
     * Divides by 1E6 to turn the stored integer back into degrees, so 12345678 reads as 12.345678.
     */
    val latitude: Double
        get() = lat / 1E6

    val longitude: Double
        get() = lng / 1E6

    /**
     * Only latitude, longitude and altitude are set, and altitude stays unset when elevation is
     * null.
     */
    fun toLocation(): Location {
        val location = Location("trackPoint")
        location.latitude = this.latitude
        location.longitude = this.longitude
        elevation?.let { location.altitude = it.toDouble() }
        return location
    }

}
