package com.belridex.tracker.presentation.main

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer

class NavigationVisibilityObserver(
    val navVisible: MediatorLiveData<Boolean>,
    private val model: MainViewModel,
) : Observer<Boolean> {
    /**
     * The bar shows only when requested and keyboardVisible is exactly false; null hides it.
     */
    override fun onChanged(value: Boolean) {
        navVisible.setValue(value && model.keyboardVisible.value == false)
    }
}
