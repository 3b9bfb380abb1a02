/*
 * Room access for the segments table, keyed by track id and segment index. The blocking methods
 * must be called off the main thread unless Room is configured otherwise, while the suspend ones
 * run inside coroutines.
 */
package com.belridex.tracker.app.room

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update

@Dao
interface SegmentDao {

    /**
     * Sorted by segment_index so the list comes back in segment order.
     */
    @Query("SELECT * FROM segments WHERE track_id=:trackId ORDER BY segment_index ASC")
    fun findByTrackId(trackId: Long): List<Segment>

    @Query("SELECT * FROM segments WHERE track_id=:trackId AND segment_index=:segmentIndex")
    fun findByTrackIdAndIndex(trackId: Long, segmentIndex: Int): Segment

    @Query("SELECT COUNT(*) FROM segments WHERE track_id=:trackId")
    fun countByTrackId(trackId: Long): Int

    @Insert
    fun insertSegment(segment: Segment): Long

    @Insert
    @JvmSuppressWildcards
    suspend fun insertSegmentAsync(segment: Segment): Long

    @Delete
    fun deleteSegment(segment: Segment)

    /**
     * Segment rows are also removed when their track is deleted, through the cascade on track_id.
     */
    @Query("DELETE FROM segments WHERE track_id=:trackId")
    fun deleteByTrackId(trackId: Long)

    @Update
    suspend fun saveSegment(segment: Segment)

}
