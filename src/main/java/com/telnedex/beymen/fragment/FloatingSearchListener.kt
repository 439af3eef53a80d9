/*
 * Hides the keyboard when a search is submitted from the brand screen's floating search bar; the
 * query text is not used, and tapping a suggestion does nothing.
 */
package com.telnedex.beymen.fragment

import com.arlib.floatingsearchview.FloatingSearchView
import com.arlib.floatingsearchview.suggestions.model.SearchSuggestion
import com.telnedex.beymen.activity.BaseActivity

class FloatingSearchListener(private val fragment: BrandFragment) : FloatingSearchView.OnSearchListener {

    override fun onSearchAction(s: String) {
        BaseActivity.hideKeyboard(activity = fragment.requireActivity())
    }

    override fun onSuggestionClicked(searchSuggestion: SearchSuggestion) {

    }
}
