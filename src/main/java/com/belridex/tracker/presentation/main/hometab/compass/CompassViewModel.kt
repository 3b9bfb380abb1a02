/*
 * Turns raw orientation and location readings into the text and angles the compass layout binds
 * to. onLocationUpdate formats the position fields and refreshes the declination that
 * onCompassUpdate adds to each magnetic azimuth. onCompassUpdate then sets the dial angle, the
 * optional magnetic needle and, while the bezel is locked, the drift from the locked bezel. Touch
 * handlers rotate the bezel by the angle a drag sweeps around the view centre, and click handlers
 * animate or reset it. Every LiveData is set through value, so calls must come on the main thread.
 */
package com.belridex.tracker.presentation.main.hometab.compass

import android.location.Location
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.belridex.tracker.AppPreferences
import com.belridex.tracker.data.format.LocationMetrics
import com.belridex.tracker.data.format.UnitFormatter
import com.belridex.tracker.data.ui.formatDouble
import com.belridex.tracker.data.ui.formatFloat
import com.belridex.tracker.data.ui.normalizeDegrees
import com.belridex.tracker.data.ui.toUTM
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.math.abs
import kotlin.math.atan2
import kotlin.math.ceil

class CompassViewModel(
    private val appSettings: AppPreferences,
    private val formatter: UnitFormatter,
    private val mapUtils: LocationMetrics,
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    val hasReading: MutableLiveData<Boolean> = MutableLiveData(false)

    val titleText: MutableLiveData<String> = MutableLiveData()
    val distanceText: MutableLiveData<String> = MutableLiveData()
    val speedText: MutableLiveData<String> = MutableLiveData()
    val azimuthText: MutableLiveData<String> = MutableLiveData()
    val headingText: MutableLiveData<String> = MutableLiveData()
    val coordinatesText: MutableLiveData<String> = MutableLiveData()
    val utmText: MutableLiveData<String> = MutableLiveData()
    val altitudeText: MutableLiveData<String> = MutableLiveData()
    val pitchRoll: MutableLiveData<PitchRoll> = MutableLiveData()


    /**
     * Dial angles are screen rotations in degrees: compassAngle is 360 minus the true azimuth, and
     * drags do not keep bezelAngle within 0 to 360.
     */
    val bezelAngle: MutableLiveData<Float> = MutableLiveData(0.0f)
    val compassAngle: MutableLiveData<Float> = MutableLiveData(0.0f)
    val magneticAngle: MutableLiveData<Float> = MutableLiveData(0.0f)
    val bubbleLevel: MutableLiveData<Boolean> = MutableLiveData(appSettings.isCompassBubbleLevel)
    val showMagnetic: MutableLiveData<Boolean> = MutableLiveData(appSettings.isShowMagnetic)
    val bezelLocked: MutableLiveData<Boolean> = MutableLiveData(false)
    val bezelDelta: MutableLiveData<Float> = MutableLiveData(0.0f)


    /**
     * Zero until the first location arrives, so until then the true and magnetic azimuths are
     * equal.
     */
    private var declination: Float = 0.0f
    private var previousX: Float = 0.0f
    private var previousY: Float = 0.0f
    private var pointerX: Float = 0.0f
    private var pointerY: Float = 0.0f

    private val lastUserLocation = Location("")

    /**
     * Locking copies the current dial angle onto the bezel, so the drift measured in
     * onCompassUpdate starts at zero.
     */
    fun toggleBezelLock() {
        bezelLocked.value = !(bezelLocked.value ?: true)

        if (bezelLocked.value == true) {
            bezelAngle.value = compassAngle.value ?: 0.0f
        }
    }

    fun onTouchDown(x: Float, y: Float) {
        previousX = x
        previousY = y
    }

    fun onTouchMove(x: Float, y: Float, viewWidth: Int, viewHeight: Int) {
        pointerX = x
        pointerY = y

        // Both points become angles around the view centre, with y flipped because screen y grows
        // downward; in a 200 by 200 view, (200,100) gives 0 and (100,0) gives 90, so dragging
        // between them subtracts 90 from the bezel.
        val previousDegree = Math.toDegrees(
            atan2(
                (viewHeight / 2 - previousY).toDouble(),
                (previousX - viewWidth / 2).toDouble()
            )
        ).toInt()
        val currentDegree = Math.toDegrees(
            atan2(
                (viewHeight / 2 - pointerY).toDouble(),
                (pointerX - viewWidth / 2).toDouble()
            )
        ).toInt()
        bezelAngle.value = bezelAngle.value!! + (previousDegree - currentDegree)
        // Storing the current point makes the next move measure only its own segment of the drag.
        previousX = pointerX
        previousY = pointerY
    }

    fun onAzimuthClick() {
        // From a zero bezel, the bezel sweeps to the dial angle the short way: 90 uses step
        // ceil(90/30) = 3, setting 0, 3, ..., 90 with 5 ms pauses, while 270 counts down from 360
        // in steps of 3. Any other bezel angle snaps back to zero.
        if (bezelAngle.value == 0.0f) {

            viewModelScope.launch {
                val compassAngle = compassAngle.value?.toInt() ?: 0
                if (compassAngle <= 180) {
                    val speed = ceil(compassAngle / 30f).toInt().coerceAtLeast(1)
                    for (i in 0..compassAngle step speed) {
                        bezelAngle.value = i.toFloat()
                        delay(5)
                    }
                } else {
                    val speed = ceil((360 - compassAngle) / 30f).toInt().coerceAtLeast(1)
                    for (i in 360 downTo compassAngle step speed) {
                        bezelAngle.value = i.toFloat()
                        delay(5)
                    }
                }
            }
        } else {
            bezelAngle.value = 0.0f
        }

    }

    fun onLocationUpdate(location: Location) {
        coordinatesText.value = "${formatter.formatLatitude(location.latitude)} ${
            formatter.formatLongitude(
                location.longitude
            )
        }"

        val utm = LatLng(location.latitude, location.longitude).toUTM()
        utmText.value = "${utm.zone} ${utm.easting.formatDouble(0)} ${
            utm.northing.formatDouble(
                0
            )
        }"

        altitudeText.value = formatter.formatElevationWithLabel(location.altitude.toFloat())


        // The value returned for this location and the current time becomes the declination added
        // in onCompassUpdate.
        declination =
            mapUtils.calculateLocationMetric(location, System.currentTimeMillis())

    }

    fun onCompassUpdate(mAzimuth: Float, pitch: Float, roll: Float) {
        hasReading.value = true

        pitchRoll.value = PitchRoll(pitch, roll)

        val trueAzimuth = normalizeDegrees(mAzimuth + declination)
        val magneticAzimuth = normalizeDegrees(mAzimuth)

        headingText.value =
            "${formatFloat(trueAzimuth, 0)}${UnitFormatter.degreeSymbol} ${
                formatter.getCardinalDirection(trueAzimuth)
            }"

        // A true azimuth of 30 sets the dial to 360 - 30 = 330, turning it opposite to the
        // heading.
        compassAngle.value = 360 - trueAzimuth

        if (appSettings.isShowMagnetic) {
            magneticAngle.value = 360 - magneticAzimuth
        }

        if (bezelLocked.value == true) {
            // Drift is the shortest angle between the dial and the locked bezel: a dial of 350 and
            // a bezel of 10 give 340, which folds to 360 - 340 = 20.
            val drift = abs((compassAngle.value ?: 0.0f) - (bezelAngle.value ?: 0.0f)) % 360
            bezelDelta.value = if (drift > 180) 360 - drift else drift
        }
    }

    fun onIconClick() = toggleBezelLock()
    fun onHeadingClick() = onAzimuthClick()
}
