/*
 * Searches for the text shown in the clicked TextView. The item has no query, so searchFor routes
 * it through navigateToSearch.
 */
package com.telnedex.beymen.fragment

import android.view.View
import android.widget.TextView
import com.telnedex.beymen.model.responses.searchSuggestionResponse.SearchSuggestionItem

class SearchFragmentClosure10(val fragment: SearchFragment):View.OnClickListener {

    override fun onClick(view: View?) {
        val t = SearchSuggestionItem((view as TextView).text.toString())
        fragment.searchFor(t)
    }

}
