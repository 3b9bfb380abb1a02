/*
 * Turns Waypoint objects into waypoints rows and back. The static __bind fills the nine column
 * placeholders for both the insert adapter and the update adapter; the update adapter then binds
 * the id a second time for its WHERE clause. All reads map their cursor through __readWaypoints,
 * and the single-row lookups keep only its first row, or null. Blocking methods run on the
 * caller's thread and first check that they are not inside a suspending transaction. The two
 * LiveData methods instead run their query again through the invalidation tracker whenever the
 * waypoints table changes.
 */
package com.belridex.tracker.app.room;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room access object for the waypoints table, in the form Room generates: the table and columns are
 * the ones AppRoomDatabase_Impl creates (_id, track_id, title, descr, lat, lng, accuracy, elevation,
 * time), bound to Waypoint's id, trackId, title, description, latitudeE6, longitudeE6, accuracy,
 * elevation and time.
 */
public final class WaypointDaoImpl implements WaypointDao {
    /**
     * The database that all statements, transactions and invalidation trackers come from.
     */
    private final RoomDatabase __db;

    /**
     * Compiled once and reused by insert; __bind fills its placeholders.
     */
    private final EntityInsertionAdapter<Waypoint> __insertionAdapterOfWaypoint;

    /**
     * Used by update; its tenth placeholder is the id in the WHERE clause.
     */
    private final EntityDeletionOrUpdateAdapter<Waypoint> __updateAdapterOfWaypoint;

    /**
     * A shared delete statement; deleteById releases what it acquires.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteById;

    public WaypointDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfWaypoint = new EntityInsertionAdapter<Waypoint>(__db) {
            @Override
            public String createQuery() {
                // OR ABORT turns a constraint violation into an exception, which ends the caller's
                // transaction without committing it.
                return "INSERT OR ABORT INTO `waypoints` (`_id`,`track_id`,`title`,`descr`,`lat`,`lng`,`accuracy`,`elevation`,`time`) VALUES (?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Waypoint value) {
                __bind(stmt, value);
            }
        };
        this.__updateAdapterOfWaypoint = new EntityDeletionOrUpdateAdapter<Waypoint>(__db) {
            @Override
            public String createQuery() {
                // The SET list names the columns in the same order as the insert, so positions 1
                // to 9 from __bind fit both statements and only position 10 is left for the WHERE
                // clause.
                return "UPDATE OR ABORT `waypoints` SET `_id` = ?,`track_id` = ?,`title` = ?,`descr` = ?,`lat` = ?,`lng` = ?,`accuracy` = ?,`elevation` = ?,`time` = ? WHERE `_id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Waypoint value) {
                __bind(stmt, value);
                // A null id binds NULL in the WHERE clause, and _id = NULL is never true in SQL.
                // Such an update changes no row and raises no error.
                if (value.getId() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindLong(10, value.getId());
                }
            }
        };
        this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM waypoints WHERE _id = ?";
                return _query;
            }
        };
    }

    /**
     * Positions follow the insert's column list: 1 _id, 2 track_id, 3 title, 4 descr, 5 lat, 6
     * lng, 7 accuracy, 8 elevation, 9 time.
     */
    private static void __bind(SupportSQLiteStatement stmt, Waypoint value) {
        if (value.getId() == null) {
            stmt.bindNull(1);
        } else {
            stmt.bindLong(1, value.getId());
        }
        // A null track id is stored as NULL, so a waypoint row can exist without a track.
        if (value.getTrackId() == null) {
            stmt.bindNull(2);
        } else {
            stmt.bindLong(2, value.getTrackId());
        }
        if (value.getTitle() == null) {
            stmt.bindNull(3);
        } else {
            stmt.bindString(3, value.getTitle());
        }
        if (value.getDescription() == null) {
            stmt.bindNull(4);
        } else {
            stmt.bindString(4, value.getDescription());
        }
        // The two coordinates are bound without a null check and stored as integers, which
        // __readWaypoints reads back with getInt.
        stmt.bindLong(5, value.getLatitudeE6());
        stmt.bindLong(6, value.getLongitudeE6());
        if (value.getAccuracy() == null) {
            stmt.bindNull(7);
        } else {
            // Accuracy and elevation are widened to double here; reads narrow them back with
            // getFloat.
            stmt.bindDouble(7, value.getAccuracy());
        }
        if (value.getElevation() == null) {
            stmt.bindNull(8);
        } else {
            stmt.bindDouble(8, value.getElevation());
        }
        stmt.bindLong(9, value.getTime());
    }

    @Override
    public long insert(Waypoint waypoint) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // insertAndReturnId gives the new row id, which WaypointRepository.saveWaypoint then
            // sets on the waypoint.
            long _result = __insertionAdapterOfWaypoint.insertAndReturnId(waypoint);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void update(Waypoint waypoint) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // handle returns the number of rows changed, and that number is dropped: an id with no
            // row updates nothing and the transaction still commits.
            __updateAdapterOfWaypoint.handle(waypoint);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteById(long id) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, id);
        __db.beginTransaction();
        try {
            // An unknown id deletes nothing and is not an error.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            // Released after the transaction ends, even when the delete fails, so the next delete
            // can reuse the compiled statement.
            __preparedStmtOfDeleteById.release(_stmt);
        }
    }

    @Override
    public List<Waypoint> getAll() {
        // The query has no ORDER BY, so the list comes back in whatever order SQLite returns the
        // rows.
        final String _sql = "SELECT * FROM waypoints";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            return __readWaypoints(_cursor);
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public LiveData<List<Waypoint>> observeAll() {
        final String _sql = "SELECT * FROM waypoints";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // call() runs again and a fresh list is emitted after any write to the waypoints table.
        return __db.getInvalidationTracker().createLiveData(new String[]{"waypoints"}, false, new Callable<List<Waypoint>>() {
            @Override
            protected void finalize() {
                // Every re-run of call() reuses the query, so it is released only when the
                // callable is collected.
                _statement.release();
            }

            @Override
            public List<Waypoint> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    return __readWaypoints(_cursor);
                } finally {
                    _cursor.close();
                }
            }
        });
    }

    /**
     * Returns null when no waypoint has this id.
     */
    @Override
    public Waypoint findById(long id) {
        final String _sql = "SELECT * FROM waypoints WHERE _id = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, id);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final List<Waypoint> _rows = __readWaypoints(_cursor);
            // The whole cursor is mapped and the first row is kept. When nothing matches, the null
            // result makes WaypointRepository.findWaypoint report an error instead of calling
            // onSuccess.
            return _rows.isEmpty() ? null : _rows.get(0);
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Emits null while no waypoint has this id.
     */
    @Override
    public LiveData<Waypoint> observeById(long id) {
        final String _sql = "SELECT * FROM waypoints WHERE _id = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, id);
        // A write to any row of the waypoints table, not only to this id's row, runs the query
        // again and makes the LiveData emit again.
        return __db.getInvalidationTracker().createLiveData(new String[]{"waypoints"}, false, new Callable<Waypoint>() {
            @Override
            protected void finalize() {
                _statement.release();
            }

            @Override
            public Waypoint call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final List<Waypoint> _rows = __readWaypoints(_cursor);
                    return _rows.isEmpty() ? null : _rows.get(0);
                } finally {
                    _cursor.close();
                }
            }
        });
    }

    private static List<Waypoint> __readWaypoints(Cursor _cursor) {
        // Indexes are found by column name once per cursor; a missing column throws.
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
        final int _cursorIndexOfTrackId = CursorUtil.getColumnIndexOrThrow(_cursor, "track_id");
        final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
        final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "descr");
        final int _cursorIndexOfLatitudeE6 = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
        final int _cursorIndexOfLongitudeE6 = CursorUtil.getColumnIndexOrThrow(_cursor, "lng");
        final int _cursorIndexOfAccuracy = CursorUtil.getColumnIndexOrThrow(_cursor, "accuracy");
        final int _cursorIndexOfElevation = CursorUtil.getColumnIndexOrThrow(_cursor, "elevation");
        final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
        final List<Waypoint> _result = new ArrayList<Waypoint>(_cursor.getCount());
        while(_cursor.moveToNext()) {
            final Long _tmpId = _cursor.isNull(_cursorIndexOfId) ? null : _cursor.getLong(_cursorIndexOfId);
            // Unlike on track points, track_id can be NULL here, so isNull is checked first to
            // keep NULL from becoming 0.
            final Long _tmpTrackId = _cursor.isNull(_cursorIndexOfTrackId) ? null : _cursor.getLong(_cursorIndexOfTrackId);
            // Title and description are read with getString, which returns null for a NULL column,
            // so these need no isNull check.
            final String _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final String _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            final int _tmpLatitudeE6 = _cursor.getInt(_cursorIndexOfLatitudeE6);
            final int _tmpLongitudeE6 = _cursor.getInt(_cursorIndexOfLongitudeE6);
            final Float _tmpAccuracy = _cursor.isNull(_cursorIndexOfAccuracy) ? null : _cursor.getFloat(_cursorIndexOfAccuracy);
            final Float _tmpElevation = _cursor.isNull(_cursorIndexOfElevation) ? null : _cursor.getFloat(_cursorIndexOfElevation);
            final long _tmpTime = _cursor.getLong(_cursorIndexOfTime);
            // The arguments are passed in the same order as the positions used in __bind.
            _result.add(new Waypoint(_tmpId,_tmpTrackId,_tmpTitle,_tmpDescription,_tmpLatitudeE6,_tmpLongitudeE6,_tmpAccuracy,_tmpElevation,_tmpTime));
        }
        return _result;
    }
}
