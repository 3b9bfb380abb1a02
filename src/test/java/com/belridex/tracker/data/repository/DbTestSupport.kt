package com.belridex.tracker.data.repository

import android.content.Context
import android.os.Looper
import androidx.lifecycle.LiveData
import org.robolectric.RuntimeEnvironment
import com.belridex.tracker.AppConfig
import com.belridex.tracker.AppDatabase
import com.belridex.tracker.di.DatabaseModule
import com.belridex.tracker.telemetry.CrashReporter
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.Executors

/** The objects as DaggerAppComponent builds them, on Robolectric's real SQLite. */
class DbFixture {
    val context: Context = RuntimeEnvironment.getApplication()
    val appConfig = AppConfig(context)
    private val module = DatabaseModule()
    val appDatabase = module.provideAppDatabase(context, appConfig)
    val trackRepository = module.provideTrackRepository(appDatabase, CrashReporter())
    val waypointRepository = module.provideWaypointRepository(appDatabase, CrashReporter())
}

/** Runs the main looper until the callback handed to [start] has been called (Rx io → main). */
fun <T : Any> await(start: ((T) -> Unit) -> Unit): T {
    var result: T? = null
    start { result = it }
    return until { result }
}

/** Observes [live] until it holds a value matching [accept]. */
fun <T> awaitLive(live: LiveData<T>, accept: (T?) -> Boolean): T? {
    var seen: Any? = Unit
    val observer = androidx.lifecycle.Observer<T> { if (accept(it)) seen = it }
    live.observeForever(observer)
    try {
        until { if (seen === Unit) null else Box(seen) }
    } finally {
        live.removeObserver(observer)
    }
    @Suppress("UNCHECKED_CAST") return seen as T?
}

/** Runs [block] off the main thread, where Room allows blocking queries. */
fun <T> offMain(block: () -> T): T = Executors.newSingleThreadExecutor().let { ex ->
    try { ex.submit(block).get() } finally { ex.shutdown() }
}

private class Box(val value: Any?)

private fun <T : Any> until(poll: () -> T?): T {
    val deadline = System.currentTimeMillis() + 10_000
    while (System.currentTimeMillis() < deadline) {
        shadowOf(Looper.getMainLooper()).idle()
        poll()?.let { return it }
        Thread.sleep(5)
    }
    throw AssertionError("no result within 10 s")
}
