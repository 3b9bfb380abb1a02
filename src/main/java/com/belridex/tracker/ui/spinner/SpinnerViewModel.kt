/*
 * Holds the options and state for one spinner row. Options maps keys to shown values in insertion
 * order, selectedKey carries the chosen key, and the other LiveData drive the row's texts and
 * flags.
 */
package com.belridex.tracker.ui.spinner

import androidx.lifecycle.MutableLiveData
import com.belridex.tracker.resource.ResourceProvider

class SpinnerViewModel() {

    val options = LinkedHashMap<String, String>()

    val selectedKey = MutableLiveData<String>()

    val header = MutableLiveData<String>()
    val summary = MutableLiveData<String>()
    val visible = MutableLiveData<Boolean>()
    val enabled = MutableLiveData<Boolean>()
    val dropdownEnabled = MutableLiveData<Boolean>()

    init {
        // The row and its dropdown start enabled.
        enabled.value = true
        dropdownEnabled.value = true
    }

    fun loadOptions(resourceProvider: ResourceProvider, keys: Int, values: Int) {

        val optionKeys = resourceProvider.getStringList(keys)
        val optionValues = resourceProvider.getStringList(values)


        // Reloading replaces all options. Keys and values pair by index, so the values list must
        // be at least as long as the keys list, and a repeated key keeps its first position but
        // takes the later value.
        options.clear()
        optionKeys.forEachIndexed { index, key ->
            options[key] = optionValues[index]
        }

    }

    // The names layout_spinner_livedata's binding reads: the title and summary lines, the
    // summary's visibility, the row shown while enabled, the spinner enabled while its dropdown is.
    val title: MutableLiveData<String>
        get() = header

    val subtitle: MutableLiveData<String>
        get() = summary

    val isVisible: MutableLiveData<Boolean>
        get() = visible

    val isChecked: MutableLiveData<Boolean>
        get() = enabled

    val isEnabled: MutableLiveData<Boolean>
        get() = dropdownEnabled
}
