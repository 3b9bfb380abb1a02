package com.belridex.tracker.recorder

import android.Manifest
import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import androidx.preference.PreferenceManager
import com.belridex.tracker.app.receivers.StopSchedulerBroadcastReceiver
import com.belridex.tracker.app.receivers.StopSchedulerInjector
import com.belridex.tracker.app.receivers.TrackRecorderBroadcastReceiver
import com.belridex.tracker.app.receivers.TrackRecorderInjector
import com.belridex.tracker.app.room.Segment
import com.belridex.tracker.app.room.Track
import com.belridex.tracker.app.room.TrackPoint
import com.belridex.tracker.data.repository.DbFixture
import com.belridex.tracker.data.repository.offMain
import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The app as it starts under Robolectric, with location permission granted. */
class RecorderApp {
    val app: Application = RuntimeEnvironment.getApplication()
    val prefs = PreferenceManager.getDefaultSharedPreferences(app)
    val db = DbFixture()

    init {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
    }

    private val component get() = BroadcastReceiverComponentManager.generatedComponent(app)

    /** The ManualTrackRecorder singleton, as the app's component injects it into its receiver. */
    fun trackRecorder(): ManualTrackRecorder = TrackRecorderBroadcastReceiver()
        .also { (component as TrackRecorderInjector).inject(it) }.trackRecorder

    /** The ScheduledTrackRecorder singleton, as the app's component injects it into its receiver. */
    fun scheduledRecorder(): ScheduledTrackRecorder = StopSchedulerBroadcastReceiver()
        .also { (component as StopSchedulerInjector).inject(it) }.scheduledTrackRecorder

    /** A GPS fix [north] metres north of the start point. */
    fun fix(north: Double, speed: Float, altitude: Double, accuracy: Float = 5f) =
        Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 45.0 + north / 111_195.0
            longitude = 7.0
            this.speed = speed
            this.altitude = altitude
            this.accuracy = accuracy
            time = System.currentTimeMillis()
        }

    /** Gives [location] to the framework's LocationManager, then lets [seconds] pass. */
    fun feed(location: Location, seconds: Long = 10) {
        val manager = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(manager).simulateLocation(location)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))
    }

    fun notification(id: Int): Notification? {
        val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        return shadowOf(manager).getNotification(id)
    }

    /** Taps the notification's action labelled [title] (its PendingIntent goes to a receiver). */
    fun tapAction(id: Int, title: String) {
        notification(id)!!.actions.first { it.title == title }.actionIntent.send()
        shadowOf(Looper.getMainLooper()).idle()
    }

    fun track(id: Long): Track? = offMain { db.appDatabase.getDatabase().trackDao().getTrackById(id) }

    fun segments(id: Long): List<Segment> =
        offMain { db.appDatabase.getDatabase().segmentDao().findByTrackId(id) }

    fun count(table: String): Int = offMain {
        db.appDatabase.getDatabase().openHelper.readableDatabase.query("SELECT COUNT(*) FROM $table")
            .use { it.moveToFirst(); it.getInt(0) }
    }

    fun points(id: Long): List<TrackPoint> =
        offMain { db.appDatabase.getDatabase().trackPointDao().findByTrackId(id) }
}

/** Runs the main looper until [done] holds (Rx io work calls back on the main thread). */
fun waitFor(what: String, done: () -> Boolean) {
    val deadline = System.currentTimeMillis() + 10_000
    while (!done()) {
        if (System.currentTimeMillis() > deadline) throw AssertionError("timed out waiting for $what")
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(5)
    }
}
