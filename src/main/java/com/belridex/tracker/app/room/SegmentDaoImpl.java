/*
 * Stores and reads `Segment` records in a `segments` table through Room, with one SQL statement
 * prebuilt per write kind in the constructor and reused by every call. Each write runs inside its
 * own database transaction, so a failure rolls that write back instead of leaving a partial
 * change. Blocking methods run on the caller's thread. `saveSegment` and `insertSegmentAsync` hand
 * the same work to `CoroutinesRoom.execute` and complete through the supplied `Continuation`.
 * Reads bind arguments to a pooled `RoomSQLiteQuery`, walk the `Cursor` and turn each nullable
 * column into a boxed value or null. Both the cursor and the query are returned in `finally`
 * blocks.
 */
package com.belridex.tracker.app.room;

import android.database.Cursor;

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

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Every adapter and statement below is tied to the one `RoomDatabase` given to the constructor, so
 * they all share its connection and transaction state.
 */
public final class SegmentDaoImpl implements SegmentDao {

    /**
     * Used both to open and close transactions around writes and to run the cursor queries in the
     * read methods.
     */
    private final RoomDatabase database;
    /**
     * Builds the `INSERT` for one segment and reports the new row id back to `insertSegment` and
     * `insertSegmentAsync`.
     */
    private final EntityInsertionAdapter<Segment> insertionAdapter;
    /**
     * Deletes by `_id` alone, so only the id of the passed segment matters to `deleteSegment`.
     */
    private final EntityDeletionOrUpdateAdapter<Segment> deletionAdapter;
    /**
     * Rewrites every column of the row whose `_id` matches the segment; used only by
     * `saveSegment`.
     */
    private final EntityDeletionOrUpdateAdapter<Segment> updateAdapter;
    private final SharedSQLiteStatement deleteByTrackStatement;

    public SegmentDaoImpl(RoomDatabase database) {
        this.database = database;
        // Placeholder positions in `bind` must line up one-to-one with the column list in
        // `createQuery`. Reordering one without the other silently stores values in the wrong
        // columns.
        this.insertionAdapter = new EntityInsertionAdapter<Segment>(database) { // from class: com.belridex.tracker.app.room.SegmentDaoImpl.1
            @Override // androidx.room.EntityInsertionAdapter
            public void bind(SupportSQLiteStatement statement, Segment segment) {
                // A null id is bound as SQL NULL rather than dereferenced, so an unsaved segment
                // can still be passed in.
                if (segment.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, segment.getId().longValue());
                }
                // `trackId` is a primitive here, so it is bound with no null branch; the same
                // holds for `startTime` at position 12.
                statement.bindLong(2, segment.getTrackId());
                if (segment.getSegmentIndex() == null) {
                    statement.bindNull(3);
                } else {
                    // The boxed `Integer` index is unboxed and widened to the `long` that
                    // `bindLong` takes.
                    statement.bindLong(3, segment.getSegmentIndex().intValue());
                }
                if (segment.getDistance() == null) {
                    statement.bindNull(4);
                } else {
                    // Float fields are widened to double for `bindDouble` and narrowed back with
                    // `getFloat` when read. For example, 12.5f survives the round trip exactly.
                    statement.bindDouble(4, segment.getDistance().floatValue());
                }
                if (segment.getTotalTime() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindLong(5, segment.getTotalTime().longValue());
                }
                if (segment.getMovingTime() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindLong(6, segment.getMovingTime().longValue());
                }
                if (segment.getMaxSpeed() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindDouble(7, segment.getMaxSpeed().floatValue());
                }
                if (segment.getMaxElevation() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindDouble(8, segment.getMaxElevation().floatValue());
                }
                if (segment.getMinElevation() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindDouble(9, segment.getMinElevation().floatValue());
                }
                if (segment.getElevationGain() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindDouble(10, segment.getElevationGain().floatValue());
                }
                if (segment.getElevationLoss() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindDouble(11, segment.getElevationLoss().floatValue());
                }
                statement.bindLong(12, segment.getStartTime());
                if (segment.getFinishTime() == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindLong(13, segment.getFinishTime().longValue());
                }
            }

            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                // Thirteen placeholders, one per column. `OR ABORT` makes a constraint conflict
                // throw, and the surrounding transaction is then ended without being marked
                // successful.
                return "INSERT OR ABORT INTO `segments` (`_id`,`track_id`,`segment_index`,`distance`,`total_time`,`moving_time`,`max_speed`,`max_elevation`,`min_elevation`,`elevation_gain`,`elevation_loss`,`start_time`,`finish_time`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }
        };
        // Only position 1 is bound. If the id is null, `_id = NULL` is never true in SQL, so no
        // row is deleted.
        this.deletionAdapter = new EntityDeletionOrUpdateAdapter<Segment>(database) { // from class: com.belridex.tracker.app.room.SegmentDaoImpl.2
            @Override // androidx.room.EntityDeletionOrUpdateAdapter
            public void bind(SupportSQLiteStatement statement, Segment segment) {
                if (segment.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, segment.getId().longValue());
                }
            }

            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                return "DELETE FROM `segments` WHERE `_id` = ?";
            }
        };
        // Binds fourteen values: the thirteen `SET` columns in the same order as the insert, then
        // the id again for the `WHERE` clause.
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<Segment>(database) { // from class: com.belridex.tracker.app.room.SegmentDaoImpl.3
            @Override // androidx.room.EntityDeletionOrUpdateAdapter
            public void bind(SupportSQLiteStatement statement, Segment segment) {
                if (segment.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, segment.getId().longValue());
                }
                statement.bindLong(2, segment.getTrackId());
                if (segment.getSegmentIndex() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindLong(3, segment.getSegmentIndex().intValue());
                }
                if (segment.getDistance() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindDouble(4, segment.getDistance().floatValue());
                }
                if (segment.getTotalTime() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindLong(5, segment.getTotalTime().longValue());
                }
                if (segment.getMovingTime() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindLong(6, segment.getMovingTime().longValue());
                }
                if (segment.getMaxSpeed() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindDouble(7, segment.getMaxSpeed().floatValue());
                }
                if (segment.getMaxElevation() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindDouble(8, segment.getMaxElevation().floatValue());
                }
                if (segment.getMinElevation() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindDouble(9, segment.getMinElevation().floatValue());
                }
                if (segment.getElevationGain() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindDouble(10, segment.getElevationGain().floatValue());
                }
                if (segment.getElevationLoss() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindDouble(11, segment.getElevationLoss().floatValue());
                }
                statement.bindLong(12, segment.getStartTime());
                if (segment.getFinishTime() == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindLong(13, segment.getFinishTime().longValue());
                }
                // The `WHERE` uses the same id as the `SET`, so the row keyed by the segment's
                // current id is rewritten in place. This update cannot move a row to a new id.
                if (segment.getId() == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindLong(14, segment.getId().longValue());
                }
            }

            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                // If no row has the given `_id`, the statement changes nothing and raises no
                // error.
                return "UPDATE OR ABORT `segments` SET `_id` = ?,`track_id` = ?,`segment_index` = ?,`distance` = ?,`total_time` = ?,`moving_time` = ?,`max_speed` = ?,`max_elevation` = ?,`min_elevation` = ?,`elevation_gain` = ?,`elevation_loss` = ?,`start_time` = ?,`finish_time` = ? WHERE `_id` = ?";
            }
        };
        // One shared compiled statement; each caller must `acquire` it before binding and
        // `release` it afterwards so later calls can reuse it.
        this.deleteByTrackStatement = new SharedSQLiteStatement(database) { // from class: com.belridex.tracker.app.room.SegmentDaoImpl.4
            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                return "DELETE FROM segments WHERE track_id=?";
            }
        };
    }

    @Override // com.belridex.tracker.app.room.SegmentDao
    public void deleteByTrackId(long trackId) {
        // Guards against running this blocking call from inside a coroutine-based transaction,
        // where it could hang or run outside that transaction.
        this.database.assertNotSuspendingTransaction();
        SupportSQLiteStatement _stmt = this.deleteByTrackStatement.acquire();
        // The argument is bound before the transaction opens, and the acquired statement holds it
        // until execution.
        _stmt.bindLong(1, trackId);
        this.database.beginTransaction();
        try {
            // Deletes every row with this `track_id` and returns normally even when no row
            // matches.
            _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            // Released after the transaction ends and in `finally`, so the shared statement goes
            // back for reuse even if the delete throws.
            this.deleteByTrackStatement.release(_stmt);
        }
    }

    @Override // com.belridex.tracker.app.room.SegmentDao
    public long insertSegment(Segment segment) {
        this.database.assertNotSuspendingTransaction();
        // If the insert throws, `setTransactionSuccessful` is skipped, and `endTransaction` rolls
        // the insert back before the exception propagates.
        this.database.beginTransaction();
        try {
            // `insertAndReturnId` binds the segment through `insertionAdapter.bind`, executes the
            // insert and yields the new row id.
            long rowId = this.insertionAdapter.insertAndReturnId(segment);
            this.database.setTransactionSuccessful();
            return rowId;
        } finally {
            this.database.endTransaction();
        }
    }

    @Override // com.belridex.tracker.app.room.SegmentDao
    public void deleteSegment(Segment segment) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // `handle` binds the segment's id and runs the delete. The count of removed rows it
            // returns is not used here.
            this.deletionAdapter.handle(segment);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override // com.belridex.tracker.app.room.SegmentDao
    public Object saveSegment(final Segment segment, Continuation<? super Unit> continuation) {
        // Passing `true` asks Room to run the callable as transactional database work off the
        // calling coroutine. The `Object` return is the Kotlin suspend result, either the finished
        // value or the suspended marker.
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() { // from class: com.belridex.tracker.app.room.SegmentDaoImpl.5
            @Override // java.util.concurrent.Callable
            public Unit call() {
                // The callable also opens its own transaction, so the update commits only when
                // `handle` returns without throwing.
                SegmentDaoImpl.this.database.beginTransaction();
                try {
                    // Matches on the segment's id and overwrites all thirteen columns, including
                    // nullable ones set to null.
                    SegmentDaoImpl.this.updateAdapter.handle(segment);
                    SegmentDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    SegmentDaoImpl.this.database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override // com.belridex.tracker.app.room.SegmentDao
    public Object insertSegmentAsync(final Segment segment, Continuation<Long> continuation) {
        // Same path as `saveSegment`, but the callable yields the new row id boxed as `Long` for
        // the `Continuation`.
        return CoroutinesRoom.execute(this.database, true, new Callable<Long>() { // from class: com.belridex.tracker.app.room.SegmentDaoImpl.6
            @Override // java.util.concurrent.Callable
            public Long call() {
                SegmentDaoImpl.this.database.beginTransaction();
                try {
                    // Uses the same insertion adapter as the blocking `insertSegment`, so both
                    // paths write identical rows.
                    long rowId = SegmentDaoImpl.this.insertionAdapter.insertAndReturnId(segment);
                    SegmentDaoImpl.this.database.setTransactionSuccessful();
                    return Long.valueOf(rowId);
                } finally {
                    SegmentDaoImpl.this.database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override // com.belridex.tracker.app.room.SegmentDao
    public List<Segment> findByTrackId(long trackId) {
        // Ordered by segment_index, so list position follows index order, as the interface says.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM segments WHERE track_id=? ORDER BY segment_index ASC", 1);
        // Position 1 is the only placeholder, matching the count of 1 passed to `acquire`.
        query.bindLong(1, trackId);
        this.database.assertNotSuspendingTransaction();
        // `false` and `null` mean the cursor is used directly, with no copy and no cancellation
        // signal.
        Cursor cursor = DBUtil.query(this.database, query, false, null);
        try {
            // Column positions are looked up by name once, before the loop. A missing column
            // throws here instead of yielding wrong reads later.
            int idColumn = CursorUtil.getColumnIndexOrThrow(cursor, "_id");
            int trackIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "track_id");
            int segmentIndexColumn = CursorUtil.getColumnIndexOrThrow(cursor, "segment_index");
            int distanceColumn = CursorUtil.getColumnIndexOrThrow(cursor, "distance");
            int totalTimeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "total_time");
            int movingTimeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "moving_time");
            int maxSpeedColumn = CursorUtil.getColumnIndexOrThrow(cursor, "max_speed");
            int maxElevationColumn = CursorUtil.getColumnIndexOrThrow(cursor, "max_elevation");
            int minElevationColumn = CursorUtil.getColumnIndexOrThrow(cursor, "min_elevation");
            int elevationGainColumn = CursorUtil.getColumnIndexOrThrow(cursor, "elevation_gain");
            int elevationLossColumn = CursorUtil.getColumnIndexOrThrow(cursor, "elevation_loss");
            int startTimeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "start_time");
            int finishTimeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "finish_time");
            // Sized from the row count, so an empty result produces an empty list rather than
            // null.
            List<Segment> segments = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                // Checking `isNull` first keeps a NULL column as null in the entity rather than
                // turning it into a number. Every nullable column below follows this pattern.
                Long id = cursor.isNull(idColumn) ? null : Long.valueOf(cursor.getLong(idColumn));
                // `track_id` and `start_time` are read with no null check, matching the primitive
                // fields they fill.
                long segmentTrackId = cursor.getLong(trackIdColumn);
                Integer index = cursor.isNull(segmentIndexColumn) ? null : Integer.valueOf(cursor.getInt(segmentIndexColumn));
                Float distance = cursor.isNull(distanceColumn) ? null : Float.valueOf(cursor.getFloat(distanceColumn));
                Long totalTime = cursor.isNull(totalTimeColumn) ? null : Long.valueOf(cursor.getLong(totalTimeColumn));
                Long movingTime = cursor.isNull(movingTimeColumn) ? null : Long.valueOf(cursor.getLong(movingTimeColumn));
                Float maxSpeed = cursor.isNull(maxSpeedColumn) ? null : Float.valueOf(cursor.getFloat(maxSpeedColumn));
                Float maxElevation = cursor.isNull(maxElevationColumn) ? null : Float.valueOf(cursor.getFloat(maxElevationColumn));
                Float minElevation = cursor.isNull(minElevationColumn) ? null : Float.valueOf(cursor.getFloat(minElevationColumn));
                Float elevationGain = cursor.isNull(elevationGainColumn) ? null : Float.valueOf(cursor.getFloat(elevationGainColumn));
                Float elevationLoss = cursor.isNull(elevationLossColumn) ? null : Float.valueOf(cursor.getFloat(elevationLossColumn));
                long startTime = cursor.getLong(startTimeColumn);
                Long finishTime = cursor.isNull(finishTimeColumn) ? null : Long.valueOf(cursor.getLong(finishTimeColumn));
                // Constructor arguments follow the same column order as the insert and update
                // bindings.
                segments.add(new Segment(id, segmentTrackId, index, distance, totalTime, movingTime, maxSpeed, maxElevation, minElevation, elevationGain, elevationLoss, startTime, finishTime));
            }
            return segments;
        } finally {
            // The cursor is closed before the query goes back to Room's pool, and both happen even
            // if reading a row throws.
            cursor.close();
            query.release();
        }
    }

    @Override // com.belridex.tracker.app.room.SegmentDao
    public Segment findByTrackIdAndIndex(long trackId, int segmentIndex) {
        Segment segment;
        // Two placeholders: track id at position 1 and segment index at position 2.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM segments WHERE track_id=? AND segment_index=?", 2);
        query.bindLong(1, trackId);
        // The `int` index is widened to `long` for binding.
        query.bindLong(2, segmentIndex);
        this.database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.database, query, false, null);
        try {
            int idColumn = CursorUtil.getColumnIndexOrThrow(cursor, "_id");
            int trackIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "track_id");
            int segmentIndexColumn = CursorUtil.getColumnIndexOrThrow(cursor, "segment_index");
            int distanceColumn = CursorUtil.getColumnIndexOrThrow(cursor, "distance");
            int totalTimeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "total_time");
            int movingTimeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "moving_time");
            int maxSpeedColumn = CursorUtil.getColumnIndexOrThrow(cursor, "max_speed");
            int maxElevationColumn = CursorUtil.getColumnIndexOrThrow(cursor, "max_elevation");
            int minElevationColumn = CursorUtil.getColumnIndexOrThrow(cursor, "min_elevation");
            int elevationGainColumn = CursorUtil.getColumnIndexOrThrow(cursor, "elevation_gain");
            int elevationLossColumn = CursorUtil.getColumnIndexOrThrow(cursor, "elevation_loss");
            int startTimeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "start_time");
            int finishTimeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "finish_time");
            // Only the first row is read. There is no `ORDER BY`, so if several rows share a track
            // and index, which one comes back is not fixed.
            if (cursor.moveToFirst()) {
                Long id = cursor.isNull(idColumn) ? null : Long.valueOf(cursor.getLong(idColumn));
                long segmentTrackId = cursor.getLong(trackIdColumn);
                Integer index = cursor.isNull(segmentIndexColumn) ? null : Integer.valueOf(cursor.getInt(segmentIndexColumn));
                Float distance = cursor.isNull(distanceColumn) ? null : Float.valueOf(cursor.getFloat(distanceColumn));
                Long totalTime = cursor.isNull(totalTimeColumn) ? null : Long.valueOf(cursor.getLong(totalTimeColumn));
                Long movingTime = cursor.isNull(movingTimeColumn) ? null : Long.valueOf(cursor.getLong(movingTimeColumn));
                Float maxSpeed = cursor.isNull(maxSpeedColumn) ? null : Float.valueOf(cursor.getFloat(maxSpeedColumn));
                Float maxElevation = cursor.isNull(maxElevationColumn) ? null : Float.valueOf(cursor.getFloat(maxElevationColumn));
                Float minElevation = cursor.isNull(minElevationColumn) ? null : Float.valueOf(cursor.getFloat(minElevationColumn));
                Float elevationGain = cursor.isNull(elevationGainColumn) ? null : Float.valueOf(cursor.getFloat(elevationGainColumn));
                Float elevationLoss = cursor.isNull(elevationLossColumn) ? null : Float.valueOf(cursor.getFloat(elevationLossColumn));
                long startTime = cursor.getLong(startTimeColumn);
                // `finish_time` is converted inline, with the same null check used for the other
                // nullable columns.
                segment = new Segment(id, segmentTrackId, index, distance, totalTime, movingTime, maxSpeed, maxElevation, minElevation, elevationGain, elevationLoss, startTime, cursor.isNull(finishTimeColumn) ? null : Long.valueOf(cursor.getLong(finishTimeColumn)));
            } else {
                // No matching row gives null, so callers must handle a missing segment.
                segment = null;
            }
            return segment;
        } finally {
            cursor.close();
            query.release();
        }
    }

    @Override // com.belridex.tracker.app.room.SegmentDao
    public int countByTrackId(long trackId) {
        // `COUNT(*)` yields exactly one row, and 0 when the track has no segments.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM segments WHERE track_id=?", 1);
        query.bindLong(1, trackId);
        this.database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.database, query, false, null);
        try {
            int count = 0;
            // The 0 default applies only if the cursor unexpectedly has no row.
            if (cursor.moveToFirst()) {
                // Column 0 is the single unnamed `COUNT(*)` result, so it is read by position
                // rather than by name.
                count = cursor.getInt(0);
            }
            return count;
        } finally {
            cursor.close();
            query.release();
        }
    }
}
