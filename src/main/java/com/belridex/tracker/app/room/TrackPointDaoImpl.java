/*
 * Turns TrackPoint objects into track_points rows and back. Both insertPoint and insertAll use one
 * insertion adapter, and deletes go through one reusable statement; each write runs in its own
 * transaction. Each read builds a pooled query, binds the track id and passes the cursor to
 * __readTrackPoints, the one place where columns become TrackPoint objects. The two count queries
 * share __count, which also releases their statement. Every blocking method first checks that it
 * is not running inside a suspending transaction; insertAll suspends through CoroutinesRoom
 * instead.
 */
package com.belridex.tracker.app.room;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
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

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room access object for the track_points table, in the form Room generates: the columns are the
 * ones AppRoomDatabase_Impl creates (_id, track_id, segment_index, distance, lat, lng, accuracy,
 * elevation, speed, time).
 */
public final class TrackPointDaoImpl implements TrackPointDao {
    /**
     * The database this DAO was built for; every statement, transaction and invalidation tracker
     * comes from it.
     */
    private final RoomDatabase __db;

    /**
     * Compiled once and reused by both insertPoint and insertAll; bind below fills its ten
     * placeholders for each point.
     */
    private final EntityInsertionAdapter<TrackPoint> __insertionAdapterOfTrackPoint;

    /**
     * A reusable delete statement; deleteByTrackId releases what it acquires so the compiled copy
     * can be handed out again.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteByTrackId;

    public TrackPointDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfTrackPoint = new EntityInsertionAdapter<TrackPoint>(__db) {
            @Override
            public String createQuery() {
                // OR ABORT makes a constraint violation throw, so the caller's transaction ends
                // without setTransactionSuccessful and is rolled back.
                return "INSERT OR ABORT INTO `track_points` (`_id`,`track_id`,`segment_index`,`distance`,`lat`,`lng`,`accuracy`,`elevation`,`speed`,`time`) VALUES (?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, TrackPoint value) {
                // Placeholder positions follow the column list above, 1 for _id through 10 for
                // time. Nullable fields become SQL NULL; track id, lat, lng and time are bound
                // without a null check.
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, value.getId());
                }
                stmt.bindLong(2, value.getTrackId());
                if (value.getSegmentIndex() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindLong(3, value.getSegmentIndex());
                }
                if (value.getDistance() == null) {
                    stmt.bindNull(4);
                } else {
                    // Distance, accuracy, elevation and speed are widened to double here and
                    // narrowed back with getFloat when they are read.
                    stmt.bindDouble(4, value.getDistance());
                }
                // lat and lng are stored as integers, and __readTrackPoints reads them back with
                // getInt.
                stmt.bindLong(5, value.getLat());
                stmt.bindLong(6, value.getLng());
                if (value.getAccuracy() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindDouble(7, value.getAccuracy());
                }
                if (value.getElevation() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindDouble(8, value.getElevation());
                }
                if (value.getSpeed() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindDouble(9, value.getSpeed());
                }
                stmt.bindLong(10, value.getTime());
            }
        };
        this.__preparedStmtOfDeleteByTrackId = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM track_points WHERE track_id=?";
                return _query;
            }
        };
    }

    @Override
    public long insertPoint(TrackPoint point) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // insertAndReturnId gives the row id of the new row; an abort throws before
            // setTransactionSuccessful, so endTransaction rolls the insert back.
            long _result = __insertionAdapterOfTrackPoint.insertAndReturnId(point);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public Object insertAll(final List<TrackPoint> points, Continuation<Unit> continuation) {
        // The true flag asks CoroutinesRoom to run the callable as a transaction on its own
        // dispatcher, so the caller suspends instead of blocking.
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    // All points go in one transaction: if the third of five points aborts, the
                    // first two are rolled back as well, because setTransactionSuccessful is never
                    // reached.
                    __insertionAdapterOfTrackPoint.insert(points);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public void deleteByTrackId(long trackId) {
        __db.assertNotSuspendingTransaction();
        // acquire hands out the shared compiled statement; the track id is bound again on every
        // call, which replaces the previous caller's value.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByTrackId.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, trackId);
        __db.beginTransaction();
        try {
            // An unknown track id deletes zero rows and is not an error.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            // Released after the transaction ends, even when the delete fails, so later calls can
            // reuse the statement.
            __preparedStmtOfDeleteByTrackId.release(_stmt);
        }
    }

    @Override
    public List<TrackPoint> findByTrackId(long trackId) {
        // Ordered by segment, then time: rows (segment 1, time 5), (0, 9) and (0, 3) come back as
        // (0, 3), (0, 9), (1, 5). A NULL segment_index sorts first, because SQLite puts NULL
        // before any number.
        final String _sql = "SELECT * FROM track_points WHERE track_id=? ORDER BY segment_index ASC,time ASC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, trackId);
        __db.assertNotSuspendingTransaction();
        // The false flag returns the cursor as it is rather than a copy, and null means the query
        // cannot be cancelled.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            return __readTrackPoints(_cursor);
        } finally {
            _cursor.close();
            // Both are freed in finally, so an exception inside __readTrackPoints leaks neither
            // the cursor nor the pooled query.
            _statement.release();
        }
    }

    @Override
    public int countByTrackIdAndSegment(long trackId, int segmentIndex) {
        final String _sql = "SELECT COUNT(*) FROM track_points WHERE track_id=? AND segment_index=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, trackId);
        _argIndex = 2;
        _statement.bindLong(_argIndex, segmentIndex);
        // __count runs the query and releases the statement itself, so neither count method
        // touches the statement afterwards.
        return __count(_statement);
    }

    @Override
    public int countByTrackId(long trackId) {
        final String _sql = "SELECT COUNT(*) FROM track_points WHERE track_id=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, trackId);
        return __count(_statement);
    }

    @Override
    public LiveData<List<TrackPoint>> getTrackPointsLiveData(long trackId) {
        final String _sql = "SELECT * from track_points WHERE track_id=? ORDER BY segment_index ASC,time ASC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, trackId);
        // The invalidation tracker runs call() again whenever any row of track_points changes,
        // including rows of other tracks, and the LiveData then emits the new list. The false flag
        // means the query is not wrapped in a transaction.
        return __db.getInvalidationTracker().createLiveData(new String[]{"track_points"}, false, new Callable<List<TrackPoint>>() {
            @Override
            protected void finalize() {
                // Every re-run of call() reuses the statement, so it is released only when the
                // callable itself is collected.
                _statement.release();
            }

            @Override
            public List<TrackPoint> call() throws Exception {
                // Unlike findByTrackId, this path does not release the statement, because the next
                // invalidation runs it again.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    return __readTrackPoints(_cursor);
                } finally {
                    _cursor.close();
                }
            }
        });
    }

    private int __count(RoomSQLiteQuery _statement) {
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _result;
            // COUNT(*) always yields one row; the 0 branch only covers a cursor that has no row.
            if(_cursor.moveToFirst()) {
                _result = _cursor.getInt(0);
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    private static List<TrackPoint> __readTrackPoints(Cursor _cursor) {
        // Column indexes are looked up by name once per cursor, so the column order of SELECT *
        // does not matter. A missing column throws IllegalArgumentException.
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
        final int _cursorIndexOfTrackId = CursorUtil.getColumnIndexOrThrow(_cursor, "track_id");
        final int _cursorIndexOfSegmentIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "segment_index");
        final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
        final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
        final int _cursorIndexOfLng = CursorUtil.getColumnIndexOrThrow(_cursor, "lng");
        final int _cursorIndexOfAccuracy = CursorUtil.getColumnIndexOrThrow(_cursor, "accuracy");
        final int _cursorIndexOfElevation = CursorUtil.getColumnIndexOrThrow(_cursor, "elevation");
        final int _cursorIndexOfSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "speed");
        final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
        // getCount sizes the list to the number of rows before any are read.
        final List<TrackPoint> _result = new ArrayList<TrackPoint>(_cursor.getCount());
        while(_cursor.moveToNext()) {
            // Nullable columns are checked with isNull first, because getLong and getFloat would
            // turn NULL into 0. Track id, lat, lng and time are read as primitives.
            final Long _tmpId = _cursor.isNull(_cursorIndexOfId) ? null : _cursor.getLong(_cursorIndexOfId);
            final long _tmpTrackId = _cursor.getLong(_cursorIndexOfTrackId);
            final Integer _tmpSegmentIndex = _cursor.isNull(_cursorIndexOfSegmentIndex) ? null : _cursor.getInt(_cursorIndexOfSegmentIndex);
            final Float _tmpDistance = _cursor.isNull(_cursorIndexOfDistance) ? null : _cursor.getFloat(_cursorIndexOfDistance);
            final int _tmpLat = _cursor.getInt(_cursorIndexOfLat);
            final int _tmpLng = _cursor.getInt(_cursorIndexOfLng);
            final Float _tmpAccuracy = _cursor.isNull(_cursorIndexOfAccuracy) ? null : _cursor.getFloat(_cursorIndexOfAccuracy);
            final Float _tmpElevation = _cursor.isNull(_cursorIndexOfElevation) ? null : _cursor.getFloat(_cursorIndexOfElevation);
            final Float _tmpSpeed = _cursor.isNull(_cursorIndexOfSpeed) ? null : _cursor.getFloat(_cursorIndexOfSpeed);
            final long _tmpTime = _cursor.getLong(_cursorIndexOfTime);
            _result.add(new TrackPoint(_tmpId,_tmpTrackId,_tmpSegmentIndex,_tmpDistance,_tmpLat,_tmpLng,_tmpAccuracy,_tmpElevation,_tmpSpeed,_tmpTime));
        }
        return _result;
    }
}
