/*
 * Converts a SuggestItem into a search item that keeps its text and searchUrl. The query is left
 * null, so searchFor sends it to navigateToSearch, which keeps that url.
 */
package com.telnedex.beymen.fragment

import android.view.View
import com.telnedex.beymen.model.responses.SuggestItem
import com.telnedex.beymen.model.responses.searchSuggestionResponse.SearchSuggestionItem

class SearchFragmentClosure9(val fragment: SearchFragment, val suggestItem: SuggestItem):View.OnClickListener {

    override fun onClick(view: View?) {
        val t = SearchSuggestionItem()
        t.text = suggestItem.text
        t.searchUrl = suggestItem.searchUrl

        fragment.searchFor(t)
    }

}
