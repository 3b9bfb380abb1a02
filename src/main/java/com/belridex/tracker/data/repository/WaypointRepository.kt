package com.belridex.tracker.data.repository

import android.annotation.SuppressLint
import androidx.lifecycle.LiveData
import com.belridex.tracker.AppDatabase
import com.belridex.tracker.app.room.Waypoint
import com.belridex.tracker.telemetry.CrashReporter
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

/**
 * Wraps the waypoint DAO, in the manner of TrackRepository: callback methods run the query on the
 * io scheduler and deliver the result on the main thread. Errors go to crashReportManager, and then
 * onSuccess is not called (saveWaypoint reports false instead).
 */
class WaypointRepository(
    private val appDatabase: AppDatabase,
    private val crashReportManager: CrashReporter
) {

    private fun dao() = appDatabase.getDatabase().waypointDao()

    private fun <T> Single<T>.deliver(onSuccess: (T) -> Unit, onError: () -> Unit = {}): Disposable =
        subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    onSuccess(it)
                },
                {
                    crashReportManager.recordException(it)
                    onError()
                }
            )

    /** Inserts a new waypoint; onSuccess gets its row id. */
    @SuppressLint("CheckResult")
    fun insert(waypoint: Waypoint, onSuccess: (id: Long) -> Unit = {}) {
        Single.fromCallable { dao().insert(waypoint) }.deliver(onSuccess)
    }

    fun loadAll(onSuccess: (result: List<Waypoint>) -> Unit): Disposable =
        Single.fromCallable { dao().getAll() }.deliver(onSuccess)

    /** Re-emits whenever the waypoints table changes. */
    fun getAllWaypoints(): LiveData<List<Waypoint>> = dao().observeAll()

    /** Emits null while no waypoint has this id. */
    fun getLiveWaypoint(id: Long): LiveData<Waypoint> = dao().observeById(id)

    /** A missing id reaches crashReportManager, not onSuccess. */
    fun findWaypoint(id: Long, onSuccess: (result: Waypoint) -> Unit): Disposable =
        Single.fromCallable { dao().findById(id) }.deliver(onSuccess)

    /**
     * Deletes the waypoint with this id, then calls onDeleted.
     */
    fun deleteWaypoint(id: Long, onDeleted: () -> Unit): Disposable =
        Single.fromCallable { dao().deleteById(id) }.deliver({ onDeleted() })

    /**
     * A null or 0 id inserts and sets the new id on the waypoint; any other id updates that row.
     * onResult gets true once saved, false on an error.
     */
    @SuppressLint("CheckResult")
    fun saveWaypoint(waypoint: Waypoint, onResult: (saved: Boolean) -> Unit) {
        Single.fromCallable {
            if (waypoint.id?.equals(0L) != false) {
                waypoint.id = dao().insert(waypoint)
            } else {
                dao().update(waypoint)
            }
            true
        }.deliver(onResult, { onResult(false) })
    }

    /** Stores the famous places below as waypoints, then calls onLoaded. */
    fun loadFamousWaypoints(onLoaded: () -> Unit): Disposable =
        Single.fromCallable {
            val now = System.currentTimeMillis()
            FAMOUS_WAYPOINTS.forEach { (title, lat, lng, elevation) ->
                dao().insert(Waypoint(title, lat, lng, elevation.toFloat(), now))
            }
        }.deliver({ onLoaded() })

    private companion object {
        /** Title, latitude, longitude (degrees) and elevation (m). */
        val FAMOUS_WAYPOINTS = listOf(
            Famous("Mount Everest", 27.988056, 86.925278, 8849.0),
            Famous("Eiffel Tower", 48.858222, 2.294500, 35.0),
            Famous("Statue of Liberty", 40.689247, -74.044502, 5.0),
            Famous("Machu Picchu", -13.163141, -72.544963, 2430.0),
            Famous("Sydney Opera House", -33.856784, 151.215297, 5.0)
        )
    }

    private data class Famous(val title: String, val lat: Double, val lng: Double, val elevation: Double)
}
