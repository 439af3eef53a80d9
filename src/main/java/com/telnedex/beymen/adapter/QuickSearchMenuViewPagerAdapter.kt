/*
 * Supplies the pages of a ViewPager2 quick-search menu, one fragment per search menu entry.
 * Entries flagged IsCustomPage get a QuickSearchCustomPageFragment holding the whole response; the
 * others get a QuickSearchPageFragment for their menu type id. When the menu is empty, the page
 * count falls back to the product list size, and every page is a custom page fragment.
 */
package com.telnedex.beymen.adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.telnedex.beymen.base.BaseFragment
import com.telnedex.beymen.fragment.QuickSearchCustomPageFragment
import com.telnedex.beymen.fragment.QuickSearchPageFragment
import com.telnedex.beymen.model.responses.QuickSearchResponse

class QuickSearchMenuViewPagerAdapter(fragment: Fragment, private val searchMenuList: QuickSearchResponse) :
    FragmentStateAdapter(fragment) {

    /**
     * FragmentStateAdapter calls this for each page it needs, and it returns a new fragment every
     * time.
     */
    override fun createFragment(position: Int): Fragment {
        val fragment: BaseFragment<*>
        if (searchMenuList.searchMenu!!.size > 0) {
            val searchMenu = searchMenuList.searchMenu!![position]
            if (searchMenu.IsCustomPage) fragment = QuickSearchCustomPageFragment(searchMenuList) else {
                // Return a NEW fragment instance in createFragment(int)
                fragment = QuickSearchPageFragment(searchMenu.searchMenuTypeId)
            }
        } else {
            fragment = QuickSearchCustomPageFragment(searchMenuList)
        }
        return fragment
    }

    override fun getItemCount(): Int {
        // searchMenu must be non-null, and productList too when the menu is empty; a null in
        // either throws NullPointerException.
        return if (searchMenuList.searchMenu!!.size > 0) searchMenuList.searchMenu!!.size else searchMenuList.productList!!.size
    }
}
