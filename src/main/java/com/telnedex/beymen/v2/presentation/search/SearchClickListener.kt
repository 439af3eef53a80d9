/*
 * Turns a tap into a search action picked by the constructor's type. Codes 0 and 1 both select the
 * fragment's current query and hide the keyboard, 2 selects the tapped past-search text, and any
 * other code clears the search log.
 */
package com.telnedex.beymen.v2.presentation.search

import android.view.View
import android.widget.TextView
import com.telnedex.beymen.model.responses.searchSuggestionResponse.SearchSuggestionItem

class SearchClickListener(
    private val fragment: NewSearchFragment,
    private val type: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (type) {
            0 -> {
                val searchItem = SearchSuggestionItem(fragment.currentQuery)
                searchItem.query = fragment.currentQuery
                fragment.onSuggestionSelected(searchItem)
                NewSearchFragment.hideKeyboard(fragment.requireActivity())
            }
            1 -> {
                // Fuzzy search show all
                val searchItem = SearchSuggestionItem(fragment.currentQuery)
                searchItem.query = fragment.currentQuery
                fragment.onSuggestionSelected(searchItem)
                NewSearchFragment.hideKeyboard(fragment.requireActivity())
            }
            2 -> {
                // Old search item click
                val oldSearch = (view as TextView).text.toString()
                val searchItem = SearchSuggestionItem(oldSearch)
                fragment.onSuggestionSelected(searchItem)
            }
            else -> {
                // Clear all old searches
                fragment.viewModel.deleteSearchLog()
                // The container is hidden at once, without waiting for the delete to succeed.
                fragment._binding.llOldSearchContainer!!.visibility = View.GONE
            }
        }
    }
}
