/*
 * Room database for the waypoints, tracks, segments and track_points tables: it builds the SQLite
 * open helper, creates, drops and checks those tables, and hands out one DAO per table.
 * createOpenHelper wraps the schema logic in a RoomOpenHelper delegate whose hooks forward
 * lifecycle events to the callbacks in mCallbacks. onOpen records the handle in mDatabase and
 * starts the invalidation tracker, whose observed tables come from createInvalidationTracker. The
 * DAO getters build each implementation lazily around this database, and clearAllTables empties
 * every table in one transaction.
 */
package com.belridex.tracker.app.room;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public final class AppRoomDatabase_Impl extends AppRoomDatabase {
  /**
   * All four DAO fields are volatile and written at most once inside synchronized(this), so a
   * getter's unlocked read sees either null or a fully built DAO.
   */
  private volatile WaypointDao waypointDao;

  private volatile TrackDao trackDao;

  private volatile SegmentDao segmentDao;

  private volatile TrackPointDao trackPointDao;

  /**
   * Returns the helper from the configured factory; its callback carries schema version 2, the
   * delegate below and two hash strings, and opens the file named in the configuration.
   */
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The first hash string passed after this callback is the same one createAllTables() writes into
    // room_master_table; keep the two identical.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
      // Called for a new database file and, by RoomOpenHelper, after dropAllTables in a
      // destructive migration. IF NOT EXISTS makes each statement a no-op for a table already
      // present. No foreign keys link the tables, so deleting a tracks row leaves its segments,
      // track_points and waypoints in place; waypoints.track_id may also be null, unlike track_id
      // in segments and track_points.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("CREATE TABLE IF NOT EXISTS `waypoints` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT, `track_id` INTEGER, `title` TEXT NOT NULL, `descr` TEXT, `lat` INTEGER NOT NULL, `lng` INTEGER NOT NULL, `accuracy` REAL, `elevation` REAL, `time` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tracks` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT, `title` TEXT NOT NULL, `descr` TEXT, `activity` INTEGER, `distance` REAL, `total_time` INTEGER, `moving_time` INTEGER, `max_speed` REAL, `max_elevation` REAL, `min_elevation` REAL, `elevation_gain` REAL, `elevation_loss` REAL, `recording` INTEGER NOT NULL, `start_time` INTEGER NOT NULL, `finish_time` INTEGER)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `segments` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT, `track_id` INTEGER NOT NULL, `segment_index` INTEGER, `distance` REAL, `total_time` INTEGER, `moving_time` INTEGER, `max_speed` REAL, `max_elevation` REAL, `min_elevation` REAL, `elevation_gain` REAL, `elevation_loss` REAL, `start_time` INTEGER NOT NULL, `finish_time` INTEGER)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `track_points` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT, `track_id` INTEGER NOT NULL, `segment_index` INTEGER, `distance` REAL, `lat` INTEGER NOT NULL, `lng` INTEGER NOT NULL, `accuracy` REAL, `elevation` REAL, `speed` REAL, `time` INTEGER NOT NULL)");
        // room_master_table keeps the identity hash that Room checks on open to tell whether the
        // file's schema matches this code.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Row 42 is replaced rather than inserted twice, so rerunning createAllTables() leaves a single hash
        // row.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'abd8482f869977beb4b701e8603f26a8')");
      }

      // Drops only the four entity tables, leaving room_master_table, then calls
      // onDestructiveMigration on each registered callback in list order; the null check skips
      // notification when mCallbacks is null.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `waypoints`");
        _db.execSQL("DROP TABLE IF EXISTS `tracks`");
        _db.execSQL("DROP TABLE IF EXISTS `segments`");
        _db.execSQL("DROP TABLE IF EXISTS `track_points`");
        if (mCallbacks != null) {
          int _size = mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Forwards creation to each registered callback in list order with the same handle; it adds
      // no tables itself.
      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          int _size = mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // mDatabase and the invalidation tracker are set up before any callback's onOpen, so
      // callbacks already see a database wired for change tracking.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          int _size = mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Called before migrations run; DBUtil.dropFtsSyncTriggers removes Room's FTS sync triggers,
      // and none of the four plain tables here is full-text.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Checks the four tables in a fixed order: for each, builds the expected TableInfo, reads
      // the actual one with TableInfo.read and compares them. The first mismatch returns a failed
      // result naming that table with Expected and Found descriptions, and later tables go
      // unchecked. Example: if tracks lacked finish_time, waypoints would pass and the message
      // would begin with tracks(com.belridex.tracker.app.room.Track).
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Must mirror the waypoints CREATE TABLE in createAllTables(): the third argument is true exactly for
        // NOT NULL columns, and the fourth is 1 only for _id. Capacity 9 is the column count.
        final HashMap<String, TableInfo.Column> _columnsWaypoint = new HashMap<String, TableInfo.Column>(9);
        // _id is the only primary-key column (position 1); its notNull is false because its CREATE
        // clause has no NOT NULL, and the null default means no DEFAULT clause.
        _columnsWaypoint.put("_id", new TableInfo.Column("_id", "INTEGER", false, 1, null, 1));
        _columnsWaypoint.put("track_id", new TableInfo.Column("track_id", "INTEGER", false, 0, null, 1));
        _columnsWaypoint.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
        _columnsWaypoint.put("descr", new TableInfo.Column("descr", "TEXT", false, 0, null, 1));
        _columnsWaypoint.put("lat", new TableInfo.Column("lat", "INTEGER", true, 0, null, 1));
        _columnsWaypoint.put("lng", new TableInfo.Column("lng", "INTEGER", true, 0, null, 1));
        _columnsWaypoint.put("accuracy", new TableInfo.Column("accuracy", "REAL", false, 0, null, 1));
        _columnsWaypoint.put("elevation", new TableInfo.Column("elevation", "REAL", false, 0, null, 1));
        _columnsWaypoint.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, 1));
        // Both sets are empty, as createAllTables() declares no foreign keys or indices on this table.
        final HashSet<TableInfo.ForeignKey> _foreignKeysWaypoint = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesWaypoint = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoWaypoint = new TableInfo("waypoints", _columnsWaypoint, _foreignKeysWaypoint, _indicesWaypoint);
        final TableInfo _existingWaypoint = TableInfo.read(_db, "waypoints");
        // On mismatch the message embeds both descriptions, so a maintainer can compare Expected
        // with Found column by column.
        if (! _infoWaypoint.equals(_existingWaypoint)) {
          return new RoomOpenHelper.ValidationResult(false, "waypoints(com.belridex.tracker.app.room.Waypoint).\n"
                  + " Expected:\n" + _infoWaypoint + "\n"
                  + " Found:\n" + _existingWaypoint);
        }
        // Capacity 15 is the tracks column count; title, recording and start_time are the NOT NULL
        // columns here.
        final HashMap<String, TableInfo.Column> _columnsTrack = new HashMap<String, TableInfo.Column>(15);
        _columnsTrack.put("_id", new TableInfo.Column("_id", "INTEGER", false, 1, null, 1));
        _columnsTrack.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
        _columnsTrack.put("descr", new TableInfo.Column("descr", "TEXT", false, 0, null, 1));
        _columnsTrack.put("activity", new TableInfo.Column("activity", "INTEGER", false, 0, null, 1));
        _columnsTrack.put("distance", new TableInfo.Column("distance", "REAL", false, 0, null, 1));
        _columnsTrack.put("total_time", new TableInfo.Column("total_time", "INTEGER", false, 0, null, 1));
        _columnsTrack.put("moving_time", new TableInfo.Column("moving_time", "INTEGER", false, 0, null, 1));
        _columnsTrack.put("max_speed", new TableInfo.Column("max_speed", "REAL", false, 0, null, 1));
        _columnsTrack.put("max_elevation", new TableInfo.Column("max_elevation", "REAL", false, 0, null, 1));
        _columnsTrack.put("min_elevation", new TableInfo.Column("min_elevation", "REAL", false, 0, null, 1));
        _columnsTrack.put("elevation_gain", new TableInfo.Column("elevation_gain", "REAL", false, 0, null, 1));
        _columnsTrack.put("elevation_loss", new TableInfo.Column("elevation_loss", "REAL", false, 0, null, 1));
        _columnsTrack.put("recording", new TableInfo.Column("recording", "INTEGER", true, 0, null, 1));
        _columnsTrack.put("start_time", new TableInfo.Column("start_time", "INTEGER", true, 0, null, 1));
        _columnsTrack.put("finish_time", new TableInfo.Column("finish_time", "INTEGER", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTrack = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTrack = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTrack = new TableInfo("tracks", _columnsTrack, _foreignKeysTrack, _indicesTrack);
        final TableInfo _existingTrack = TableInfo.read(_db, "tracks");
        if (! _infoTrack.equals(_existingTrack)) {
          return new RoomOpenHelper.ValidationResult(false, "tracks(com.belridex.tracker.app.room.Track).\n"
                  + " Expected:\n" + _infoTrack + "\n"
                  + " Found:\n" + _existingTrack);
        }
        // Segments have 13 columns; unlike waypoints, track_id is NOT NULL here, together with
        // start_time.
        final HashMap<String, TableInfo.Column> _columnsSegment = new HashMap<String, TableInfo.Column>(13);
        _columnsSegment.put("_id", new TableInfo.Column("_id", "INTEGER", false, 1, null, 1));
        _columnsSegment.put("track_id", new TableInfo.Column("track_id", "INTEGER", true, 0, null, 1));
        _columnsSegment.put("segment_index", new TableInfo.Column("segment_index", "INTEGER", false, 0, null, 1));
        _columnsSegment.put("distance", new TableInfo.Column("distance", "REAL", false, 0, null, 1));
        _columnsSegment.put("total_time", new TableInfo.Column("total_time", "INTEGER", false, 0, null, 1));
        _columnsSegment.put("moving_time", new TableInfo.Column("moving_time", "INTEGER", false, 0, null, 1));
        _columnsSegment.put("max_speed", new TableInfo.Column("max_speed", "REAL", false, 0, null, 1));
        _columnsSegment.put("max_elevation", new TableInfo.Column("max_elevation", "REAL", false, 0, null, 1));
        _columnsSegment.put("min_elevation", new TableInfo.Column("min_elevation", "REAL", false, 0, null, 1));
        _columnsSegment.put("elevation_gain", new TableInfo.Column("elevation_gain", "REAL", false, 0, null, 1));
        _columnsSegment.put("elevation_loss", new TableInfo.Column("elevation_loss", "REAL", false, 0, null, 1));
        _columnsSegment.put("start_time", new TableInfo.Column("start_time", "INTEGER", true, 0, null, 1));
        _columnsSegment.put("finish_time", new TableInfo.Column("finish_time", "INTEGER", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSegment = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSegment = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSegment = new TableInfo("segments", _columnsSegment, _foreignKeysSegment, _indicesSegment);
        final TableInfo _existingSegment = TableInfo.read(_db, "segments");
        if (! _infoSegment.equals(_existingSegment)) {
          return new RoomOpenHelper.ValidationResult(false, "segments(com.belridex.tracker.app.room.Segment).\n"
                  + " Expected:\n" + _infoSegment + "\n"
                  + " Found:\n" + _existingSegment);
        }
        // track_id, lat, lng and time are the NOT NULL columns, matching track_points in createAllTables().
        final HashMap<String, TableInfo.Column> _columnsTrackPoint = new HashMap<String, TableInfo.Column>(10);
        _columnsTrackPoint.put("_id", new TableInfo.Column("_id", "INTEGER", false, 1, null, 1));
        _columnsTrackPoint.put("track_id", new TableInfo.Column("track_id", "INTEGER", true, 0, null, 1));
        _columnsTrackPoint.put("segment_index", new TableInfo.Column("segment_index", "INTEGER", false, 0, null, 1));
        _columnsTrackPoint.put("distance", new TableInfo.Column("distance", "REAL", false, 0, null, 1));
        _columnsTrackPoint.put("lat", new TableInfo.Column("lat", "INTEGER", true, 0, null, 1));
        _columnsTrackPoint.put("lng", new TableInfo.Column("lng", "INTEGER", true, 0, null, 1));
        _columnsTrackPoint.put("accuracy", new TableInfo.Column("accuracy", "REAL", false, 0, null, 1));
        _columnsTrackPoint.put("elevation", new TableInfo.Column("elevation", "REAL", false, 0, null, 1));
        _columnsTrackPoint.put("speed", new TableInfo.Column("speed", "REAL", false, 0, null, 1));
        _columnsTrackPoint.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTrackPoint = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTrackPoint = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTrackPoint = new TableInfo("track_points", _columnsTrackPoint, _foreignKeysTrackPoint, _indicesTrackPoint);
        final TableInfo _existingTrackPoint = TableInfo.read(_db, "track_points");
        if (! _infoTrackPoint.equals(_existingTrackPoint)) {
          return new RoomOpenHelper.ValidationResult(false, "track_points(com.belridex.tracker.app.room.TrackPoint).\n"
                  + " Expected:\n" + _infoTrackPoint + "\n"
                  + " Found:\n" + _existingTrackPoint);
        }
        // Reached only when all four tables matched their expected layouts.
        return new RoomOpenHelper.ValidationResult(true, null);
      }

      // Left empty, so nothing runs after migrations finish.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {}
    }, "abd8482f869977beb4b701e8603f26a8", "b0e109cc0ec82980ba9ab042359dd6da");
    // The SQLite helper gets the configuration's context and database name, and _openCallback as
    // its callback; a null name gives an in-memory database.
    final SupportSQLiteOpenHelper.Configuration.Builder _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context);
    _sqliteConfig.name(configuration.name);
    _sqliteConfig.callback(_openCallback);
    return configuration.sqliteOpenHelperFactory.create(_sqliteConfig.build());
  }

  /**
   * Observers registered for these four names are notified when Room sees writes to them; a table
   * left out of the list would never notify.
   */
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Empty maps: no shadow tables or views. The four names must list every table created in createAllTables().
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "waypoints","tracks","segments","track_points");
  }

  /**
   * Deletes every row of all four tables in one transaction, so either all are emptied or, if a
   * DELETE throws, none. assertNotMainThread makes it fail on the main thread unless the builder
   * allowed main-thread queries.
   */
  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `waypoints`");
      _db.execSQL("DELETE FROM `tracks`");
      _db.execSQL("DELETE FROM `segments`");
      _db.execSQL("DELETE FROM `track_points`");
      // Reached only when all four DELETEs succeed; without it endTransaction rolls the deletes
      // back.
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs even when a DELETE failed. A full WAL checkpoint moves logged changes into the main
      // file, and the returned cursor is closed at once.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite rejects VACUUM inside a transaction, so it is skipped while a caller's outer
      // transaction is still open; otherwise it rebuilds the file and frees unused pages.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * Double-checked lazy creation: the unlocked read returns a cached DAO, and the
   * synchronized(this) block builds SegmentDaoImpl at most once even when threads race.
   */
  @Override
  public SegmentDao segmentDao() {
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

  /**
   * Same pattern as segmentDao; every getter locks on this database object, so building one DAO
   * briefly blocks the first build of another.
   */
  @Override
  public TrackDao trackDao() {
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

  /**
   * Returns the single TrackPointDaoImpl bound to this database, created on first call.
   */
  @Override
  public TrackPointDao trackPointDao() {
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

  /**
   * After the first call, returns the cached WaypointDaoImpl without taking the lock.
   */
  @Override
  public WaypointDao waypointDao() {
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
