/*
 * Reacts to status updates for the search screen, with the constructor's branch code choosing
 * which response this instance handles. Code 0 inserts the last search into the visible
 * suggestions, 1 builds the quick-search view, 2 opens products for a clicked item, 3 handles
 * clearing the search log, and any other code loads the saved search list. Each branch reads and
 * writes state held on the fragment, such as visibleSuggestions, resultItems, lastSearchItem and
 * isAwaitingProducts, so writes made in one branch feed reads in another. Branch 1 keeps the tab
 * mediator and page callback it created, so a later update can detach them before wiring new ones.
 */
package com.telnedex.beymen.v2.presentation.search

import android.content.res.Resources
import android.net.Uri
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.Observer
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.google.android.material.tabs.TabLayoutMediator
import com.telnedex.beymen.BeymenApplication
import com.telnedex.beymen.R
import com.telnedex.beymen.activity.NavigationHelper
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
import com.telnedex.beymen.v2.analytics.AdjustEventConstantV2
import com.telnedex.beymen.v2.analytics.AdjustManagerV2

class SearchObserver(
    private val fragment: NewSearchFragment,
    private val branch: Int
) : Observer<Any?> {

    /**
     * Held across updates so that each new quick-search result detaches the previous mediator
     * before attaching another. It stays null until the first success in branch 1.
     */
    private var tabMediator: TabLayoutMediator? = null
    /**
     * The last page callback registered on the ViewPager2 is unregistered before a new one is
     * added, so callbacks do not pile up across updates.
     */
    private var pageChangeCallback: SearchMenuPageChangeCallback? = null

    /**
     * Every branch casts value to StatusModel, so a value of any other type throws
     * ClassCastException.
     */
    override fun onChanged(value: Any?) {
        when (branch) {
            0 -> {
                val state: StatusModel<*> = value as StatusModel<*>
                // Only success is handled here; loading and error updates leave the list
                // unchanged.
                if (state is OnSuccess<*>) {
                    fragment.hideLoading()
                    // targetList is the same list object as visibleSuggestions, so the insertions
                    // below change the list this loop scanned.
                    val targetList = fragment.visibleSuggestions
                    // If the last search is already present by equality, nothing is added, which
                    // keeps it from appearing twice.
                    for (index in 0 until targetList.size) {
                        if (targetList.get(index) == fragment.lastSearchItem) {
                            return
                        }
                    }
                    // The saved-search branch places a "header" sentinel at index 0. When the
                    // sentinel is there the new item goes right after it, otherwise at the front.
                    // For example, [header, a, b] becomes [header, new, a, b], while [a, b]
                    // becomes [new, a, b]. lastSearchItem must be non-null here or the !! throws.
                    if (targetList.isEmpty() || targetList.get(0) == null || targetList.get(0)?.text == null || targetList.get(
                            0
                        )?.text != "header"
                    ) {
                        fragment.visibleSuggestions.add(0, fragment.lastSearchItem!!)
                        return
                    }
                    fragment.visibleSuggestions.add(1, fragment.lastSearchItem!!)
                }
            }

            1 -> {
                val state: StatusModel<*> = value as StatusModel<*>

                when (state) {
                    is OnLoading -> {
                        fragment._binding.floatingSearchView!!.hideProgress()
                    }
                    is OnSuccess<*> -> {
                        fragment._binding.floatingSearchView!!.hideProgress()
                        val result = state.data!! as BaseResponseModel<*>
                        // A null result skips every view update below, leaving the screen as the
                        // previous response left it.
                        val finalResult = result.result as QuickSearchResponse?
                        if (finalResult != null) {
                            // oldSearchTexts must be non-null whenever a result is present, or the
                            // !! throws.
                            val textList = finalResult.oldSearchTexts!!
                            if (textList.size > 0) {
                                fragment._binding.llOldSearchContainer!!.visibility = View.VISIBLE
                                // Old chips are removed first, so each response rebuilds the
                                // past-search rows from scratch instead of appending to them.
                                fragment._binding.llOldSearches!!.removeAllViews()
                                var parentView = fragment.createSearchLayout()
                                var rowChipCount = 0
                                var count = 0
                                while (count < textList.size) {
                                    // measure(0, 0) passes an UNSPECIFIED spec in both directions,
                                    // so measuredWidth is the row's natural width with the chips
                                    // added so far.
                                    parentView.measure(0, 0)
                                    rowChipCount += 1
                                    // Start a new row once the current one would overflow the screen width
                                    if ((rowChipCount * 32 + parentView.measuredWidth) > Resources.getSystem().displayMetrics.widthPixels) {
                                        // Example: with a 1080 px screen, a row measuring 1000 px
                                        // and rowChipCount reaching 3, 3 * 32 + 1000 = 1096
                                        // exceeds 1080. This chip then starts a fresh row from
                                        // createSearchLayout, and the count restarts at 0.
                                        parentView = fragment.createSearchLayout()
                                        rowChipCount = 0
                                    }
                                    val text = textList.get(count)
                                    val textView = TextView(fragment.requireContext())
                                    textView.text = text
                                    textView.setTextColor(
                                        fragment.resources.getColor(R.color.brownish_grey)
                                    )
                                    textView.id = 1
                                    val layoutParams = LinearLayout.LayoutParams(
                                        LinearLayout.LayoutParams.WRAP_CONTENT,
                                        LinearLayout.LayoutParams.WRAP_CONTENT
                                    )
                                    layoutParams.setMargins(16, 16, 16, 16)
                                    textView.layoutParams = layoutParams
                                    textView.background = ContextCompat.getDrawable(
                                        fragment.requireContext(),
                                        R.drawable.rectangle_rounded_corners
                                    )
                                    textView.setPadding(16, 16, 16, 16)
                                    textView.ellipsize = TextUtils.TruncateAt.END
                                    textView.setSingleLine(true)
                                    textView.typeface = ResourcesCompat.getFont(
                                        fragment.requireContext(),
                                        R.font.ttnorms_regular
                                    )
                                    parentView.addView(textView)
                                    parentView.invalidate()
                                    // Each chip gets its own type-2 listener, which reads the
                                    // chip's text back on tap to run that past search.
                                    textView.setOnClickListener(
                                        SearchClickListener(fragment, 2)
                                    )
                                    count += 1
                                }
                            } else {
                                fragment._binding.llOldSearchContainer!!.visibility = View.GONE
                            }
                            // The adapter and tabs are rebuilt from every non-null result before
                            // the code decides which of the panels below is shown.
                            val adapter = NewQuickSearchMenuViewPagerAdapter(
                                fragment,
                                finalResult
                            )
                            fragment._binding.viewPager!!.adapter = adapter
                            fragment._binding.tabs!!.visibility = View.VISIBLE
                            val binding = fragment._binding
                            val tabLayout = binding.tabs
                            val viewPager2 = binding.viewPager

                            // Detaching the previous mediator before attaching a new one keeps a
                            // single mediator linking the TabLayout to the pager.
                            tabMediator?.detach()
                            val mediator = TabLayoutMediator(
                                tabLayout,
                                viewPager2,
                                androidx.activity.compose.DispatchingListener(finalResult, 18)
                            )
                            mediator.attach()
                            tabMediator = mediator

                            pageChangeCallback?.let {
                                fragment._binding.viewPager!!.unregisterOnPageChangeCallback(it)
                            }
                            // The callback is built from this result, so it is replaced on each
                            // update to stay in step with the new adapter.
                            val callback = SearchMenuPageChangeCallback(fragment, finalResult)
                            fragment._binding.viewPager!!.registerOnPageChangeCallback(callback)
                            pageChangeCallback = callback
                            // Swiping is turned off, so pages change only through tab selection or
                            // setCurrentItem. The page shown is restored from the fragment's
                            // selectedTabPosition.
                            fragment._binding.viewPager!!.setUserInputEnabled(false)
                            fragment._binding.viewPager!!.setCurrentItem(
                                fragment.selectedTabPosition.get()
                            )
                            // Three exclusive panels follow. A query longer than one character
                            // gets a suggestion list when suggests is non-empty, or a not-found
                            // notice when productNotFound is set. Anything else gets the fuzzy or
                            // plain title handling, so a one-character query such as "a" always
                            // falls through to the last case.
                            if (fragment.currentQuery.length > 1 && finalResult.suggests != null && finalResult.suggests!!.size > 0) {
                                fragment._binding.llSearchSuggestionContainer!!.visibility = View.VISIBLE
                                fragment._binding.llFuzzySearchContainer!!.visibility = View.GONE
                                fragment._binding.clProductSearchTitle!!.visibility = View.VISIBLE
                                fragment._binding.tvProductSearchDescription!!.setText(
                                    "'${fragment.currentQuery}' i\u00e7in en uygun sonu\u00e7lar"
                                )
                                fragment._binding.tvProductSearchDescription!!.visibility = View.VISIBLE
                                fragment._binding.tabs!!.visibility = View.GONE
                                fragment._binding.llOldSearchContainer!!.visibility = View.GONE
                                fragment._binding.llProductNotFoundContainer!!.visibility = View.GONE

                                val newList = finalResult.suggests!!
                                // suggestItems is cleared and refilled so it mirrors the rows
                                // drawn below, one row per suggestion in the same order.
                                val suggestsList = fragment.suggestItems
                                suggestsList.clear()
                                suggestsList.addAll(newList)

                                // Each rebuild starts from an empty container. Every suggestion
                                // adds a TextView followed by a 1 px divider, so n suggestions
                                // produce 2n children.
                                fragment._binding.llSearchSuggestion!!.removeAllViews()

                                var i = 0
                                while (i < suggestsList.size) {
                                    val suggestion = suggestsList[i]
                                    val textView = TextView(fragment.requireContext())
                                    textView.text = suggestion.text
                                    textView.id = 1
                                    val layoutParams = LinearLayout.LayoutParams(
                                        LinearLayout.LayoutParams.WRAP_CONTENT,
                                        LinearLayout.LayoutParams.WRAP_CONTENT
                                    )
                                    layoutParams.marginStart = 32
                                    layoutParams.marginEnd = 32
                                    textView.setPadding(0, 32, 32, 16)
                                    textView.layoutParams = layoutParams
                                    textView.ellipsize = TextUtils.TruncateAt.END
                                    textView.setSingleLine(true)
                                    textView.typeface = ResourcesCompat.getFont(
                                        fragment.requireContext(),
                                        R.font.ttnorms_medium
                                    )

                                    fragment._binding.llSearchSuggestion!!.addView(textView)
                                    fragment._binding.llSearchSuggestion!!.invalidate()
                                    // Tapping a row hands its suggestion to
                                    // RecommendationClickListener with code 3.
                                    textView.setOnClickListener(
                                        RecommendationClickListener(3, suggestion, fragment)
                                    )

                                    val divider = View(fragment.context)
                                    val dividerParams = LinearLayout.LayoutParams(
                                        LinearLayout.LayoutParams.MATCH_PARENT,
                                        1
                                    )
                                    divider.layoutParams = dividerParams
                                    divider.setBackgroundColor(
                                        ContextCompat.getColor(
                                            fragment.requireContext(),
                                            R.color.divider_color
                                        )
                                    )
                                    fragment._binding.llSearchSuggestion!!.addView(divider)
                                    i++
                                }

                                fragment._binding.floatingSearchView!!.hideProgress()
                                // Show-all runs the whole current query through the type-0
                                // listener, which selects it and hides the keyboard.
                                val listener = SearchClickListener(fragment, 0)
                                fragment._binding.tvSearchShowAll!!.setOnClickListener(listener)
                            } else if (fragment.currentQuery.length > 1 && finalResult.productNotFound) {
                                fragment._binding.llProductNotFoundContainer!!.visibility = View.VISIBLE
                                // The not-found text holds only the quoted query, for example
                                // 'abc' with its quotes.
                                fragment._binding.tvProductNotFound!!.text = "'${fragment.currentQuery}'"
                                fragment._binding.llSearchSuggestionContainer!!.visibility = View.GONE
                                fragment._binding.tabs!!.visibility = View.GONE
                            } else {
                                // Without fuzzy search, a query longer than one character shows
                                // the best-results title and hides the other panels, while a
                                // shorter query only hides the fuzzy panel. productNotFound is
                                // already false on this path, so the inner test comes down to the
                                // query length.
                                if (!finalResult.fuzzySearch) {
                                    if (fragment.currentQuery.length > 1 && !finalResult.productNotFound && !finalResult.fuzzySearch) {
                                        fragment._binding.clProductSearchTitle!!.visibility = View.VISIBLE
                                        fragment._binding.tvProductSearchDescription!!.setText(
                                            "'${fragment.currentQuery}' i\u00e7in en uygun sonu\u00e7lar"
                                        )
                                        fragment._binding.llFuzzySearchContainer!!.visibility = View.GONE
                                        fragment._binding.llProductNotFoundContainer!!.visibility = View.GONE
                                        fragment._binding.llOldSearchContainer!!.visibility = View.GONE
                                    } else {
                                        fragment._binding.llFuzzySearchContainer!!.setVisibility(View.GONE)
                                    }
                                } else {
                                    // Fuzzy results show the fuzzy panel, whose show-all link uses
                                    // the type-1 listener. The tabs, past searches and suggestions
                                    // are hidden.
                                    fragment._binding.llProductNotFoundContainer!!.setVisibility(View.GONE)
                                    fragment._binding.clProductSearchTitle!!.visibility = View.GONE
                                    fragment._binding.llFuzzySearchContainer!!.visibility = View.VISIBLE
                                    fragment._binding.tvFuzzySearchTitle!!.setText("${fragment.currentQuery}  i\u00e7in bir sonu\u00e7 bulunamad\u0131.")
                                    fragment._binding.tvFuzzySearchDescription!!.text = fragment.currentQuery + " i\u00e7in en uygun sonu\u00e7lar"
                                    fragment._binding.tvFuzzySearchDescription!!.visibility = View.VISIBLE
                                    fragment._binding.llOldSearchContainer!!.visibility = View.GONE
                                    fragment._binding.llSearchSuggestionContainer!!.visibility = View.GONE
                                    fragment._binding.tabs!!.visibility = View.GONE
                                    val listener = SearchClickListener(fragment, 1)
                                    fragment._binding.tvFuzzySearchShowAll!!.setOnClickListener(listener)
                                }
                                // This runs after both inner cases, so the not-found panel is
                                // hidden whichever one applied.
                                fragment._binding.llProductNotFoundContainer!!.setVisibility(View.GONE)
                            }
                        }
                    }
                    is OnError<*> -> {
                        fragment._binding.floatingSearchView?.hideProgress()
                    }
                }
            }

            2 -> {
                val state: StatusModel<*> = value as StatusModel<*>

                when (state) {
                    is OnLoading -> fragment.showLoading()
                    is OnSuccess<*> -> {
                        fragment.hideLoading()
                        // isAwaitingProducts works as a one-shot gate. It is cleared before
                        // handling, so a repeated success emission does nothing. It is set back to
                        // true on zero results or an error, so the next attempt is handled.
                        if (fragment.isAwaitingProducts) {
                            fragment.isAwaitingProducts = false
                            val result = state.data as BaseResponseModel<*>
                            val productResponse = result.result as ProductListResponse

                            // totalItemCount must be non-null. Zero means nothing matched, and the
                            // failure message is shown instead of navigating.
                            if (productResponse.totalItemCount!! > 0) {
                                val directLink = productResponse.directRoutingLink

                                // A non-empty directRoutingLink takes precedence and goes through
                                // the deep-link manager. Nothing is tracked or logged in that
                                // case.
                                if (directLink != null && !directLink.isEmpty()) {
                                    val uri = Uri.parse(directLink)
                                    DeepLinkManager.handleDeepLink(
                                        uri!!,
                                        fragment.requireActivity(),
                                        UniversalDeepLinkTypes.Page,
                                        false
                                    )
                                } else {
                                    // clickedItem must be set on the fragment before this response
                                    // arrives, or the !! throws.
                                    val item = fragment.clickedItem!!

                                    // The event is stored on AdjustManagerV2 before tracking, so
                                    // that shared field holds the latest search event.
                                    AdjustManagerV2.adjustEvent = AdjustEvent(
                                        AdjustEventConstantV2.ADJUST_EVENT_PRODUCT_SEARCH_EVENT_KEY.adjustKey
                                    )
                                    Adjust.trackEvent(AdjustManagerV2.adjustEvent)

                                    NavigationHelper.openProductListSearch(
                                        fragment.requireContext(),
                                        item.text,
                                        null,
                                        item.searchUrl,
                                        true
                                    )

                                    // The search is saved to the log only when a user is present
                                    // in the client preferences. Otherwise the product list still
                                    // opens, but nothing is recorded.
                                    if (BeymenApplication.clientPreferences!!.getUser() != null) {
                                        // Example: the text "red shoe" yields a query ending in
                                        // q=red%20shoe, since Uri.encode percent-encodes the
                                        // space.
                                        if (item.searchUrl == null || item.searchUrl!!
                                                .isEmpty()
                                        ) {
                                            // An item with no searchUrl gets one built from its
                                            // URL-encoded text.
                                            item.searchUrl = "/mobile2/api/mbproduct/search?q=" + Uri.encode(item.text)
                                        }

                                        // query takes the item's text only when the fragment asked
                                        // for it, and the flag is cleared either way right after.
                                        if (fragment.shouldUpdateQuery && item.text != null) {
                                            item.query = item.text
                                            fragment.shouldUpdateQuery = false
                                        }

                                        fragment.shouldUpdateQuery = false
                                        // lastSearchItem is the item branch 0 later inserts into
                                        // visibleSuggestions, and it is set here before the log
                                        // request is made.
                                        fragment.lastSearchItem = item
                                        fragment.viewModel.addSearchLog(item)
                                    }
                                }
                            } else {
                                fragment.showMessage(fragment.getString(R.string.search_fail_message))
                                fragment.isAwaitingProducts = true
                            }
                        }
                    }
                    is OnError<*> -> {
                        fragment.hideLoading()
                        fragment.showMessage(fragment.getString(R.string.search_fail_message))
                        fragment.isAwaitingProducts = true
                    }
                }
            }

            3 -> {
                val state: StatusModel<*> = value as StatusModel<*>

                // Loading and error are ignored, so a failed clear leaves both lists and the
                // past-search views untouched.
                when (state) {
                    is OnLoading -> {}
                    is OnSuccess<*> -> {
                        fragment.hideLoading()
                        // A successful clear empties both local lists and hides the past searches with their header.
                        fragment.visibleSuggestions.clear()
                        fragment.resultItems.clear()
                        fragment._binding.llOldSearches!!.removeAllViews()
                        fragment._binding.llOldSearchContainer!!.visibility = View.GONE
                    }
                    is OnError<*> -> {}
                }
            }

            else -> {
                val state: StatusModel<*> = value as StatusModel<*>

                when (state) {
                    is OnLoading -> fragment.showLoading()
                    is OnSuccess<*> -> {
                        fragment.hideLoading()
                        // Both lists are emptied first, so a null or empty result leaves them
                        // empty instead of keeping older entries.
                        fragment.resultItems.clear()
                        fragment.visibleSuggestions.clear()
                        val result = state.data as BaseResponseModel<*>?
                        if (result != null &&
                            result.result != null &&
                            (result.result as List<*>).isNotEmpty()) {
                            // The "header" sentinel goes first, and branch 0 relies on it to place
                            // new searches after it. resultItems then receives the same items,
                            // header included. For example, two saved searches give [header, s1,
                            // s2] in both lists.
                            fragment.visibleSuggestions.add(SearchSuggestionItem("header"))
                            fragment.visibleSuggestions.addAll(
                                (state.data as BaseResponseModel<*>).result as Collection<SearchSuggestionItem>
                            )
                            fragment.resultItems.addAll(fragment.visibleSuggestions)
                        }
                    }
                    is OnError<*> -> {
                        fragment.hideLoading()
                        // A null msg falls back to the fragment's defaultErrorMessage.
                        val message = state.msg
                        fragment.showMessage(
                            if (message != null) message else fragment.defaultErrorMessage
                        )
                    }
                }
            }
        }
    }
}
