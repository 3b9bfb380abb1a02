/*
 * Shares one rotation-vector sensor registration among all orientation listeners. The first
 * listener registers this object with the SensorManager, and unregistering happens when the last
 * one leaves. Each sensor event becomes azimuth, pitch and roll in degrees and is sent to every
 * listener. Events are throttled to one every 50 ms.
 */
package com.belridex.tracker.app.service

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.SystemClock
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.math.abs

class OrientationTracker(context: Context) : SensorEventListener {

    private var lastUpdate: Long = 0
    private val sensorManager: SensorManager =
        context.getSystemService(Context.SENSOR_SERVICE) as SensorManager
    /**
     * The sensor is null on devices without a rotation-vector sensor. In that case startListening
     * still records the listener but never registers, so no callbacks arrive.
     */
    private val sensor: Sensor? = sensorManager.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR)

    private val listeners: MutableList<OrientationListener> = CopyOnWriteArrayList()

    private fun addListener(listener: OrientationListener) {
        listeners.add(listener)
    }

    private fun removeListener(listener: OrientationListener) {
        listeners.remove(listener)
    }

    interface OrientationListener {
        fun onOrientationChanged(azimuthFrom: Float, pitch: Float, roll: Float)
    }

    private fun toAzimuthDegrees(azimuthRadians: Float): Float {
        val azimuthDegrees = Math.toDegrees(azimuthRadians.toDouble()).toFloat()
        // Negative angles are shifted into the 0–360 range. For example, -π/2 radians gives -90°,
        // which becomes 360 - 90 = 270°.
        return if (azimuthDegrees < 0) 360 - abs(azimuthDegrees) else azimuthDegrees
    }

    fun startListening(listener: OrientationListener) {
        addListener(listener)
        // Only the first listener triggers registration. Later listeners share the events that are
        // already being delivered.
        if (listeners.size > 1) {
            return
        }
        sensor?.also {
            sensorManager.registerListener(this, it, SensorManager.SENSOR_DELAY_UI)
        }
    }

    /*
    Method responsible for unsubscribing orientation listener
    and stopping tracking when there are no other listeners
    */
    fun stopListening(listener: OrientationListener) {
        removeListener(listener)
        if (listeners.size == 0) {
            sensorManager.unregisterListener(this)
        }
    }

    override fun onSensorChanged(event: SensorEvent?) {
        val curTime = SystemClock.elapsedRealtime()
        // only allow one update every 50ms
        if ((curTime - lastUpdate) < 50) {
            return
        }
        // A 16-element array asks for a 4x4 matrix, a size that both SensorManager calls accept.
        val rotationMatrix = FloatArray(16)
        SensorManager.getRotationMatrixFromVector(rotationMatrix, event?.values)
        val orientation = FloatArray(3)
        SensorManager.getOrientation(rotationMatrix, orientation)

        for (listener in listeners) {
            listener.onOrientationChanged(
                toAzimuthDegrees(orientation[0]),
                Math.toDegrees(orientation[1].toDouble()).toFloat(),
                Math.toDegrees(orientation[2].toDouble()).toFloat(),
            )
        }
        // The timestamp is taken after all listeners have run, so the 50 ms gap counts from the
        // end of dispatch.
        lastUpdate = SystemClock.elapsedRealtime()
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
    }
}
