/*
 * Turns each search view model state into changes on the search fragment's views and lists.
 * Loading and error states toggle the spinner for the stream type given at construction. Success
 * results are unwrapped from their response model and routed by that type. The fragment owns every
 * list and view touched here, so the suggestion, past-search and suggest lists are changed in
 * place and then handed back to the views. One instance keeps the page change callback it last
 * registered, so a later quick search result can swap it.
 */
package com.telnedex.beymen.fragment

import android.content.res.Resources
import android.net.Uri
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.google.android.material.tabs.TabLayoutMediator
import com.telnedex.beymen.R
import com.telnedex.beymen.adapter.QuickSearchMenuViewPagerAdapter
import com.telnedex.beymen.data.OnError
import com.telnedex.beymen.data.OnLoading
import com.telnedex.beymen.data.OnSuccess
import com.telnedex.beymen.data.StatusModel
import com.telnedex.beymen.deeplink.DeepLinkManager
import com.telnedex.beymen.deeplink.UniversalDeepLinkTypes
import com.telnedex.beymen.model.responses.BaseResponseModel
import com.telnedex.beymen.model.responses.QuickSearchResponse
import com.telnedex.beymen.model.responses.productListResponse.ProductListResponse
import com.telnedex.beymen.model.responses.searchSuggestionResponse.SearchSuggestionItem

/**
 * The search screen's view model states, one observer per stream: 0 the in-place product search,
 * 1 the deletion of past searches, 2 the quick search (past searches, menu pages, suggestions),
 * 3 the suggestion list, 4 the saving of a past search.
 */
class SearchStateObserver(private val fragment: SearchFragment, private val type: Int) : Observer<StatusModel<*>> {

    /**
     * Kept so the next quick search result with menu pages or products can unregister it before
     * registering a new one; null until the first such result.
     */
    private var pageChangeCallback: SearchFragmentClosure6? = null

    override fun onChanged(value: StatusModel<*>) {
        when (value) {
            is OnLoading -> if (type == 0 || type == 3) fragment.showLoading()
            is OnError<*> -> {
                // Every stream hides the loading and the search progress on error, but only the
                // product search (type 0) shows a message to the user.
                fragment.hideLoading()
                fragment.floatingSearchView.hideProgress()
                if (type == 0) fragment.showMessage(fragment.getString(R.string.search_fail_message))
            }
            is OnSuccess<*> -> {
                fragment.hideLoading()
                // Null data or a null result gives null here. The product branch handles that, the
                // quick search branch skips, and the suggestion branch ends with an empty list.
                val result = (value.data as BaseResponseModel<*>?)?.result
                when (type) {
                    0 -> onProducts(result as ProductListResponse?)
                    // Deleting past searches empties both the past and the suggestion lists, then
                    // shows the now empty suggestion list.
                    1 -> {
                        fragment.oldSearchItems.clear()
                        fragment.suggestionItems.clear()
                        fragment.floatingSearchView.swapSuggestions(fragment.suggestionItems)
                    }
                    2 -> if (result != null) onQuickSearch(result as QuickSearchResponse)
                    3 -> {
                        fragment.suggestionItems.clear()
                        // An empty answer, or one that is not a list, leaves the list empty with
                        // no header row; list entries of any other type are dropped.
                        if (result is List<*> && result.isNotEmpty()) {
                            // The "header" row goes first; binding it offers deleting all past searches.
                            fragment.suggestionItems.add(SearchSuggestionItem("header"))
                            fragment.suggestionItems.addAll(result.filterIsInstance<SearchSuggestionItem>())
                        }
                        fragment.floatingSearchView.swapSuggestions(fragment.suggestionItems)
                    }
                    else -> {
                        // The saved search becomes the first past search, after the header row.
                        val item = fragment.lastSearchItem ?: return
                        // Any type not handled above also lands in this branch. An item already
                        // present (by equals) is not inserted again, so repeated saves do not
                        // duplicate a row.
                        if (fragment.oldSearchItems.contains(item)) return
                        // Example: [header, shirt] plus bag gives [header, bag, shirt]; without a
                        // header row the item goes to index 0.
                        val index = if (fragment.oldSearchItems.firstOrNull()?.text == "header") 1 else 0
                        fragment.oldSearchItems.add(index, item)
                    }
                }
            }
        }
    }

    /** A found result opens its direct link, or the result screen for the searched item. */
    private fun onProducts(response: ProductListResponse?) {
        // Without a remembered query item the result is dropped silently, with no message.
        val item = fragment.lastQueryItem ?: return
        // A null response, or a null, zero or negative count, counts as not found.
        if ((response?.totalItemCount ?: 0) <= 0) {
            fragment.showMessage(fragment.getString(R.string.search_fail_message))
            return
        }
        val directLink = response?.directRoutingLink
        // A non-empty direct link wins over the result screen and is handled as a page deep link.
        if (!directLink.isNullOrEmpty()) {
            DeepLinkManager.handleDeepLink(Uri.parse(directLink), fragment.requireActivity(), UniversalDeepLinkTypes.Page, false)
        } else {
            fragment.navigateToSearch(item)
        }
    }

    private fun onQuickSearch(response: QuickSearchResponse) {
        fragment.floatingSearchView.hideProgress()
        val texts = response.oldSearchTexts ?: arrayListOf()
        // Chips are rebuilt from scratch on every result. The container is hidden when there are
        // no past searches, yet one empty row is still added below.
        fragment.llOldSearches.removeAllViews()
        fragment.llOldSearchContainer.visibility = if (texts.isEmpty()) View.GONE else View.VISIBLE
        var row = newRow()
        for (text in texts) {
            val chip = TextView(fragment.requireContext())
            chip.text = text
            chip.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.brownish_grey))
            val params = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
            params.setMargins(16, 16, 16, 16)
            chip.layoutParams = params
            chip.background = ContextCompat.getDrawable(fragment.requireContext(), R.drawable.rectangle_rounded_corners)
            chip.setPadding(16, 16, 16, 16)
            chip.ellipsize = TextUtils.TruncateAt.END
            chip.setSingleLine(true)
            chip.setOnClickListener(SearchFragmentClosure10(fragment))
            // A new row starts once the current one would overflow the screen width.
            chip.measure(0, 0)
            row.measure(0, 0)
            // measure(0, 0) asks for the natural size. The test adds 32, twice the 16 px margin,
            // for each chip in the row plus the new one. Example: a 400 wide row with 2 chips and
            // a 300 wide chip gives 400 + 96 + 300 = 796, which fits a 1080 wide screen. A row's
            // first chip is always added, however wide it is.
            if (row.childCount > 0 && row.measuredWidth + 32 * (row.childCount + 1) + chip.measuredWidth > Resources.getSystem().displayMetrics.widthPixels) row = newRow()
            row.addView(chip)
        }

        // The pager and tabs are rebuilt only when there are menu pages or products; otherwise the
        // previous adapter and tab visibility stay as they were.
        if (!response.searchMenu.isNullOrEmpty() || !response.productList.isNullOrEmpty()) {
            fragment.viewPager.adapter = QuickSearchMenuViewPagerAdapter(fragment, response)
            fragment.tabs.visibility = View.VISIBLE
            TabLayoutMediator(fragment.tabs, fragment.viewPager, androidx.activity.compose.DispatchingListener(response, 18)).attach()
            val callback = SearchFragmentClosure6(fragment)
            // Unregistering the previous callback first keeps a single listener on the pager
            // across repeated results.
            pageChangeCallback?.let { fragment.viewPager.unregisterOnPageChangeCallback(it) }
            pageChangeCallback = callback
            fragment.viewPager.registerOnPageChangeCallback(callback)
            // The page remembered by the fragment is restored without animation once the new
            // adapter is set.
            fragment.viewPager.setCurrentItem(fragment.currentPage.get(), false)
        }

        val query = fragment.currentQuery
        val suggests = response.suggests
        // Branches are tried in order: suggestions, then not found (both only for queries longer
        // than one character), then fuzzy search for any query. For example, a one-letter query
        // with suggestions reaches only the fuzzy test.
        if (query.length > 1 && !suggests.isNullOrEmpty()) {
            fragment.llSearchSuggestionContainer.visibility = View.VISIBLE
            fragment.llFuzzySearchContainer.visibility = View.GONE
            fragment.llProductNotFoundContainer.visibility = View.GONE
            fragment.llOldSearchContainer.visibility = View.GONE
            fragment.tabs.visibility = View.GONE
            fragment.clProductSearchTitle.visibility = View.VISIBLE
            fragment.tvProductSearchDescription.text = "'$query' i\u00e7in en uygun sonu\u00e7lar"
            // suggestItems is replaced by the answer's list, and the suggestion rows are rebuilt
            // as one clickable single-line view per suggestion.
            fragment.suggestItems.clear()
            fragment.suggestItems.addAll(suggests)
            fragment.llSearchSuggestion.removeAllViews()
            for (suggest in suggests) {
                val textView = TextView(fragment.requireContext())
                textView.text = suggest.text
                textView.setPadding(32, 32, 32, 16)
                textView.setSingleLine(true)
                textView.ellipsize = TextUtils.TruncateAt.END
                textView.setOnClickListener(SearchFragmentClosure9(fragment, suggest))
                fragment.llSearchSuggestion.addView(textView)
            }
            fragment.tvSearchShowAll.setOnClickListener(SearchFragmentClosure7(fragment))
        } else if (query.length > 1 && response.productNotFound) {
            fragment.llProductNotFoundContainer.visibility = View.VISIBLE
            fragment.tvProductNotFound.text = "'$query'"
            fragment.llSearchSuggestionContainer.visibility = View.GONE
            fragment.tabs.visibility = View.GONE
        } else if (response.fuzzySearch) {
            fragment.llProductNotFoundContainer.visibility = View.GONE
            fragment.clProductSearchTitle.visibility = View.GONE
            fragment.llFuzzySearchContainer.visibility = View.VISIBLE
            fragment.tvFuzzySearchTitle.text = "$query  i\u00e7in bir sonu\u00e7 bulunamad\u0131."
            fragment.tvFuzzySearchDescription.text = "$query i\u00e7in en uygun sonu\u00e7lar"
            fragment.llOldSearchContainer.visibility = View.GONE
            fragment.llSearchSuggestionContainer.visibility = View.GONE
            fragment.tabs.visibility = View.GONE
            fragment.tvFuzzySearchShowAll.setOnClickListener(SearchFragmentClosure8(fragment))
        } else {
            // When no flag matches, only the fuzzy and not-found panels are hidden; the suggestion
            // panel keeps its earlier visibility.
            fragment.llFuzzySearchContainer.visibility = View.GONE
            fragment.llProductNotFoundContainer.visibility = View.GONE
        }
    }

    /**
     * Each new row is attached to the past searches layout at once, so rows appear in creation
     * order.
     */
    private fun newRow(): LinearLayout {
        val row = LinearLayout(fragment.requireContext())
        row.orientation = LinearLayout.HORIZONTAL
        fragment.llOldSearches.addView(row)
        return row
    }
}
