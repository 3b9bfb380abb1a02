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

    // The names layout_switch_livedata's binding reads: the title and summary lines, the switch
    // state (two-way) and the row's visibility.
    val title: MutableLiveData<String>
        get() = hintText

    val subtitle: MutableLiveData<String?>
        get() = errorText

    val checked: MutableLiveData<Boolean>
        get() = editable

    val visibility: MutableLiveData<Boolean>
        get() = visible
}
