/*
 * Reads and writes tracks, their segments and their track points through the app's Room database.
 * Most methods wrap each DAO call in an RxJava Single that runs on the io scheduler and hands the
 * result to a callback on the main thread; any error goes to the crash reporter instead, and the
 * callback is then not called. Methods that need several queries zip one Single per query, so the
 * callback fires once with all results together. The observe methods return the DAO's LiveData
 * directly, and the suspend methods are for coroutine callers. Each save method except the
 * track-point ones chooses between insert and update from the entity's id.
 */
package com.belridex.tracker.data.repository

import android.annotation.SuppressLint
import androidx.core.util.Pair
import androidx.lifecycle.LiveData
import com.belridex.tracker.AppDatabase
import com.belridex.tracker.app.room.Segment
import com.belridex.tracker.app.room.Track
import com.belridex.tracker.app.room.TrackPoint
import com.belridex.tracker.model.types.TrackType
import com.belridex.tracker.telemetry.CrashReporter
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function3
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class TrackRepository(
    private val appDatabase: AppDatabase,
    private val crashReportManager: CrashReporter
) {

    /**
     * Deletes the track row, its segments and its points. The zipped result is true only if all
     * three report true, and each always emits true, so the callback gets true whenever no query
     * throws. The zip subscribes to its sources in the listed order on one io thread, so the track
     * row is deleted before its segments and points. Nothing is returned to dispose, so the work
     * runs to the end even if the caller goes away.
     */
    @SuppressLint("CheckResult")
    fun deleteTrack(id: Long, onSuccess: (result: Boolean) -> Unit) {
        val trackDeletion = Single.create<Boolean> { emitter ->
            appDatabase.getDatabase().trackDao().deleteById(id)
            emitter.onSuccess(true)
        }

        val segmentDeletion = Single.create<Boolean> { emitter ->
            appDatabase.getDatabase().segmentDao().deleteByTrackId(id)
            emitter.onSuccess(true)
        }

        val trackPointDeletion = Single.create<Boolean> { emitter ->
            appDatabase.getDatabase().trackPointDao().deleteByTrackId(id)
            emitter.onSuccess(true)
        }

        Single.zip(
            trackDeletion,
            segmentDeletion,
            trackPointDeletion,
            Function3<Boolean, Boolean, Boolean, Boolean> { trackResult, segmentResult, trackPointResult ->
                trackResult && segmentResult && trackPointResult
            }
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    onSuccess(it)
                },
                {
                    // On failure only the exception is recorded, and the caller's callback is
                    // never told.
                    crashReportManager.recordException(it)
                }
            )
    }

    /**
     * The !! turns a missing track into a NullPointerException inside the Single, so an unknown id
     * ends up in the crash reporter rather than in the callback. Dispose the returned Disposable
     * to stop a late callback, for example from a screen that has closed.
     */
    fun loadTrack(id: Long, onSuccess: (result: Track) -> Unit): Disposable {
        return Single.create<Track> { emitter ->
            emitter.onSuccess(appDatabase.getDatabase().trackDao().getTrackById(id)!!)
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    onSuccess(it)
                },
                {
                    crashReportManager.recordException(it)
                }
            )
    }

    /**
     * No Rx wrapping here: the LiveData comes straight from the DAO, and observers get the track
     * row with the given id.
     */
    fun observeTrack(id: Long): LiveData<Track> {
        return appDatabase.getDatabase().trackDao().getTrackLiveData(id)
    }

    /**
     * Loads the track, all its segments and all its points in one zipped call, and delivers them
     * as a Triple. If any of the three queries fails, the whole result is dropped and nothing is
     * delivered.
     */
    fun loadTrackWithSegments(
        trackId: Long,
        onSuccess: (result: Triple<Track, List<Segment>, List<TrackPoint>>) -> Unit
    ): Disposable {
        val trackSingle = Single.create<Track> { emitter ->
            emitter.onSuccess(appDatabase.getDatabase().trackDao().getTrackById(trackId)!!)
        }

        val segmentSingle = Single.create<List<Segment>> { emitter ->
            emitter.onSuccess(appDatabase.getDatabase().segmentDao().findByTrackId(trackId))
        }

        // The cast needs findByTrackId to return an ArrayList; any other List type throws
        // ClassCastException and goes down the error path.
        val trackPointSingle = Single.create<ArrayList<TrackPoint>> { emitter ->
            emitter.onSuccess(appDatabase.getDatabase().trackPointDao().findByTrackId(trackId) as ArrayList<TrackPoint>)
        }

        return Single.zip(
            trackSingle,
            segmentSingle,
            trackPointSingle,
            Function3<Track, List<Segment>, ArrayList<TrackPoint>, Triple<Track, List<Segment>, List<TrackPoint>>> { track, segments, trackPoints ->
                Triple(track, segments, trackPoints)
            }
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    onSuccess(it)
                },
                {
                    crashReportManager.recordException(it)
                }
            )
    }

    /**
     * Pairs the segment at segmentIndex with the number of points stored under that track and
     * index. In RxJava 2, onSuccess(null) is turned into a NullPointerException error, so if no
     * segment matches, nothing reaches the callback.
     */
    fun loadSegment(
        trackId: Long,
        segmentIndex: Int,
        onSuccess: (result: Pair<Segment, Int>) -> Unit
    ): Disposable {
        val segmentSingle = Single.create<Segment> { emitter ->
            emitter.onSuccess(appDatabase.getDatabase().segmentDao().findByTrackIdAndIndex(trackId, segmentIndex))
        }

        val pointsCountSingle = Single.create<Int> { emitter ->
            emitter.onSuccess(appDatabase.getDatabase().trackPointDao().countByTrackIdAndSegment(trackId, segmentIndex))
        }

        return Single.zip(
            segmentSingle,
            pointsCountSingle,
            BiFunction<Segment, Int, Pair<Segment, Int>> { segment, pointsCount ->
                Pair(segment, pointsCount)
            }
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    onSuccess(it)
                },
                {
                    crashReportManager.recordException(it)
                }
            )
    }

    /**
     * Delivers every point of the track in one list, with the same ArrayList cast rule as in
     * loadTrackWithSegments.
     */
    fun loadTrackPoints(
        id: Long,
        onSuccess: (result: ArrayList<TrackPoint>) -> Unit
    ): Disposable {
        return Single.create<ArrayList<TrackPoint>> { emitter ->
            emitter.onSuccess(appDatabase.getDatabase().trackPointDao().findByTrackId(id) as ArrayList<TrackPoint>)
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    onSuccess(it)
                },
                {
                    crashReportManager.recordException(it)
                }
            )
    }

    /**
     * Counts the rows instead of loading them. A track with no points gives 0, which still reaches
     * the callback.
     */
    fun countTrackPoints(id: Long, onSuccess: (result: Int) -> Unit): Disposable {
        return Single.create<Int> { emitter ->
            emitter.onSuccess(appDatabase.getDatabase().trackPointDao().countByTrackId(id))
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    onSuccess(it)
                },
                {
                    crashReportManager.recordException(it)
                }
            )
    }

    /**
     * Returns the DAO's LiveData of the track's points for callers that need updates over time.
     */
    fun observeTrackPoints(id: Long): LiveData<List<TrackPoint>> {
        return appDatabase.getDatabase().trackPointDao().getTrackPointsLiveData(id)
    }

    /**
     * Builds the Triple as (track, segment count, point count). For example, a track with 3
     * segments and 240 points delivers Triple(track, 3, 240). A missing track fails the whole call
     * through the !! .
     */
    fun loadTrackSummary(trackId: Long, onSuccess: (result: Triple<Track, Int, Int>) -> Unit): Disposable {
        val trackSingle = Single.create<Track> { emitter ->
            emitter.onSuccess(appDatabase.getDatabase().trackDao().getTrackById(trackId)!!)
        }

        val segmentsCountSingle = Single.create<Int> { emitter ->
            emitter.onSuccess(appDatabase.getDatabase().segmentDao().countByTrackId(trackId))
        }

        val pointsCountSingle = Single.create<Int> { emitter ->
            emitter.onSuccess(appDatabase.getDatabase().trackPointDao().countByTrackId(trackId))
        }

        return Single.zip(
            trackSingle,
            segmentsCountSingle,
            pointsCountSingle,
            Function3<Track, Int, Int, Triple<Track, Int, Int>> { track, segmentsCount, pointsCount ->
                Triple(track, segmentsCount, pointsCount)
            }
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    onSuccess(it)
                },
                {
                    crashReportManager.recordException(it)
                }
            )
    }

    /**
     * Same as loadTrackWithSegments without the points query, and the result is an androidx Pair,
     * not a Kotlin Pair.
     */
    fun loadTrackAndSegments(
        trackId: Long,
        onSuccess: (result: Pair<Track, List<Segment>>) -> Unit
    ): Disposable {
        val trackSingle = Single.create<Track> { emitter ->
            emitter.onSuccess(appDatabase.getDatabase().trackDao().getTrackById(trackId)!!)
        }

        val segmentSingle = Single.create<List<Segment>> { emitter ->
            emitter.onSuccess(appDatabase.getDatabase().segmentDao().findByTrackId(trackId))
        }

        return Single.zip(
            trackSingle,
            segmentSingle,
            BiFunction<Track, List<Segment>, Pair<Track, List<Segment>>> { track, segments ->
                Pair(track, segments)
            }
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    onSuccess(it)
                },
                {
                    crashReportManager.recordException(it)
                }
            )
    }

    fun observeTracksByType(trackType: TrackType): LiveData<List<Track>> {
        // The query is keyed by the enum's ordinal, so the stored type values depend on the
        // declaration order of TrackType. Reordering its constants changes which tracks match.
        return appDatabase.getDatabase().trackDao().getTracksByType(trackType.ordinal)
    }

    /**
     * The default callback does nothing, for callers that only need the save to happen.
     */
    @SuppressLint("CheckResult")
    fun saveTrack(track: Track, onSuccess: (result: Long) -> Unit = {}) {
        Single.create<Long> { emitter ->
            var id = track.id ?: 0L
            // A missing or zero id means the track has not been inserted yet
            if (track.id?.equals(0L) != false) {
                // The insert returns the new row id, and that id is what reaches the callback. On
                // the update branch the existing id is passed through, so id 42 updates row 42 and
                // the callback gets 42.
                id = appDatabase.getDatabase().trackDao().insertTrack(track)
            } else {
                appDatabase.getDatabase().trackDao().updateTrack(track)
            }
            emitter.onSuccess(id)
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    onSuccess(it)
                },
                {
                    crashReportManager.recordException(it)
                }
            )
    }

    @SuppressLint("CheckResult")
    fun saveSegment(segment: Segment, onSuccess: (result: Long) -> Unit) {
        Single.create<Long> { emitter ->
            var id = segment.id ?: 0L
            // Same test as in saveTrack: a null id gives null != false, which is true, and 0L
            // gives true, so both insert; any other id updates.
            if (segment.id?.equals(0L) != false) {
                id = appDatabase.getDatabase().segmentDao().insertSegment(segment)
            } else {
                // The DAO's save is a suspend function, so runBlocking holds the io thread until
                // it finishes. As a result, the id is emitted only after the write is done.
                kotlinx.coroutines.runBlocking { appDatabase.getDatabase().segmentDao().saveSegment(segment) }
            }
            emitter.onSuccess(id)
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    onSuccess(it)
                },
                {
                    crashReportManager.recordException(it)
                }
            )
    }

    /**
     * Runs the DAO calls in the caller's coroutine context without switching dispatcher, and
     * returns either the new row id from the insert or the segment's existing id.
     */
    suspend fun saveSegmentSuspended(segment: Segment): Long {
        val id = segment.id ?: 0L
        return if (segment.id?.equals(0L) != false) {
            appDatabase.getDatabase().segmentDao().insertSegmentAsync(segment)
        } else {
            appDatabase.getDatabase().segmentDao().saveSegment(segment)
            id
        }
    }

    /**
     * Always inserts, with no id check, and passes the new row id to the callback.
     */
    @SuppressLint("CheckResult")
    fun saveTrackPoint(trackPoint: TrackPoint, onSuccess: (result: Long) -> Unit) {
        Single.create<Long> { emitter ->
            emitter.onSuccess(appDatabase.getDatabase().trackPointDao().insertPoint(trackPoint))
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    onSuccess(it)
                },
                {
                    crashReportManager.recordException(it)
                }
            )
    }

    /**
     * Inserts the whole list in one DAO call and returns nothing, so callers learn of success only
     * by the suspend call returning normally.
     */
    suspend fun saveTrackPoints(trackPoints: List<TrackPoint>) {
        appDatabase.getDatabase().trackPointDao().insertAll(trackPoints)
    }

    suspend fun saveTrackSuspended(track: Track): Long {
        val id = track.id ?: 0L
        return if (track.id?.equals(0L) != false) {
            // New tracks go through the DAO's saveTrack, whose returned value becomes this
            // method's result. This branch stays on the caller's dispatcher.
            appDatabase.getDatabase().trackDao().saveTrack(track)
        } else {
            // Only the update is moved to Dispatchers.IO. The existing id is returned after the
            // update completes.
            withContext(Dispatchers.IO) {
                appDatabase.getDatabase().trackDao().updateTrack(track)
            }
            id
        }
    }
}
