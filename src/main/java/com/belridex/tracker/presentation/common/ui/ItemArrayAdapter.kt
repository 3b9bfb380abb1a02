/*
 * Adapter for KeyValuePair lists whose filter never narrows the list. The constructor values fill
 * the adapter, and setItems replaces the shown contents, but items keeps the constructor list,
 * which is what the filter reports.
 */
package com.belridex.tracker.presentation.common.ui

import android.content.Context
import android.widget.ArrayAdapter
import android.widget.Filter
import com.belridex.tracker.ui.spinner.KeyValuePair

class ItemArrayAdapter(
        context: Context,
        resource: Int,
        values: List<KeyValuePair>
) : ArrayAdapter<KeyValuePair>(context, resource) {

    val items = values

    init {
        addAll(values)
    }

    fun setItems(values: List<KeyValuePair>) {
        clear()
        addAll(values)
        notifyDataSetChanged()
    }

    // filtering always returns the initial values unchanged
    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(prefix: CharSequence?): FilterResults {
                val res = FilterResults()
                res.values = items
                res.count = items.size
                return res
            }

            /**
             * The filter results are not applied to the adapter; only a redraw of the current
             * contents is requested.
             */
            override fun publishResults(prefix: CharSequence?, res: FilterResults?) {
                notifyDataSetChanged()
            }
        }
    }
}
