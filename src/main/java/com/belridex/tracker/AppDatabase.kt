package com.belridex.tracker

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import androidx.room.Room
import com.belridex.tracker.app.room.AppRoomDatabase
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Opens the app's Room database (file DATABASE_NAME in the app's databases folder) on first use,
 * and backs it up to and restores it from `<AppConfig.getStoragePath()>/backup/<name>.db`.
 * Backup and restore run on the io scheduler and call back on the main thread.
 */
class AppDatabase(context: Context, private val appConfig: AppConfig) {

    private val context: Context = context.applicationContext ?: context

    @Volatile
    private var database: AppRoomDatabase? = null

    fun getDatabase(): AppRoomDatabase =
        database ?: synchronized(this) {
            database ?: Room.databaseBuilder(context, AppRoomDatabase::class.java, DATABASE_NAME)
                .build()
                .also { database = it }
        }

    /** Writes a copy of the database file; onSuccess gets the backup's file name. */
    fun backup(onSuccess: (String) -> Unit, onError: (Throwable) -> Unit): Disposable =
        Single.fromCallable {
            // Moves everything in the write-ahead log into the database file before it is copied.
            getDatabase().openHelper.writableDatabase.query("PRAGMA wal_checkpoint(FULL)").use { it.moveToFirst() }
            val name = "tracker_" + SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(Date()) + ".db"
            synchronized(this) {
                context.getDatabasePath(DATABASE_NAME).copyTo(File(backupFolder(), name), overwrite = true)
            }
            name
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ onSuccess(it) }, { onError(it) })

    /**
     * Replaces the database file with the backup `fileName` from the backup folder. The open
     * database is closed first; the next getDatabase() opens the restored file.
     */
    fun restoreFromBackup(fileName: String, onSuccess: () -> Unit, onError: (Throwable) -> Unit): Disposable =
        Completable.fromAction {
            val source = File(backupFolder(), fileName)
            if (!source.isFile) throw IOException("No backup $source")
            checkBackup(source)
            synchronized(this) {
                database?.close()
                database = null
                val target = context.getDatabasePath(DATABASE_NAME)
                val previous = File(target.path + ".previous")
                if (target.exists()) target.copyTo(previous, overwrite = true)
                replaceDatabaseFile(source, target)
                try {
                    // Opening checks the restored schema: a file that is not this app's database
                    // fails here, and the previous database is put back.
                    getDatabase().openHelper.writableDatabase
                } catch (e: Exception) {
                    database?.close()
                    database = null
                    if (previous.exists()) replaceDatabaseFile(previous, target) else target.delete()
                    throw e
                } finally {
                    previous.delete()
                }
            }
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ onSuccess() }, { onError(it) })

    /** Throws unless the file is an SQLite database holding this app's tables. */
    private fun checkBackup(file: File) {
        // The no-op error handler keeps SQLite from deleting a corrupt file.
        SQLiteDatabase.openDatabase(file.path, null, SQLiteDatabase.OPEN_READONLY) {}.use { db ->
            db.rawQuery("SELECT COUNT(*) FROM sqlite_master WHERE type='table' AND name IN " +
                    "('room_master_table','tracks','segments','track_points','waypoints')", null).use {
                if (!it.moveToFirst() || it.getInt(0) != 5) throw IOException("$file is not a backup of this app")
            }
        }
    }

    private fun replaceDatabaseFile(source: File, target: File) {
        File(target.path + "-wal").delete()
        File(target.path + "-shm").delete()
        File(target.path + "-journal").delete()
        source.copyTo(target, overwrite = true)
    }

    private fun backupFolder() = File(appConfig.getStoragePath(), "backup")

    companion object {
        const val DATABASE_NAME = "tracker.db"
    }
}
