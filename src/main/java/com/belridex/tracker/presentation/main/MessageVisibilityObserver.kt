package com.belridex.tracker.presentation.main

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer

class MessageVisibilityObserver(
    val navVisible: MediatorLiveData<Boolean>,
    private val model: MainViewModel,
) : Observer<Boolean> {
    /**
     * A shown keyboard hides the bar; otherwise it follows bottomNavVisible, with null meaning
     * hidden.
     */
    override fun onChanged(value: Boolean) {
        navVisible.setValue(!value && model.bottomNavVisible.value == true)
    }
}
