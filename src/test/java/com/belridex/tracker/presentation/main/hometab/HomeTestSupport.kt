package com.belridex.tracker.presentation.main.hometab

import android.Manifest
import android.hardware.Sensor
import android.hardware.SensorManager
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.belridex.tracker.R
import com.belridex.tracker.StartApp
import com.belridex.tracker.presentation.main.MainActivity
import com.belridex.tracker.presentation.main.MainViewModel
import com.belridex.tracker.presentation.main.home.HomeHostFragment
import com.belridex.tracker.presentation.main.hometab.start.HomeFragment
import com.belridex.tracker.recorder.RecorderApp
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowSensor
import java.time.Duration
import kotlin.math.cos
import kotlin.math.sin

/**
 * The app started from its launcher intent, on the Home tab: location and storage permissions
 * granted, a rotation-vector sensor on the device, quick help switched off.
 */
class HomeApp(settings: Map<String, String> = emptyMap()) {
    val rec = RecorderApp()
    val app = rec.app
    private val sensors = app.getSystemService(SensorManager::class.java)
    lateinit var activity: MainActivity

    init {
        shadowOf(app).grantPermissions(
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_BACKGROUND_LOCATION
        )
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ROTATION_VECTOR))
        val edit = rec.prefs.edit().putBoolean("quick_help", false)
        settings.forEach { (key, value) -> edit.putString(key, value) }
        edit.commit()
    }

    fun start(): HomeFragment {
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        activity = StartApp.launch(launcher) as MainActivity
        return screen() as HomeFragment
    }

    /** The screen the Home tab shows: Home, compass or settings. */
    fun screen(): Fragment = activity.supportFragmentManager.fragments.single { it is HomeHostFragment }
        .childFragmentManager.findFragmentById(R.id.fragmentHomeHostContainer)!!

    /** The screen's binding, with the values its view model holds now. */
    fun <T : ViewDataBinding> binding(screen: Fragment = screen()): T =
        DataBindingUtil.getBinding<T>(screen.requireView())!!.also { idle(); it.executePendingBindings() }

    fun menu(id: Int) {
        screen().onOptionsItemSelected(RoboMenuItem(id))
        idle()
    }

    fun message(): String? = ViewModelProvider(activity)[MainViewModel::class.java].message.value

    fun fix(latitude: Double = 45.0, longitude: Double = 7.0, speed: Float = 10f,
            altitude: Double = 100.0, accuracy: Float = 5f) = Location(LocationManager.GPS_PROVIDER).apply {
        this.latitude = latitude
        this.longitude = longitude
        this.speed = speed
        this.altitude = altitude
        this.accuracy = accuracy
        time = System.currentTimeMillis()
    }

    /** The rotation sensor reports the device lying flat, turned to [azimuth] degrees, then tilted
     *  by [pitch] degrees about its x axis. */
    fun turn(azimuth: Double, pitch: Double = 0.0) {
        val a = Math.toRadians(-azimuth) / 2
        val p = Math.toRadians(pitch) / 2
        // quaternion of the z rotation times the x rotation: (x, y, z) of the rotation vector
        val values = floatArrayOf(
            (cos(a) * sin(p)).toFloat(), (sin(a) * sin(p)).toFloat(), (sin(a) * cos(p)).toFloat()
        )
        val event = SensorEventBuilder.newBuilder()
            .setSensor(sensors.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR)).setValues(values).build()
        // the tracker takes one reading in 50 ms (of the clock it reads)
        Thread.sleep(60)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(60))
        shadowOf(sensors).sendSensorEventToListeners(event)
        idle()
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()
}

/** The views of [type] under [root], in layout order. */
fun <T : View> views(root: View, type: Class<T>): List<T> = when {
    type.isInstance(root) -> listOf(type.cast(root)!!)
    root is ViewGroup -> (0 until root.childCount).flatMap { views(root.getChildAt(it), type) }
    else -> emptyList()
}
