package com.belridex.tracker

import android.content.Context
import android.content.pm.PackageManager
import java.io.File

/**
 * The app's folder and version. The app folder is the app's external files directory (its files
 * directory when no external storage is mounted); its tracks/, waypoints/ and backup/ folders are
 * created whenever the folder is asked for and when the permissions are granted.
 */
class AppConfig(context: Context) {

    private val context: Context = context.applicationContext ?: context

    /** Where exported tracks (tracks/), waypoints (waypoints/) and database backups (backup/) go. */
    fun getStoragePath(): String = folder().path

    /** The same folder as getStoragePath(), so the import dialogs find what the exports wrote. */
    fun appFolder(): String = getStoragePath()

    val dataDirectory: String
        get() = getStoragePath()

    fun onPermissionsGranted() {
        folder()
    }

    fun getVersionName(): String = try {
        context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
    } catch (e: PackageManager.NameNotFoundException) {
        ""
    }

    private fun folder(): File {
        val root = context.getExternalFilesDir(null) ?: context.filesDir
        SUBFOLDERS.forEach { File(root, it).mkdirs() }
        return root
    }

    private companion object {
        val SUBFOLDERS = listOf("tracks", "waypoints", "backup")
    }
}
