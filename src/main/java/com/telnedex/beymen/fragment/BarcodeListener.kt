package com.telnedex.beymen.fragment

import com.arlib.floatingsearchview.FloatingSearchView

/**
 * Filters the brand list by the text typed into the search bar; matches are highlighted by the adapter.
 */
class BarcodeListener(private val fragment: BrandFragment) : FloatingSearchView.OnQueryChangeListener {

    override fun onSearchTextChanged(oldQuery: String?, newQuery: String?) {
        if (!fragment.isAdded || fragment.itemList.isEmpty()) return
        val query = newQuery.orEmpty()
        val filtered = if (query.isEmpty()) fragment.itemList
        else fragment.itemList.filter { !it.isKey && it.name?.contains(query, ignoreCase = true) == true }
        fragment.brandAdapter.filterList(filtered, query)
    }
}
