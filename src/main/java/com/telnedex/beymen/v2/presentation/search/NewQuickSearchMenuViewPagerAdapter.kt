/*
 * Supplies pager pages from a quick-search response: one category page per search-menu entry when
 * the menu is non-empty, and otherwise product-grid pages.
 */
package com.telnedex.beymen.v2.presentation.search

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.telnedex.beymen.model.responses.QuickSearchResponse

class NewQuickSearchMenuViewPagerAdapter(
    fragment: Fragment,
    private val quickSearchResponse: QuickSearchResponse
) : FragmentStateAdapter(fragment) {
    /**
     * searchMenu is asserted non-null, as is productList when the menu is empty; for example, an
     * empty menu with 3 products gives 3 pages.
     */
    override fun getItemCount(): Int =
        if (quickSearchResponse.searchMenu!!.size > 0)
            quickSearchResponse.searchMenu!!.size
        else
            quickSearchResponse.productList!!.size

    override fun createFragment(position: Int): Fragment =
        if (quickSearchResponse.searchMenu!!.size > 0)
            NewQuickSearchPageFragment(quickSearchResponse.searchMenu!![position].searchMenuTypeId)
        else
            NewQuickSearchCustomPageFragment(searchMenuList = quickSearchResponse)
}
