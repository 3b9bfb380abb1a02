/*
 * Fills a spinner from a SpinnerViewModel's options, preselects the entry whose key matches
 * selectedKey and writes the key of each later user selection back to selectedKey.
 */
package com.belridex.tracker.ui.spinner

import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Spinner

fun bindSpinner(spinner: Spinner, viewModel: SpinnerViewModel) {

    // With no options the spinner is left without an adapter or listener.
    if (viewModel.options.isEmpty()) return

    val context = spinner.context

    val adapter = ArrayAdapter<KeyValuePair>(context, android.R.layout.simple_spinner_item)

    var selectedItem: KeyValuePair? = null

    viewModel.options.forEach { option ->
        KeyValuePair(option.key, option.value).also {
            // The option whose key equals the current selectedKey is remembered for the initial
            // selection.
            if (option.key == viewModel.selectedKey.value) {
                selectedItem = it
            }
            adapter.add(it)
        }
    }

    adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)

    spinner.adapter = adapter
    spinner.setSelection(adapter.getPosition(selectedItem))

    spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {

        // The first selection comes from setSelection above, not from the user
        private var isFirstSelection = true

        override fun onItemSelected(parentView: AdapterView<*>, view: View?, position: Int, id: Long) {
            if (!isFirstSelection) {
                (parentView.getItemAtPosition(position) as KeyValuePair).let {
                    // The adapter holds KeyValuePair items, so the stored key, not the shown
                    // value, goes to the view model.
                    viewModel.selectedKey.value = it.key
                }
            }
            isFirstSelection = false
        }

        override fun onNothingSelected(parentView: AdapterView<*>) {
        }
    }

}
