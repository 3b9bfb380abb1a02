/*
 * Maps Track objects to rows of the tracks table and back, through an SQLite database managed by
 * Room. The constructor builds three writers: an insert, a delete by _id and an update by _id. It
 * also builds one reusable DELETE statement. Each writer binds Track getters by position, and
 * every write method runs inside its own transaction. Read methods bind the id or activity to a
 * pooled query, look up column indexes by name and rebuild a Track one column at a time, giving
 * null or an empty list when no row matches. Blocking methods assert they are not inside a
 * suspending transaction, saveTrack inserts through coroutines, and the two LiveData readers run
 * their query again whenever the tracks table is invalidated.
 */
package com.belridex.tracker.app.room;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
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

import kotlin.coroutines.Continuation;

/**
 * Holds no per-call state beyond the prepared adapters and the shared statement, so one instance
 * can serve every caller of the TrackDao interface for the life of the database.
 */
public final class TrackDaoImpl implements TrackDao {
    /**
     * Database that every adapter, statement and query below is tied to; it supplies transactions
     * and the invalidation tracker that drives the LiveData readers.
     */
    private final RoomDatabase __db;

    /**
     * Binds all fifteen Track columns into an INSERT and reports the new row id; both insertTrack
     * and saveTrack use it.
     */
    private final EntityInsertionAdapter<Track> __insertionAdapterOfTrack;

    /**
     * Needs only the track's id; none of the other Track values take part in the delete.
     */
    private final EntityDeletionOrUpdateAdapter<Track> __deletionAdapterOfTrack;

    /**
     * Rewrites every column of the row whose _id equals the track's id, so a Track passed in must
     * carry all the values to keep, not just the changed ones.
     */
    private final EntityDeletionOrUpdateAdapter<Track> __updateAdapterOfTrack;

    /**
     * Statement compiled once and handed out through acquire and release, so repeated deleteById
     * calls do not recompile the SQL.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteById;

    /**
     * Only builds the statement objects; no SQL runs until a DAO method is called.
     */
    public TrackDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfTrack = new EntityInsertionAdapter<Track>(__db) {
            @Override
            public String createQuery() {
                // OR ABORT makes a constraint violation, such as an _id already in use, fail this
                // statement with an exception, and the calling method then skips
                // setTransactionSuccessful. The fifteen placeholders map in order to the indexes 1
                // to 15 used in bind.
                return "INSERT OR ABORT INTO `tracks` (`_id`,`title`,`descr`,`activity`,`distance`,`total_time`,`moving_time`,`max_speed`,`max_elevation`,`min_elevation`,`elevation_gain`,`elevation_loss`,`recording`,`start_time`,`finish_time`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Track value) {
                // Boxed fields are checked for null first and bound as SQL NULL; binding them
                // directly would unbox a null and throw a NullPointerException.
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, value.getId());
                }
                if (value.getTitle() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getTitle());
                }
                if (value.getDescr() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getDescr());
                }
                if (value.getActivity() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindLong(4, value.getActivity());
                }
                if (value.getDistance() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindDouble(5, value.getDistance());
                }
                if (value.getTotalTime() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindLong(6, value.getTotalTime());
                }
                if (value.getMovingTime() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindLong(7, value.getMovingTime());
                }
                if (value.getMaxSpeed() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindDouble(8, value.getMaxSpeed());
                }
                if (value.getMaxElevation() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindDouble(9, value.getMaxElevation());
                }
                if (value.getMinElevation() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindDouble(10, value.getMinElevation());
                }
                if (value.getElevationGain() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindDouble(11, value.getElevationGain());
                }
                if (value.getElevationLoss() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindDouble(12, value.getElevationLoss());
                }
                // Recording and start time are bound with no null check, matching the read side,
                // which loads them into a primitive int and long; the other columns are nullable.
                stmt.bindLong(13, value.getRecording());
                stmt.bindLong(14, value.getStartTime());
                if (value.getFinishTime() == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindLong(15, value.getFinishTime());
                }
            }
        };
        // Used by deleteTrack, which removes the row with the track's id.
        this.__deletionAdapterOfTrack = new EntityDeletionOrUpdateAdapter<Track>(__db) {
            @Override
            public String createQuery() {
                // Matches on _id alone, so at most the row with that key is removed.
                return "DELETE FROM `tracks` WHERE `_id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Track value) {
                // A track with no id binds NULL, and in SQL `_id = NULL` is never true, so the
                // delete then removes nothing and raises no error.
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, value.getId());
                }
            }
        };
        this.__updateAdapterOfTrack = new EntityDeletionOrUpdateAdapter<Track>(__db) {
            @Override
            public String createQuery() {
                // The sixteenth placeholder is the WHERE key, bound separately from the first,
                // which writes _id itself; both take the same id, so the row keeps its key.
                return "UPDATE OR ABORT `tracks` SET `_id` = ?,`title` = ?,`descr` = ?,`activity` = ?,`distance` = ?,`total_time` = ?,`moving_time` = ?,`max_speed` = ?,`max_elevation` = ?,`min_elevation` = ?,`elevation_gain` = ?,`elevation_loss` = ?,`recording` = ?,`start_time` = ?,`finish_time` = ? WHERE `_id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Track value) {
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, value.getId());
                }
                if (value.getTitle() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getTitle());
                }
                if (value.getDescr() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getDescr());
                }
                if (value.getActivity() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindLong(4, value.getActivity());
                }
                if (value.getDistance() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindDouble(5, value.getDistance());
                }
                if (value.getTotalTime() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindLong(6, value.getTotalTime());
                }
                if (value.getMovingTime() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindLong(7, value.getMovingTime());
                }
                if (value.getMaxSpeed() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindDouble(8, value.getMaxSpeed());
                }
                if (value.getMaxElevation() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindDouble(9, value.getMaxElevation());
                }
                if (value.getMinElevation() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindDouble(10, value.getMinElevation());
                }
                if (value.getElevationGain() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindDouble(11, value.getElevationGain());
                }
                if (value.getElevationLoss() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindDouble(12, value.getElevationLoss());
                }
                stmt.bindLong(13, value.getRecording());
                stmt.bindLong(14, value.getStartTime());
                if (value.getFinishTime() == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindLong(15, value.getFinishTime());
                }
                // Index 16 repeats the id for the WHERE clause. With a null id nothing matches, so
                // the update changes no row and does not fail.
                if (value.getId() == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindLong(16, value.getId());
                }
            }
        };
        // Unlike the entity adapters, this statement takes a raw id instead of a Track, which lets
        // callers delete without loading the row first.
        this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM tracks WHERE _id=?";
                return _query;
            }
        };
    }

    @Override
    public Track getTrackById(long trackId) {
        // Blocking single-row lookup; each call builds and releases its own query, unlike the
        // LiveData version, which keeps its query alive.
        final String _sql = "SELECT * FROM tracks WHERE _id=?";
        // The query comes from a shared pool sized for one argument and must be released, which
        // the finally block does.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, trackId);
        // Throws if the current thread is inside a suspending Room transaction, where a blocking
        // read must not run.
        __db.assertNotSuspendingTransaction();
        // False asks for the cursor as is, without copying it into memory, and null means the read
        // cannot be cancelled.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Indexes are resolved once by column name rather than assumed from position, and a
            // missing column throws instead of reading the wrong field.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfDescr = CursorUtil.getColumnIndexOrThrow(_cursor, "descr");
            final int _cursorIndexOfActivity = CursorUtil.getColumnIndexOrThrow(_cursor, "activity");
            final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
            final int _cursorIndexOfTotalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "total_time");
            final int _cursorIndexOfMovingTime = CursorUtil.getColumnIndexOrThrow(_cursor, "moving_time");
            final int _cursorIndexOfMaxSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "max_speed");
            final int _cursorIndexOfMaxElevation = CursorUtil.getColumnIndexOrThrow(_cursor, "max_elevation");
            final int _cursorIndexOfMinElevation = CursorUtil.getColumnIndexOrThrow(_cursor, "min_elevation");
            final int _cursorIndexOfElevationGain = CursorUtil.getColumnIndexOrThrow(_cursor, "elevation_gain");
            final int _cursorIndexOfElevationLoss = CursorUtil.getColumnIndexOrThrow(_cursor, "elevation_loss");
            final int _cursorIndexOfRecording = CursorUtil.getColumnIndexOrThrow(_cursor, "recording");
            final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "start_time");
            final int _cursorIndexOfFinishTime = CursorUtil.getColumnIndexOrThrow(_cursor, "finish_time");
            final Track _result;
            // Only the first row is read. An empty result skips to the else branch and the method
            // returns null, so callers must handle an unknown id.
            if(_cursor.moveToFirst()) {
                final Long _tmpId;
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getLong(_cursorIndexOfId);
                }
                final String _tmpTitle;
                // Title and description are read with no isNull check, and the cursor value is
                // passed to Track as it comes back.
                _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                final String _tmpDescr;
                _tmpDescr = _cursor.getString(_cursorIndexOfDescr);
                final Integer _tmpActivity;
                if (_cursor.isNull(_cursorIndexOfActivity)) {
                    _tmpActivity = null;
                } else {
                    _tmpActivity = _cursor.getInt(_cursorIndexOfActivity);
                }
                // Written with bindDouble but read back as a float, so precision narrows: a stored
                // distance of 12345.678901 comes back as roughly 12345.679.
                final Float _tmpDistance;
                if (_cursor.isNull(_cursorIndexOfDistance)) {
                    _tmpDistance = null;
                } else {
                    _tmpDistance = _cursor.getFloat(_cursorIndexOfDistance);
                }
                final Long _tmpTotalTime;
                if (_cursor.isNull(_cursorIndexOfTotalTime)) {
                    _tmpTotalTime = null;
                } else {
                    _tmpTotalTime = _cursor.getLong(_cursorIndexOfTotalTime);
                }
                final Long _tmpMovingTime;
                if (_cursor.isNull(_cursorIndexOfMovingTime)) {
                    _tmpMovingTime = null;
                } else {
                    _tmpMovingTime = _cursor.getLong(_cursorIndexOfMovingTime);
                }
                final Float _tmpMaxSpeed;
                if (_cursor.isNull(_cursorIndexOfMaxSpeed)) {
                    _tmpMaxSpeed = null;
                } else {
                    _tmpMaxSpeed = _cursor.getFloat(_cursorIndexOfMaxSpeed);
                }
                final Float _tmpMaxElevation;
                if (_cursor.isNull(_cursorIndexOfMaxElevation)) {
                    _tmpMaxElevation = null;
                } else {
                    _tmpMaxElevation = _cursor.getFloat(_cursorIndexOfMaxElevation);
                }
                final Float _tmpMinElevation;
                if (_cursor.isNull(_cursorIndexOfMinElevation)) {
                    _tmpMinElevation = null;
                } else {
                    _tmpMinElevation = _cursor.getFloat(_cursorIndexOfMinElevation);
                }
                final Float _tmpElevationGain;
                if (_cursor.isNull(_cursorIndexOfElevationGain)) {
                    _tmpElevationGain = null;
                } else {
                    _tmpElevationGain = _cursor.getFloat(_cursorIndexOfElevationGain);
                }
                final Float _tmpElevationLoss;
                if (_cursor.isNull(_cursorIndexOfElevationLoss)) {
                    _tmpElevationLoss = null;
                } else {
                    _tmpElevationLoss = _cursor.getFloat(_cursorIndexOfElevationLoss);
                }
                // Read without a null check into primitives, matching how insert and update bind
                // them.
                final int _tmpRecording;
                _tmpRecording = _cursor.getInt(_cursorIndexOfRecording);
                final long _tmpStartTime;
                _tmpStartTime = _cursor.getLong(_cursorIndexOfStartTime);
                final Long _tmpFinishTime;
                if (_cursor.isNull(_cursorIndexOfFinishTime)) {
                    _tmpFinishTime = null;
                } else {
                    _tmpFinishTime = _cursor.getLong(_cursorIndexOfFinishTime);
                }
                // Arguments follow table column order, _id first and finish_time last; swapping
                // two values of the same type would compile but store data in the wrong field.
                _result = new Track(_tmpId,_tmpTitle,_tmpDescr,_tmpActivity,_tmpDistance,_tmpTotalTime,_tmpMovingTime,_tmpMaxSpeed,_tmpMaxElevation,_tmpMinElevation,_tmpElevationGain,_tmpElevationLoss,_tmpRecording,_tmpStartTime,_tmpFinishTime);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // Cursor and pooled query are freed even when a column lookup throws, so no cursor is
            // left open and the pool slot is returned.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public void deleteById(long trackId) {
        // Same guard as the other blocking methods: it fails fast instead of blocking inside a
        // coroutine transaction.
        __db.assertNotSuspendingTransaction();
        // Acquire hands out the shared compiled statement, or a new one if it is already in use;
        // the release in finally makes it available to the next call.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, trackId);
        // The single DELETE is wrapped in a transaction, so it commits only after
        // setTransactionSuccessful is reached.
        __db.beginTransaction();
        try {
            // The count of deleted rows is not used; an unknown id deletes zero rows and returns
            // normally.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            // Released only after the transaction ends, so the statement is not reused while this
            // delete is still in progress.
            __preparedStmtOfDeleteById.release(_stmt);
        }
    }

    @Override
    public void updateTrack(Track track) {
        // Blocking update of one row, keyed by the track's id through the update adapter.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // If the bound values break a constraint, the exception skips setTransactionSuccessful
            // and endTransaction rolls the change back; a track whose id matches no row updates
            // nothing and still succeeds.
            __updateAdapterOfTrack.handle(track);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteTrack(Track track) {
        // Blocking removal keyed by the id inside the Track, unlike deleteById, which takes the id
        // as a plain number.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Goes through the deletion adapter: DELETE by _id.
            __deletionAdapterOfTrack.handle(track);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public long insertTrack(Track track) {
        // Blocking insert that returns the row id of the new track.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // The id is captured before commit but returned only after setTransactionSuccessful;
            // if the insert aborts, the exception propagates and nothing is committed.
            long _result = __insertionAdapterOfTrack.insertAndReturnId(track);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public Object saveTrack(final Track track, Continuation<Long> continuation) {
        // True marks the work as transactional, so Room runs the callable on its transaction
        // executor instead of the calling thread.
        return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
            @Override
            public Long call() throws Exception {
                // Same commit and rollback pattern as insertTrack: an aborted insert throws before
                // setTransactionSuccessful, and endTransaction rolls back.
                __db.beginTransaction();
                try {
                    long _result = __insertionAdapterOfTrack.insertAndReturnId(track);
                    __db.setTransactionSuccessful();
                    return _result;
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public LiveData<Track> getTrackLiveData(long trackId) {
        final String _sql = "SELECT * FROM tracks WHERE _id=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, trackId);
        // Tracks only the tracks table, and false means each run is not wrapped in a transaction;
        // any write to that table triggers another call.
        return __db.getInvalidationTracker().createLiveData(new String[]{"tracks"}, false, new Callable<Track>() {
            @Override
            protected void finalize() {
                // The bound query outlives each run because call executes it many times, so it
                // goes back to the pool only when this callable is finalized.
                _statement.release();
            }

            @Override
            public Track call() throws Exception {
                // Each run opens a fresh cursor over the same bound query and closes it in
                // finally, while the query itself stays held.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
                    final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
                    final int _cursorIndexOfDescr = CursorUtil.getColumnIndexOrThrow(_cursor, "descr");
                    final int _cursorIndexOfActivity = CursorUtil.getColumnIndexOrThrow(_cursor, "activity");
                    final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
                    final int _cursorIndexOfTotalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "total_time");
                    final int _cursorIndexOfMovingTime = CursorUtil.getColumnIndexOrThrow(_cursor, "moving_time");
                    final int _cursorIndexOfMaxSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "max_speed");
                    final int _cursorIndexOfMaxElevation = CursorUtil.getColumnIndexOrThrow(_cursor, "max_elevation");
                    final int _cursorIndexOfMinElevation = CursorUtil.getColumnIndexOrThrow(_cursor, "min_elevation");
                    final int _cursorIndexOfElevationGain = CursorUtil.getColumnIndexOrThrow(_cursor, "elevation_gain");
                    final int _cursorIndexOfElevationLoss = CursorUtil.getColumnIndexOrThrow(_cursor, "elevation_loss");
                    final int _cursorIndexOfRecording = CursorUtil.getColumnIndexOrThrow(_cursor, "recording");
                    final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "start_time");
                    final int _cursorIndexOfFinishTime = CursorUtil.getColumnIndexOrThrow(_cursor, "finish_time");
                    final Track _result;
                    // No row yields null, so a track deleted while observed makes the LiveData
                    // emit null instead of keeping the old value.
                    if(_cursor.moveToFirst()) {
                        final Long _tmpId;
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getLong(_cursorIndexOfId);
                        }
                        final String _tmpTitle;
                        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                        final String _tmpDescr;
                        _tmpDescr = _cursor.getString(_cursorIndexOfDescr);
                        final Integer _tmpActivity;
                        if (_cursor.isNull(_cursorIndexOfActivity)) {
                            _tmpActivity = null;
                        } else {
                            _tmpActivity = _cursor.getInt(_cursorIndexOfActivity);
                        }
                        final Float _tmpDistance;
                        if (_cursor.isNull(_cursorIndexOfDistance)) {
                            _tmpDistance = null;
                        } else {
                            _tmpDistance = _cursor.getFloat(_cursorIndexOfDistance);
                        }
                        final Long _tmpTotalTime;
                        if (_cursor.isNull(_cursorIndexOfTotalTime)) {
                            _tmpTotalTime = null;
                        } else {
                            _tmpTotalTime = _cursor.getLong(_cursorIndexOfTotalTime);
                        }
                        final Long _tmpMovingTime;
                        if (_cursor.isNull(_cursorIndexOfMovingTime)) {
                            _tmpMovingTime = null;
                        } else {
                            _tmpMovingTime = _cursor.getLong(_cursorIndexOfMovingTime);
                        }
                        final Float _tmpMaxSpeed;
                        if (_cursor.isNull(_cursorIndexOfMaxSpeed)) {
                            _tmpMaxSpeed = null;
                        } else {
                            _tmpMaxSpeed = _cursor.getFloat(_cursorIndexOfMaxSpeed);
                        }
                        final Float _tmpMaxElevation;
                        if (_cursor.isNull(_cursorIndexOfMaxElevation)) {
                            _tmpMaxElevation = null;
                        } else {
                            _tmpMaxElevation = _cursor.getFloat(_cursorIndexOfMaxElevation);
                        }
                        final Float _tmpMinElevation;
                        if (_cursor.isNull(_cursorIndexOfMinElevation)) {
                            _tmpMinElevation = null;
                        } else {
                            _tmpMinElevation = _cursor.getFloat(_cursorIndexOfMinElevation);
                        }
                        final Float _tmpElevationGain;
                        if (_cursor.isNull(_cursorIndexOfElevationGain)) {
                            _tmpElevationGain = null;
                        } else {
                            _tmpElevationGain = _cursor.getFloat(_cursorIndexOfElevationGain);
                        }
                        final Float _tmpElevationLoss;
                        if (_cursor.isNull(_cursorIndexOfElevationLoss)) {
                            _tmpElevationLoss = null;
                        } else {
                            _tmpElevationLoss = _cursor.getFloat(_cursorIndexOfElevationLoss);
                        }
                        final int _tmpRecording;
                        _tmpRecording = _cursor.getInt(_cursorIndexOfRecording);
                        final long _tmpStartTime;
                        _tmpStartTime = _cursor.getLong(_cursorIndexOfStartTime);
                        final Long _tmpFinishTime;
                        if (_cursor.isNull(_cursorIndexOfFinishTime)) {
                            _tmpFinishTime = null;
                        } else {
                            _tmpFinishTime = _cursor.getLong(_cursorIndexOfFinishTime);
                        }
                        _result = new Track(_tmpId,_tmpTitle,_tmpDescr,_tmpActivity,_tmpDistance,_tmpTotalTime,_tmpMovingTime,_tmpMaxSpeed,_tmpMaxElevation,_tmpMinElevation,_tmpElevationGain,_tmpElevationLoss,_tmpRecording,_tmpStartTime,_tmpFinishTime);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }
        });
    }

    /**
     * The argument is the track type, bound to the activity column.
     */
    @Override
    public LiveData<List<Track>> getTracksByType(int trackType) {
        // Newest tracks come first, since start_time sorts descending; rows with the same
        // start_time have no further ordering.
        final String _sql = "SELECT * FROM tracks WHERE activity=? ORDER BY start_time DESC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // The int type is widened to a long for binding; the SQL compares it with the activity
        // column.
        _statement.bindLong(_argIndex, trackType);
        // Like getTrackLiveData, the list is rebuilt from scratch each time the tracks table is
        // invalidated, even if the matching rows did not change.
        return __db.getInvalidationTracker().createLiveData(new String[]{"tracks"}, false, new Callable<List<Track>>() {
            @Override
            protected void finalize() {
                _statement.release();
            }

            @Override
            public List<Track> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
                    final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
                    final int _cursorIndexOfDescr = CursorUtil.getColumnIndexOrThrow(_cursor, "descr");
                    final int _cursorIndexOfActivity = CursorUtil.getColumnIndexOrThrow(_cursor, "activity");
                    final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
                    final int _cursorIndexOfTotalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "total_time");
                    final int _cursorIndexOfMovingTime = CursorUtil.getColumnIndexOrThrow(_cursor, "moving_time");
                    final int _cursorIndexOfMaxSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "max_speed");
                    final int _cursorIndexOfMaxElevation = CursorUtil.getColumnIndexOrThrow(_cursor, "max_elevation");
                    final int _cursorIndexOfMinElevation = CursorUtil.getColumnIndexOrThrow(_cursor, "min_elevation");
                    final int _cursorIndexOfElevationGain = CursorUtil.getColumnIndexOrThrow(_cursor, "elevation_gain");
                    final int _cursorIndexOfElevationLoss = CursorUtil.getColumnIndexOrThrow(_cursor, "elevation_loss");
                    final int _cursorIndexOfRecording = CursorUtil.getColumnIndexOrThrow(_cursor, "recording");
                    final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "start_time");
                    final int _cursorIndexOfFinishTime = CursorUtil.getColumnIndexOrThrow(_cursor, "finish_time");
                    // The list is sized to the row count up front, so adding the items never grows
                    // it.
                    final List<Track> _result = new ArrayList<Track>(_cursor.getCount());
                    // The cursor starts before the first row, so moveToNext visits every row in
                    // order; no matching rows give an empty list, never null.
                    while(_cursor.moveToNext()) {
                        final Track _item;
                        final Long _tmpId;
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getLong(_cursorIndexOfId);
                        }
                        final String _tmpTitle;
                        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                        final String _tmpDescr;
                        _tmpDescr = _cursor.getString(_cursorIndexOfDescr);
                        final Integer _tmpActivity;
                        if (_cursor.isNull(_cursorIndexOfActivity)) {
                            _tmpActivity = null;
                        } else {
                            _tmpActivity = _cursor.getInt(_cursorIndexOfActivity);
                        }
                        final Float _tmpDistance;
                        if (_cursor.isNull(_cursorIndexOfDistance)) {
                            _tmpDistance = null;
                        } else {
                            _tmpDistance = _cursor.getFloat(_cursorIndexOfDistance);
                        }
                        final Long _tmpTotalTime;
                        if (_cursor.isNull(_cursorIndexOfTotalTime)) {
                            _tmpTotalTime = null;
                        } else {
                            _tmpTotalTime = _cursor.getLong(_cursorIndexOfTotalTime);
                        }
                        final Long _tmpMovingTime;
                        if (_cursor.isNull(_cursorIndexOfMovingTime)) {
                            _tmpMovingTime = null;
                        } else {
                            _tmpMovingTime = _cursor.getLong(_cursorIndexOfMovingTime);
                        }
                        final Float _tmpMaxSpeed;
                        if (_cursor.isNull(_cursorIndexOfMaxSpeed)) {
                            _tmpMaxSpeed = null;
                        } else {
                            _tmpMaxSpeed = _cursor.getFloat(_cursorIndexOfMaxSpeed);
                        }
                        final Float _tmpMaxElevation;
                        if (_cursor.isNull(_cursorIndexOfMaxElevation)) {
                            _tmpMaxElevation = null;
                        } else {
                            _tmpMaxElevation = _cursor.getFloat(_cursorIndexOfMaxElevation);
                        }
                        final Float _tmpMinElevation;
                        if (_cursor.isNull(_cursorIndexOfMinElevation)) {
                            _tmpMinElevation = null;
                        } else {
                            _tmpMinElevation = _cursor.getFloat(_cursorIndexOfMinElevation);
                        }
                        final Float _tmpElevationGain;
                        if (_cursor.isNull(_cursorIndexOfElevationGain)) {
                            _tmpElevationGain = null;
                        } else {
                            _tmpElevationGain = _cursor.getFloat(_cursorIndexOfElevationGain);
                        }
                        final Float _tmpElevationLoss;
                        if (_cursor.isNull(_cursorIndexOfElevationLoss)) {
                            _tmpElevationLoss = null;
                        } else {
                            _tmpElevationLoss = _cursor.getFloat(_cursorIndexOfElevationLoss);
                        }
                        final int _tmpRecording;
                        _tmpRecording = _cursor.getInt(_cursorIndexOfRecording);
                        final long _tmpStartTime;
                        _tmpStartTime = _cursor.getLong(_cursorIndexOfStartTime);
                        final Long _tmpFinishTime;
                        if (_cursor.isNull(_cursorIndexOfFinishTime)) {
                            _tmpFinishTime = null;
                        } else {
                            _tmpFinishTime = _cursor.getLong(_cursorIndexOfFinishTime);
                        }
                        _item = new Track(_tmpId,_tmpTitle,_tmpDescr,_tmpActivity,_tmpDistance,_tmpTotalTime,_tmpMovingTime,_tmpMaxSpeed,_tmpMaxElevation,_tmpMinElevation,_tmpElevationGain,_tmpElevationLoss,_tmpRecording,_tmpStartTime,_tmpFinishTime);
                        // Items are added in cursor order, so the list keeps the start_time
                        // descending order from the query.
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }
        });
    }
}
