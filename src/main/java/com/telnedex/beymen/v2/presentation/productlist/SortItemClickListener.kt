/*
 * Handles a pick in the sort list view. It checks the row, stores the matching sort key under
 * "siralama", resets to page 1, reloads the products and closes the sort dialog.
 */
package com.telnedex.beymen.v2.presentation.productlist

import android.view.View
import android.widget.AdapterView

class SortItemClickListener(
    private val fragment: ProductListFragment
) :
    AdapterView.OnItemClickListener {
    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        fragment.sortItemListView.setItemChecked(position, true)
        fragment.putFilter("siralama", fragment.sortKeys[position])
        fragment.pageNumber = 1
        fragment.requestProducts()
        fragment.sortDialog!!.dismiss()
    }
}
