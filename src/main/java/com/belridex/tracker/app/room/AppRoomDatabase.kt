/*
 * Declares the Room database over four entity tables at schema version 3, with one data access
 * object for each table.
 */
package com.belridex.tracker.app.room

import androidx.room.Database
import androidx.room.RoomDatabase

@Database(
        entities = [Track::class, Segment::class, TrackPoint::class, Waypoint::class],
        version = 3
)
abstract class AppRoomDatabase : RoomDatabase() {
  abstract fun trackDao(): TrackDao
  abstract fun segmentDao(): SegmentDao
  abstract fun trackPointDao(): TrackPointDao
  abstract fun waypointDao(): WaypointDao
}
