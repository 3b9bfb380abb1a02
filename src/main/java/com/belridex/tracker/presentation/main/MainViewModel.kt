package com.belridex.tracker.presentation.main

import android.location.Location
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.belridex.tracker.AppPreferences
import com.belridex.tracker.presentation.base.event.SingleLiveEvent
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/*
This class is used as:
    1. Communication between activity and fragments
    2. State of the bottom navigation bar
 */

class MainViewModel(
    appSettings: AppPreferences,
    private val savedState: SavedStateHandle,
) : ViewModel() {

    private var job: Job? = null

    /**
     * Kept in SavedStateHandle so the choice survives process recreation; starts as true.
     */
    val bottomNavVisible: MutableLiveData<Boolean> =
        savedState.getLiveData("bottom_navigation_visible_state", true)

    /**
     * Null until first set, and while null the navigation observer keeps navVisible false.
     */
    val keyboardVisible = MutableLiveData<Boolean>()

    /**
     * True only when bottomNavVisible is true and keyboardVisible is false; recomputed when either
     * changes.
     */
    val navVisible = MediatorLiveData<Boolean>()

    val darkMode = MutableLiveData<Boolean>()

    val location = MutableLiveData<Location?>()

    val message = MutableLiveData<String?>()

    val messageVisible = MutableLiveData<Boolean>()

    val events = SingleLiveEvent<Unit?>()

    init {

        navVisible.addSource(
            bottomNavVisible,
            NavigationVisibilityObserver(navVisible, this)
        )
        navVisible.addSource(
            keyboardVisible,
            MessageVisibilityObserver(navVisible, this)
        )

        darkMode.value = appSettings.isDarkMode
    }

    fun cancelMessage() {
        val currentJob = job
        if (currentJob != null) {
            if (!currentJob.isCancelled) {
                currentJob.cancel()
            }
        }
        messageVisible.value = false
    }

    /**
     * Duration is in milliseconds; each call restarts the timer, so the latest message decides
     * when hiding happens.
     */
    fun showMessage(text: String, duration: Long = 1500) {
        message.value = text
        messageVisible.value = true
        // A still running timer of an earlier message must not hide this one
        job?.cancel()
        job = viewModelScope.launch {
            delay(duration)
            messageVisible.value = false
            // Cleared so later calls find no pending timer.
            job = null
        }
    }
}
