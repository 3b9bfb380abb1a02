/*
 * Shares one fused location subscription among any number of listeners and forwards each fix to
 * all of them. Adding a listener first delivers the cached last location to that listener, then
 * requests high-accuracy updates unless others are already receiving fixes. The recording flag is
 * set on the first fix and cleared when updates are removed. removeListener stops updates only if
 * the list is still empty 2 seconds later, which lets a quickly re-added listener keep the
 * subscription. detachListener makes the same check at once.
 */
package com.belridex.tracker.app.service

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.util.Log
import com.belridex.tracker.VibrationHelper
import com.belridex.tracker.app.service.LocationTracker.LocationTrackerListener
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.tasks.OnSuccessListener
import io.reactivex.Observable
import io.reactivex.functions.Consumer
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.TimeUnit

class FusedLocationTracker(
    private val context: Context,
    private val appUtils: VibrationHelper
) : LocationTracker {
    private val fusedClient: FusedLocationProviderClient =
        LocationServices.getFusedLocationProviderClient(context)
    private var lastLocation: Location? = null
    /**
     * Any non-null result sets recording, which is what isActive reports. Between the request and
     * the first fix, isActive therefore stays false.
     */
    private val locationCallback: LocationCallback = object : LocationCallback() {
        override fun onLocationResult(locationResult: LocationResult?) {
            if (locationResult != null) {
                recording = true
                lastLocation = locationResult.lastLocation
                lastLocation?.let { notifyListeners(it) }
            }
        }
    }
    /**
     * Copy-on-write lets notifyListeners keep iterating even if a listener adds or removes itself
     * inside a callback.
     */
    private val listeners: MutableList<LocationTrackerListener> = CopyOnWriteArrayList()

    var recording: Boolean = false

    override val isActive: Boolean
        get() = recording

    private fun storeListener(listener: LocationTrackerListener) {
        listeners.add(listener)
    }

    private fun notifyListeners(location: Location) {
        for (listener in listeners) {
            listener.onLocationChanged(location)
        }
    }

    private fun forgetListener(listener: LocationTrackerListener) {
        listeners.remove(listener)
    }

    /**
     * Updates are removed only when no listener remains. Otherwise the active subscription is kept
     * and the count is only logged.
     */
    private fun unsubscribeIfIdle() {
        if (listeners.size == 0) {
            fusedClient.removeLocationUpdates(locationCallback)
            recording = false
        } else {
            Log.d("BelridexTracker", "!!! Unsubscribe from location updates. Active listeners: " + listeners.size)
        }
    }

    @SuppressLint("CheckResult")
    private fun scheduleUnsubscribe() {
        // The 2000 ms timer fires on the main thread. Its disposable is dropped, so the check
        // cannot be cancelled, and any error is swallowed by NoOpErrorHandler.
        Observable.timer(2000, TimeUnit.MILLISECONDS)
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(Consumer<Long> { unsubscribeIfIdle() }, NoOpErrorHandler)
    }

    override fun removeListener(listener: LocationTrackerListener) {
        forgetListener(listener)
        scheduleUnsubscribe()
    }

    override fun addListener(listener: LocationTrackerListener) {
        storeListener(listener)

        if (appUtils.hasFineLocationPermission()) {
            // The cached fix arrives asynchronously and also replaces lastLocation.
            fusedClient.lastLocation
                .addOnSuccessListener(object  : OnSuccessListener<Location> {
                    override fun onSuccess(location: Location?) {
                        lastLocation  = location
                        // Pass the cached location on only if the listener was not removed in the meantime
                        if (lastLocation != null && listeners.contains(listener)) {
                            listener.onLastLocation(lastLocation!!)
                        }
                    }
                })
        }

        // A second listener added while fixes are flowing reuses the running request. If no fix
        // has arrived yet, recording is false and the request is issued again with the same
        // callback.
        if (listeners.size > 1 && recording) {
            return
        }

        if (appUtils.hasFineLocationPermission()) {
            // Intervals of 0 ask the provider for fixes as fast as it can deliver them.
            val locationRequest = LocationRequest()
            locationRequest.setInterval(0)
            locationRequest.setFastestInterval(0)
            locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)

            fusedClient.requestLocationUpdates(locationRequest, locationCallback, null)
        }
    }

    override fun detachListener(listener: LocationTrackerListener) {
        // Unlike removeListener, this skips the delay, so removing the last listener stops updates
        // immediately.
        forgetListener(listener)
        unsubscribeIfIdle()
    }

    private object NoOpErrorHandler : Consumer<Throwable> {
        override fun accept(throwable: Throwable) {
        }
    }
}
