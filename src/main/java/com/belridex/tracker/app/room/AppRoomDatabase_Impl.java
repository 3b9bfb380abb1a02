package com.belridex.tracker.app.room;

import androidx.room.n_2;
import androidx.room.w.f_2;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * Room database over four tables: waypoints, tracks, segments and track_points. Each DAO getter
 * builds its DAO on first call and returns that same instance afterwards.
 */
public final class AppRoomDatabase_Impl extends AppRoomDatabase {
  private volatile WaypointDao waypointDao;

  private volatile TrackDao trackDao;

  private volatile SegmentDao segmentDao;

  private volatile TrackPointDao trackPointDao;

  @Override
  protected e.q.a.c g(androidx.room.c configuration) {
    // The first hash string passed after this callback is the same one a() writes into
    // room_master_table; keep the two identical.
    final n_2 _openCallback = new n_2(configuration, new n_2.a(2) {
      @Override
      public void a(e.q.a.b _db) {
        // IF NOT EXISTS lets this run even when some tables are already in the file. lat and lng
        // are INTEGER here, and g() expects INTEGER for them too.
        _db.B("CREATE TABLE IF NOT EXISTS `waypoints` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT, `track_id` INTEGER, `title` TEXT NOT NULL, `descr` TEXT, `lat` INTEGER NOT NULL, `lng` INTEGER NOT NULL, `accuracy` REAL, `elevation` REAL, `time` INTEGER NOT NULL)");
        _db.B("CREATE TABLE IF NOT EXISTS `tracks` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT, `title` TEXT NOT NULL, `descr` TEXT, `activity` INTEGER, `distance` REAL, `total_time` INTEGER, `moving_time` INTEGER, `max_speed` REAL, `max_elevation` REAL, `min_elevation` REAL, `elevation_gain` REAL, `elevation_loss` REAL, `recording` INTEGER NOT NULL, `start_time` INTEGER NOT NULL, `finish_time` INTEGER)");
        _db.B("CREATE TABLE IF NOT EXISTS `segments` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT, `track_id` INTEGER NOT NULL, `segment_index` INTEGER, `distance` REAL, `total_time` INTEGER, `moving_time` INTEGER, `max_speed` REAL, `max_elevation` REAL, `min_elevation` REAL, `elevation_gain` REAL, `elevation_loss` REAL, `start_time` INTEGER NOT NULL, `finish_time` INTEGER)");
        _db.B("CREATE TABLE IF NOT EXISTS `track_points` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT, `track_id` INTEGER NOT NULL, `segment_index` INTEGER, `distance` REAL, `lat` INTEGER NOT NULL, `lng` INTEGER NOT NULL, `accuracy` REAL, `elevation` REAL, `speed` REAL, `time` INTEGER NOT NULL)");
        _db.B("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Row 42 is replaced rather than inserted twice, so rerunning a() leaves a single hash
        // row.
        _db.B("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'abd8482f869977beb4b701e8603f26a8')");
      }

      @Override
      public void b(e.q.a.b _db) {
        // No foreign keys are declared (g() checks for empty sets), so the tables can be dropped
        // in any order.
        _db.B("DROP TABLE IF EXISTS `waypoints`");
        _db.B("DROP TABLE IF EXISTS `tracks`");
        _db.B("DROP TABLE IF EXISTS `segments`");
        _db.B("DROP TABLE IF EXISTS `track_points`");
        // h may be null; when set, each entry gets b(_db) in list order after the tables are gone.
        if (h != null) {
          int _size = h.size();
          for (int _i = 0; _i < _size; _i++) {
            h.get(_i).b(_db);
          }
        }
      }

      @Override
      protected void c(e.q.a.b _db) {
        // Same null guard, but each entry gets a(_db).
        if (h != null) {
          int _size = h.size();
          for (int _i = 0; _i < _size; _i++) {
            h.get(_i).a(_db);
          }
        }
      }

      @Override
      public void d(e.q.a.b _db) {
        // a_4 is assigned first, so it is already set when q(_db) and the h entries run.
        a_4 = _db;
        q(_db);
        if (h != null) {
          int _size = h.size();
          for (int _i = 0; _i < _size; _i++) {
            h.get(_i).c(_db);
          }
        }
      }

      @Override
      public void f(e.q.a.b _db) {
        androidx.room.w.c.a(_db);
      }

      @Override
      protected n_2.b g(e.q.a.b _db) {
        // Must mirror the waypoints CREATE TABLE in a(): the third argument is true exactly for
        // NOT NULL columns, and the fourth is 1 only for _id. Capacity 9 is the column count.
        final HashMap<String, f_2.a> _columnsWaypoint = new HashMap<String, f_2.a>(9);
        _columnsWaypoint.put("_id", new f_2.a("_id", "INTEGER", false, 1, null, 1));
        _columnsWaypoint.put("track_id", new f_2.a("track_id", "INTEGER", false, 0, null, 1));
        _columnsWaypoint.put("title", new f_2.a("title", "TEXT", true, 0, null, 1));
        _columnsWaypoint.put("descr", new f_2.a("descr", "TEXT", false, 0, null, 1));
        _columnsWaypoint.put("lat", new f_2.a("lat", "INTEGER", true, 0, null, 1));
        _columnsWaypoint.put("lng", new f_2.a("lng", "INTEGER", true, 0, null, 1));
        _columnsWaypoint.put("accuracy", new f_2.a("accuracy", "REAL", false, 0, null, 1));
        _columnsWaypoint.put("elevation", new f_2.a("elevation", "REAL", false, 0, null, 1));
        _columnsWaypoint.put("time", new f_2.a("time", "INTEGER", true, 0, null, 1));
        // Both sets are empty, as a() declares no foreign keys or indices on this table.
        final HashSet<f_2.b> _foreignKeysWaypoint = new HashSet<f_2.b>(0);
        final HashSet<f_2.d_2> _indicesWaypoint = new HashSet<f_2.d_2>(0);
        final f_2 _infoWaypoint = new f_2("waypoints", _columnsWaypoint, _foreignKeysWaypoint, _indicesWaypoint);
        final f_2 _existingWaypoint = f_2.a(_db, "waypoints");
        // Returns on the first table that differs; the message names the table and its entity
        // class and prints both descriptions.
        if (! _infoWaypoint.equals(_existingWaypoint)) {
          return new n_2.b(false, "waypoints(com.belridex.tracker.app.room.Waypoint).\n"
                  + " Expected:\n" + _infoWaypoint + "\n"
                  + " Found:\n" + _existingWaypoint);
        }
        // Fifteen columns; title, recording and start_time are the only ones flagged NOT NULL, as
        // in the tracks CREATE TABLE.
        final HashMap<String, f_2.a> _columnsTrack = new HashMap<String, f_2.a>(15);
        _columnsTrack.put("_id", new f_2.a("_id", "INTEGER", false, 1, null, 1));
        _columnsTrack.put("title", new f_2.a("title", "TEXT", true, 0, null, 1));
        _columnsTrack.put("descr", new f_2.a("descr", "TEXT", false, 0, null, 1));
        _columnsTrack.put("activity", new f_2.a("activity", "INTEGER", false, 0, null, 1));
        _columnsTrack.put("distance", new f_2.a("distance", "REAL", false, 0, null, 1));
        _columnsTrack.put("total_time", new f_2.a("total_time", "INTEGER", false, 0, null, 1));
        _columnsTrack.put("moving_time", new f_2.a("moving_time", "INTEGER", false, 0, null, 1));
        _columnsTrack.put("max_speed", new f_2.a("max_speed", "REAL", false, 0, null, 1));
        _columnsTrack.put("max_elevation", new f_2.a("max_elevation", "REAL", false, 0, null, 1));
        _columnsTrack.put("min_elevation", new f_2.a("min_elevation", "REAL", false, 0, null, 1));
        _columnsTrack.put("elevation_gain", new f_2.a("elevation_gain", "REAL", false, 0, null, 1));
        _columnsTrack.put("elevation_loss", new f_2.a("elevation_loss", "REAL", false, 0, null, 1));
        _columnsTrack.put("recording", new f_2.a("recording", "INTEGER", true, 0, null, 1));
        _columnsTrack.put("start_time", new f_2.a("start_time", "INTEGER", true, 0, null, 1));
        _columnsTrack.put("finish_time", new f_2.a("finish_time", "INTEGER", false, 0, null, 1));
        final HashSet<f_2.b> _foreignKeysTrack = new HashSet<f_2.b>(0);
        final HashSet<f_2.d_2> _indicesTrack = new HashSet<f_2.d_2>(0);
        final f_2 _infoTrack = new f_2("tracks", _columnsTrack, _foreignKeysTrack, _indicesTrack);
        final f_2 _existingTrack = f_2.a(_db, "tracks");
        if (! _infoTrack.equals(_existingTrack)) {
          return new n_2.b(false, "tracks(com.belridex.tracker.app.room.Track).\n"
                  + " Expected:\n" + _infoTrack + "\n"
                  + " Found:\n" + _existingTrack);
        }
        // Unlike waypoints, track_id is NOT NULL here, along with start_time.
        final HashMap<String, f_2.a> _columnsSegment = new HashMap<String, f_2.a>(13);
        _columnsSegment.put("_id", new f_2.a("_id", "INTEGER", false, 1, null, 1));
        _columnsSegment.put("track_id", new f_2.a("track_id", "INTEGER", true, 0, null, 1));
        _columnsSegment.put("segment_index", new f_2.a("segment_index", "INTEGER", false, 0, null, 1));
        _columnsSegment.put("distance", new f_2.a("distance", "REAL", false, 0, null, 1));
        _columnsSegment.put("total_time", new f_2.a("total_time", "INTEGER", false, 0, null, 1));
        _columnsSegment.put("moving_time", new f_2.a("moving_time", "INTEGER", false, 0, null, 1));
        _columnsSegment.put("max_speed", new f_2.a("max_speed", "REAL", false, 0, null, 1));
        _columnsSegment.put("max_elevation", new f_2.a("max_elevation", "REAL", false, 0, null, 1));
        _columnsSegment.put("min_elevation", new f_2.a("min_elevation", "REAL", false, 0, null, 1));
        _columnsSegment.put("elevation_gain", new f_2.a("elevation_gain", "REAL", false, 0, null, 1));
        _columnsSegment.put("elevation_loss", new f_2.a("elevation_loss", "REAL", false, 0, null, 1));
        _columnsSegment.put("start_time", new f_2.a("start_time", "INTEGER", true, 0, null, 1));
        _columnsSegment.put("finish_time", new f_2.a("finish_time", "INTEGER", false, 0, null, 1));
        final HashSet<f_2.b> _foreignKeysSegment = new HashSet<f_2.b>(0);
        final HashSet<f_2.d_2> _indicesSegment = new HashSet<f_2.d_2>(0);
        final f_2 _infoSegment = new f_2("segments", _columnsSegment, _foreignKeysSegment, _indicesSegment);
        final f_2 _existingSegment = f_2.a(_db, "segments");
        if (! _infoSegment.equals(_existingSegment)) {
          return new n_2.b(false, "segments(com.belridex.tracker.app.room.Segment).\n"
                  + " Expected:\n" + _infoSegment + "\n"
                  + " Found:\n" + _existingSegment);
        }
        // track_id, lat, lng and time are the NOT NULL columns, matching track_points in a().
        final HashMap<String, f_2.a> _columnsTrackPoint = new HashMap<String, f_2.a>(10);
        _columnsTrackPoint.put("_id", new f_2.a("_id", "INTEGER", false, 1, null, 1));
        _columnsTrackPoint.put("track_id", new f_2.a("track_id", "INTEGER", true, 0, null, 1));
        _columnsTrackPoint.put("segment_index", new f_2.a("segment_index", "INTEGER", false, 0, null, 1));
        _columnsTrackPoint.put("distance", new f_2.a("distance", "REAL", false, 0, null, 1));
        _columnsTrackPoint.put("lat", new f_2.a("lat", "INTEGER", true, 0, null, 1));
        _columnsTrackPoint.put("lng", new f_2.a("lng", "INTEGER", true, 0, null, 1));
        _columnsTrackPoint.put("accuracy", new f_2.a("accuracy", "REAL", false, 0, null, 1));
        _columnsTrackPoint.put("elevation", new f_2.a("elevation", "REAL", false, 0, null, 1));
        _columnsTrackPoint.put("speed", new f_2.a("speed", "REAL", false, 0, null, 1));
        _columnsTrackPoint.put("time", new f_2.a("time", "INTEGER", true, 0, null, 1));
        final HashSet<f_2.b> _foreignKeysTrackPoint = new HashSet<f_2.b>(0);
        final HashSet<f_2.d_2> _indicesTrackPoint = new HashSet<f_2.d_2>(0);
        final f_2 _infoTrackPoint = new f_2("track_points", _columnsTrackPoint, _foreignKeysTrackPoint, _indicesTrackPoint);
        final f_2 _existingTrackPoint = f_2.a(_db, "track_points");
        if (! _infoTrackPoint.equals(_existingTrackPoint)) {
          return new n_2.b(false, "track_points(com.belridex.tracker.app.room.TrackPoint).\n"
                  + " Expected:\n" + _infoTrackPoint + "\n"
                  + " Found:\n" + _existingTrackPoint);
        }
        // Reached only when all four tables match.
        return new n_2.b(true, null);
      }

      @Override
      public void e(e.q.a.b _db) {}
    }, "abd8482f869977beb4b701e8603f26a8", "b0e109cc0ec82980ba9ab042359dd6da");
    final e.q.a.c.b.a _sqliteConfig = e.q.a.c.b.a(configuration.b);
    _sqliteConfig.c(configuration.c);
    // The callback above is attached before the helper is built from this configuration.
    _sqliteConfig.b(_openCallback);
    return configuration.a.a(_sqliteConfig.a());
  }

  @Override
  protected androidx.room.i_2 f() {
    // Empty maps: no shadow tables or views. The four names must list every table created in a().
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new androidx.room.i_2(this, _shadowTablesMap, _viewTables, "waypoints","tracks","segments","track_points");
  }

  @Override
  public SegmentDao segmentDao() {
    // Double-checked creation: the volatile read skips the lock once set, and locking on this
    // makes concurrent first callers share a single SegmentDaoImpl.
    if (segmentDao != null) {
      return segmentDao;
    } else {
      synchronized(this) {
        if(segmentDao == null) {
          segmentDao = new SegmentDaoImpl(this);
        }
        return segmentDao;
      }
    }
  }

  @Override
  public TrackDao trackDao() {
    // Same double-checked creation as segmentDao(); all four getters share the lock on this.
    if (trackDao != null) {
      return trackDao;
    } else {
      synchronized(this) {
        if(trackDao == null) {
          trackDao = new TrackDaoImpl(this);
        }
        return trackDao;
      }
    }
  }

  @Override
  public TrackPointDao trackPointDao() {
    // Same pattern, creating TrackPointDaoImpl.
    if (trackPointDao != null) {
      return trackPointDao;
    } else {
      synchronized(this) {
        if(trackPointDao == null) {
          trackPointDao = new TrackPointDaoImpl(this);
        }
        return trackPointDao;
      }
    }
  }

  @Override
  public WaypointDao waypointDao() {
    // Same pattern, creating WaypointDaoImpl.
    if (waypointDao != null) {
      return waypointDao;
    } else {
      synchronized(this) {
        if(waypointDao == null) {
          waypointDao = new WaypointDaoImpl(this);
        }
        return waypointDao;
      }
    }
  }
}
