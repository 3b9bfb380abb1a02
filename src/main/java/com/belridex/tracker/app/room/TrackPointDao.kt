/*
 * Room access for the track_points table. It reads a track's points in order, counts them per
 * track or per segment, inserts them singly or in bulk, and deletes all points of a track.
 */
package com.belridex.tracker.app.room

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query

@Dao
interface TrackPointDao {

    /**
     * Points are sorted by segment first and then by time within each segment, so the rows follow
     * the order in which they were recorded.
     */
    @Query("SELECT * FROM track_points WHERE track_id=:trackId " +
            "ORDER BY segment_index ASC,time ASC")
    fun findByTrackId(trackId: Long): List<TrackPoint>

    @Query("SELECT COUNT(*) FROM track_points " +
            "WHERE track_id=:trackId " +
            "AND segment_index=:segmentIndex")
    fun countByTrackIdAndSegment(trackId: Long, segmentIndex: Int): Int

    @Query("SELECT COUNT(*) FROM track_points WHERE track_id=:trackId")
    fun countByTrackId(trackId: Long): Int

    @Query("SELECT * from track_points WHERE track_id=:trackId " +
            "ORDER BY segment_index ASC,time ASC")
    /**
     * Uses the same ordering as findByTrackId, but the LiveData emits again whenever the table
     * changes.
     */
    fun getTrackPointsLiveData(trackId: Long): LiveData<List<TrackPoint>>

    @Insert
    fun insertPoint(point: TrackPoint): Long

    /**
     * Inserts the whole list in a single suspend call.
     */
    @Insert
    @JvmSuppressWildcards
    suspend fun insertAll(points: List<TrackPoint>)

    /**
     * Removes every point of the track, whatever its segment.
     */
    @Query("DELETE FROM track_points WHERE track_id=:trackId")
    fun deleteByTrackId(trackId: Long)

}
