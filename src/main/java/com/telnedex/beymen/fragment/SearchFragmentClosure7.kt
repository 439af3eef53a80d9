/*
 * Searches for the fragment's currentQuery and closes the keyboard. The query equals the text, so
 * searchFor runs the direct product search unless a suggestion was selected.
 */
package com.telnedex.beymen.fragment

import android.view.View
import com.telnedex.beymen.model.responses.searchSuggestionResponse.SearchSuggestionItem

class SearchFragmentClosure7(val fragment: SearchFragment):View.OnClickListener {
    override fun onClick(view: View?) {
        val s = SearchSuggestionItem(fragment.currentQuery)
        s.query = fragment.currentQuery
        fragment.searchFor(s)


        SearchFragment.hideKeyboard(fragment.requireActivity())
    }


}
