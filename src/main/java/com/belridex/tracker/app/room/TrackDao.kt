/*
 * Room access for the tracks table: lookups by id, observable queries, inserts, updates and
 * deletes.
 */
package com.belridex.tracker.app.room

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update

@Dao
interface TrackDao {

    /**
     * Returns null when no track has this id.
     */
    @Query("SELECT * FROM tracks WHERE id=:id")
    fun getTrackById(id: Long): Track?

    @Query("SELECT * from tracks WHERE id=:id")
    fun getTrackLiveData(id: Long): LiveData<Track>

    /**
     * Lists tracks whose recording column equals the code, newest start first. The LiveData emits
     * again whenever the table changes.
     */
    @Query("SELECT * from tracks WHERE recording=:recordingCode ORDER BY start_time DESC")
    fun getTracksByType(recordingCode: Int): LiveData<List<Track>>

    @Insert
    fun insertTrack(track: Track): Long

    @Insert
    @JvmSuppressWildcards
    suspend fun saveTrack(track: Track): Long

    @Update
    fun updateTrack(track: Track)

    /**
     * Segments and points of the track go with it, through their cascading foreign keys.
     */
    @Query("DELETE from tracks WHERE id=:id")
    fun deleteById(id: Long)

    @Delete
    fun deleteTrack(track: Track)

}
