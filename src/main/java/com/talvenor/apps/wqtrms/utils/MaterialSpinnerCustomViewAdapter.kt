package com.talvenor.apps.wqtrms.utils

import android.content.Context
import android.widget.ArrayAdapter
import android.widget.Filter

/**
 * Dropdown adapter for the form's AutoCompleteTextViews. It never filters, so the whole list is
 * offered again after a choice has been made.
 */
class MaterialSpinnerCustomViewAdapter(context: Context, private val list: List<String>) :
    ArrayAdapter<String>(context, android.R.layout.simple_list_item_1, list) {

    private val noFilter = object : Filter() {
        override fun performFiltering(constraint: CharSequence?) =
            FilterResults().apply {
                values = list
                count = list.size
            }

        override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
            notifyDataSetChanged()
        }
    }

    override fun getFilter(): Filter = noFilter
}
