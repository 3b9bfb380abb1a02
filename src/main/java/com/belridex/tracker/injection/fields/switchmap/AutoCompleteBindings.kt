/*
 * Data binding adapters that tie an AutoCompleteViewModel to a TextInputLayout's dropdown.
 * bindAutoComplete builds the adapter and installs a text watcher that maps typed text back to a
 * key, while updateAdapter swaps in new items when the list LiveData changes. A per-view map holds
 * the current watcher so rebinding the same view replaces it rather than adding another.
 */
package com.belridex.tracker.injection.fields.switchmap

import androidx.databinding.BindingAdapter
import androidx.lifecycle.MutableLiveData
import com.belridex.tracker.R
import com.belridex.tracker.ui.spinner.KeyValuePair
import com.belridex.tracker.presentation.common.ui.ItemArrayAdapter
import com.belridex.tracker.presentation.common.ui.SimpleTextWatcher
import android.content.Context
import android.widget.AutoCompleteTextView
import com.google.android.material.textfield.TextInputLayout
import java.util.WeakHashMap

object AutoCompleteBindings {

    /**
     * Keys are held weakly, so an entry goes away once its view is collected.
     */
    private val watchers = WeakHashMap<AutoCompleteTextView, SimpleTextWatcher>()

    @JvmStatic
    @BindingAdapter("switchmap:items")
    fun updateAdapter(
        autoCompleteTextView: AutoCompleteTextView,
        dataSourceLiveData: MutableLiveData<List<KeyValuePair>>
    ) {
        // Null data leaves the adapter as it is. Without an adapter from bindAutoComplete,
        // one is installed here.
        dataSourceLiveData.value?.let {
            // The safe cast yields null for no adapter or any other adapter type, which leads to a
            // new one.
            val adapter = autoCompleteTextView.adapter as? ItemArrayAdapter
            if (adapter != null) {
                adapter.setItems(it)
            } else {
                autoCompleteTextView.setAdapter(dropdownAdapter(autoCompleteTextView.context, it))
            }
        }
    }

    @JvmStatic
    @BindingAdapter("autocomplete")
    fun bindAutoComplete(
        textInputLayout: TextInputLayout,
        viewModel: AutoCompleteViewModel
    ) {
        // Needs both the list and selectedKey to hold values; an empty list leaves the view
        // untouched.
        if (viewModel.dataSourceLiveData.value!!.isEmpty()) {
            return
        }
        val data = viewModel.dataSourceLiveData.value ?: return

        // set selected item
        viewModel.selectByKey(viewModel.selectedKey.value!!)

        val adapter = dropdownAdapter(textInputLayout.context, data)
        val autoCompleteTextView =
            textInputLayout.editText as AutoCompleteTextView

        // The old watcher is detached before the new one is attached.
        watchers.remove(autoCompleteTextView)?.let { autoCompleteTextView.removeTextChangedListener(it) }

        // add listener so check against data source when user types in
        val watcher = object : SimpleTextWatcher() {
            override fun onTextChanged(
                sequence: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
                // Only an exact match against an item's value counts: with items [("a","Apple")],
                // typing "Apple" sets selectedKey to "a", while "App" leaves it unchanged.
                val selectedItem =
                    viewModel.dataSourceLiveData.value!!.firstOrNull { item -> item.value == sequence.toString() }
                if (selectedItem != null) {
                    // Writing only on a change avoids notifying observers with the key they
                    // already have.
                    if (viewModel.selectedKey.value != selectedItem.key) {
                        viewModel.selectedKey.value = selectedItem.key
                    }
                }
            }
        }
        autoCompleteTextView.addTextChangedListener(watcher)
        watchers[autoCompleteTextView] = watcher

        // Each call replaces the text watcher it added before on the same view.
        autoCompleteTextView.setAdapter(adapter)
    }

    private fun dropdownAdapter(context: Context, items: List<KeyValuePair>) =
        ItemArrayAdapter(context, R.layout.list_item_dropdown, items).apply {
            // The closed field uses list_item_dropdown and the open list uses the platform spinner
            // row.
            setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        }
}
