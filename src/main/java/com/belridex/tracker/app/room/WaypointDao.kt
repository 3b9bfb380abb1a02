/*
 * Room queries over the waypoint table. The plain methods run once when called, while the LiveData
 * variants emit their result again whenever the table changes. insert returns the row id that Room
 * generates.
 */
package com.belridex.tracker.app.room

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update

@Dao
interface WaypointDao {

    @Query("SELECT * FROM waypoint")
    fun getAll(): List<Waypoint>

    @Query("SELECT * FROM waypoint")
    fun observeAll(): LiveData<List<Waypoint>>

    @Query("SELECT * FROM waypoint WHERE id = :id")
    fun findById(id: Long): Waypoint

    @Query("SELECT * FROM waypoint WHERE id = :id")
    fun observeById(id: Long): LiveData<Waypoint>

    @Query("DELETE FROM waypoint WHERE id = :id")
    fun deleteById(id: Long)

    @Insert
    fun insert(waypoint: Waypoint): Long

    @Update
    fun update(waypoint: Waypoint)
}
