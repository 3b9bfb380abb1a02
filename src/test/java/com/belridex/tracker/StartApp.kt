package com.belridex.tracker

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The app's start command, not a test (surefire's default includes leave it out):
 *
 *     mvn test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 *
 * Robolectric starts App (the manifest's application), then the activity the launcher intent names,
 * prints the screen's views (class, id, text) and those of any dialog over it, and writes
 * target/start-app.png (and target/start-app-dialog.png).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {

    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        println("application: ${app.javaClass.name}")
        val activity = launch(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        val root = activity.window.decorView
        println("activity: ${activity.javaClass.name}")
        print(root, "")
        writePng(root, File("target/start-app.png"))
        // Dialogs (e.g. the quick help on a fresh start) sit in windows of their own, over the screen.
        for (dialog in dialogs((activity as FragmentActivity).supportFragmentManager)) {
            println("dialog: ${dialog.javaClass.name}")
            val window = dialog.dialog?.window ?: continue
            print(window.decorView, "  ")
            writePng(window.decorView, File("target/start-app-dialog.png"))
        }
    }

    private fun dialogs(manager: FragmentManager): List<DialogFragment> = manager.fragments.flatMap {
        (if (it is DialogFragment && it.showsDialog) listOf(it) else emptyList()) + dialogs(it.childFragmentManager)
    }

    private fun print(view: View, indent: String) {
        if (view.visibility != View.VISIBLE) return
        val id = if (view.id != View.NO_ID) runCatching { " #" + view.resources.getResourceEntryName(view.id) }.getOrDefault("") else ""
        val text = (view as? TextView)?.text?.takeIf { it.isNotEmpty() }?.let { " \"$it\"" } ?: ""
        println("$indent${view.javaClass.simpleName}$id$text")
        if (view is ViewGroup) for (i in 0 until view.childCount) print(view.getChildAt(i), "$indent  ")
    }

    private fun writePng(root: View, file: File) {
        try {
            val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("screenshot: ${file.absolutePath}")
        } catch (e: Throwable) {
            println("no screenshot (native graphics did not load): $e")
        }
    }

    companion object {
        /** Starts the activity an intent names (as the launcher does) and lets its main looper settle. */
        fun launch(intent: Intent): Activity {
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(intent.component!!.className) as Class<Activity>
            val activity = Robolectric.buildActivity(type, intent).setup().get()
            shadowOf(Looper.getMainLooper()).idle()
            return activity
        }
    }
}
