package com.belridex.tracker.injection.fields.switchmap

import androidx.databinding.BindingAdapter
import androidx.lifecycle.MutableLiveData
import com.belridex.tracker.R
import com.belridex.tracker.ui.spinner.KeyValuePair
import com.belridex.tracker.presentation.common.ui.ItemArrayAdapter
import com.belridex.tracker.presentation.common.ui.SimpleTextWatcher
import android.widget.AutoCompleteTextView
import com.google.android.material.textfield.TextInputLayout

object AutoCompleteBindings {

    @JvmStatic
    @BindingAdapter("switchmap:items")
    fun updateAdapter(
        autoCompleteTextView: AutoCompleteTextView,
        dataSourceLiveData: MutableLiveData<List<KeyValuePair>>
    ) {
        // Null data leaves the adapter as it is. The cast requires the adapter that
        // bindAutoComplete installed.
        dataSourceLiveData.value?.let {
            val adapter = autoCompleteTextView.adapter as ItemArrayAdapter
            adapter.setItems(it)
        }
    }

    @JvmStatic
    @BindingAdapter("autocomplete")
    fun bindAutoComplete(
        textInputLayout: TextInputLayout,
        viewModel: AutoCompleteViewModel
    ) {
        // With an empty list no adapter or watcher is installed, and selectedKey must be non-null
        // when the list has items.
        if (viewModel.dataSourceLiveData.value!!.isEmpty()) {
            return
        }
        val data = viewModel.dataSourceLiveData.value ?: return

        // set selected item
        viewModel.selectByKey(viewModel.selectedKey.value!!)

        val context = textInputLayout.context
        val adapter = ItemArrayAdapter(
            context,
            R.layout.list_item_dropdown,
            data
        )

        // The dropdown rows use the platform spinner layout, while the list_item_dropdown layout
        // covers the item view.
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        val autoCompleteTextView =
            textInputLayout.editText as AutoCompleteTextView

        // add listener so check against data source when user types in
        autoCompleteTextView.addTextChangedListener(object : SimpleTextWatcher() {
            override fun onTextChanged(
                sequence: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
                // Only an exact match with an item's display text updates selectedKey, so partial
                // typing leaves it unchanged. Writing only on change avoids repeated
                // notifications.
                val selectedItem =
                    viewModel.dataSourceLiveData.value!!.firstOrNull { item -> item.value == sequence.toString() }
                if (selectedItem != null) {
                    if (viewModel.selectedKey.value != selectedItem.key) {
                        viewModel.selectedKey.value = selectedItem.key
                    }
                }
            }
        })

        // Each call adds one more text watcher to the same view.
        autoCompleteTextView.setAdapter(adapter)
    }

}
