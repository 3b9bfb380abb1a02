/*
 * Holds the state of one dropdown field as LiveData. loadDataSource fills the key/value list from
 * two string resources, and selectByKey copies a key's display text into selectedText. The alias
 * properties return the same LiveData objects under the names a layout binds to.
 */
package com.belridex.tracker.injection.fields.switchmap

import androidx.lifecycle.MutableLiveData
import com.belridex.tracker.ui.spinner.KeyValuePair
import com.belridex.tracker.resource.ResourceProvider

class AutoCompleteViewModel {
    /**
     * Starting with an empty list keeps the non-null reads in selectByKey and the bindings from
     * failing before loading.
     */
    val dataSourceLiveData = MutableLiveData<List<KeyValuePair>>(arrayListOf())
    var selectedKey = MutableLiveData<String>()
    var selectedText = MutableLiveData<String>()
    var hint = MutableLiveData<String>()
    var errorText = MutableLiveData<String?>()
    var loading = MutableLiveData<Boolean>()

    var enabled = MutableLiveData<Boolean>()
    var visible = MutableLiveData<Boolean>()

    /**
     * The field starts enabled and visible; the other LiveData stay null until set.
     */
    init {
        enabled.value = true
        visible.value = true
    }

    /**
     * Pairs keys and values by index, so values must have at least as many entries as keys; extras
     * are ignored, e.g. ["m","f"] with ["Male","Female"] gives [(m,Male),(f,Female)].
     */
    fun loadDataSource(
        resourceProvider: ResourceProvider,
        keysResId: Int,
        valuesResId: Int,
    ) {
        val keys = resourceProvider.getStringList(keysResId)
        val values = resourceProvider.getStringList(valuesResId)
        val result = arrayListOf<KeyValuePair>()
        for (i in keys.indices) {
            result.add(
                KeyValuePair(
                    keys[i], values[i]
                )
            )
        }
        dataSourceLiveData.value = result
    }

    /**
     * An unknown key leaves selectedText as it was.
     */
    fun selectByKey(selectedKey: String) {
        val selectedItem = dataSourceLiveData.value!!.find { it.key == selectedKey }
        if (selectedItem != null) {
            selectedText.value = selectedItem.value
        }
    }

    // The names layout_dropdown_menu's binding reads: the shown text (two-way), the row's
    // visibility, the helper line, the choices and whether the field can be edited.
    val text: MutableLiveData<String>
        get() = selectedText

    /**
     * Each alias hands back the same object, so a write through either name reaches both.
     */
    val focus: MutableLiveData<Boolean>
        get() = visible

    val helper: MutableLiveData<String?>
        get() = errorText

    val items: MutableLiveData<List<KeyValuePair>>
        get() = dataSourceLiveData

    val editable: MutableLiveData<Boolean>
        get() = enabled
}
