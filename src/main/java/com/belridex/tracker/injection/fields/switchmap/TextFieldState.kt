package com.belridex.tracker.injection.fields.switchmap

import androidx.lifecycle.MutableLiveData

class TextFieldState {
    val hintText = MutableLiveData<String>()
    val errorText = MutableLiveData<String?>()
    val editable = MutableLiveData<Boolean>()

    /**
     * enabled and visible start true, while the other fields start unset.
     */
    val enabled = MutableLiveData(true)
    val visible = MutableLiveData(true)
}
