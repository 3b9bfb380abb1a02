package com.belridex.tracker.presentation.main.waypointstab

import android.Manifest
import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorManager
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import com.belridex.tracker.AppConfig
import com.belridex.tracker.AppDatabase
import com.belridex.tracker.R
import com.belridex.tracker.StartApp
import com.belridex.tracker.app.room.Waypoint
import com.belridex.tracker.databinding.ListItemWaypointBinding
import com.belridex.tracker.presentation.main.MainActivity
import com.belridex.tracker.presentation.main.waypointshost.WaypointsHostFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSensor
import org.robolectric.shadows.SensorEventBuilder
import java.time.Duration
import java.util.concurrent.Executors

/** The Waypoints tab as a user reaches it: App, MainActivity from the launcher, then the tab. */
object WaypointsTab {
    val context: Context get() = RuntimeEnvironment.getApplication()

    /**
     * Stores [waypoints] in the app's database file before the app opens it, grants location,
     * gives the device a rotation sensor, and opens the Waypoints tab. Quick help and the famous
     * waypoints stay off, so the list holds just these.
     */
    fun start(vararg waypoints: Waypoint, prefs: Map<String, Any> = emptyMap()): MainActivity {
        val edit = PreferenceManager.getDefaultSharedPreferences(context).edit()
            .putBoolean("quick_help", false).putInt("famous_waypoints", 1)
        prefs.forEach { (k, v) -> if (v is Boolean) edit.putBoolean(k, v) else edit.putString(k, v.toString()) }
        edit.commit()
        if (waypoints.isNotEmpty()) {
            val db = AppDatabase(context, AppConfig(context))
            offMain { waypoints.forEach { db.getDatabase().waypointDao().insert(it) } }
            db.getDatabase().close()
        }
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        shadowOf(sensorManager()).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ROTATION_VECTOR))
        val activity = StartApp.launch(context.packageManager.getLaunchIntentForPackage(context.packageName)!!)
            as MainActivity
        find(activity.window.decorView, BottomNavigationView::class.java)!!.selectedItemId = R.id.navigation_waypoints
        idle()
        return activity
    }

    /** The first view of [type] in the tree under [view], depth first. */
    fun <T : View> find(view: View, type: Class<T>): T? = if (type.isInstance(view)) type.cast(view)
        else (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it), type) } }

    /** The screen the Waypoints host shows (list, map or details). */
    fun screen(activity: MainActivity): Fragment {
        val host = activity.supportFragmentManager.fragments.single { it is WaypointsHostFragment }
        return host.childFragmentManager.findFragmentById(R.id.fragmentWaypointsHostContainer)!!
    }

    /** All waypoints in the app's database file. */
    fun stored(): List<Waypoint> {
        val db = AppDatabase(context, AppConfig(context))
        return offMain { db.getDatabase().waypointDao().getAll() }.also { db.getDatabase().close() }
    }

    /** A GPS fix as the framework delivers it to the app's location tracker. */
    fun fix(lat: Double, lng: Double): Location {
        val location = Location(LocationManager.GPS_PROVIDER).apply {
            latitude = lat; longitude = lng; altitude = 500.0; accuracy = 5f; time = System.currentTimeMillis()
        }
        shadowOf(context.getSystemService(LocationManager::class.java)).simulateLocation(location)
        idle()
        return location
    }

    /** A rotation-vector reading of the device lying flat, facing north (heading 0). */
    fun headNorth() {
        val sensor = sensorManager().getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR)
        val event = SensorEventBuilder.newBuilder(sensor, floatArrayOf(0f, 0f, 0f, 1f)).build()
        shadowOf(sensorManager()).sendSensorEventToListeners(event)
        idle()
    }

    /** The titles in a list of waypoint rows, in shown order. */
    fun titles(list: RecyclerView): List<String> {
        idle()
        list.measure(
            View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(10_000, View.MeasureSpec.AT_MOST)
        )
        list.layout(0, 0, 1080, list.measuredHeight)
        return (0 until list.childCount).map {
            DataBindingUtil.getBinding<ListItemWaypointBinding>(list.getChildAt(it))!!.titleText.text.toString()
        }
    }

    /** Runs the main looper until [done] holds (Room and RxJava work on background threads). */
    fun idleUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < deadline) {
            idle()
            if (done()) return
            Thread.sleep(5)
        }
        throw AssertionError("not reached within 10 s")
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))

    private fun sensorManager() = context.getSystemService(SensorManager::class.java)

    private fun <T> offMain(block: () -> T): T = Executors.newSingleThreadExecutor().let { ex ->
        try { ex.submit(block).get() } finally { ex.shutdown() }
    }
}
