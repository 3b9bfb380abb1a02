package com.belridex.tracker.presentation.base.event

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

/**
 * LiveData that passes each non-null value to the observer once and then clears it.
 */
class SingleLiveEvent<T> : MutableLiveData<T>() {

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        // Observers this owner already has are removed before the new one is added.
        if (hasActiveObservers()) {
            removeObservers(owner)
        }

        super.observe(owner, Observer<T> { value: T? ->
            if (value == null) {
                return@Observer
            }

            observer.onChanged(value)

            // Clearing to null means a later observer skips the consumed value, since null is
            // filtered above.
            setValue(null)
        })
    }

    fun emit(t: T) {
        value = t
    }
}
