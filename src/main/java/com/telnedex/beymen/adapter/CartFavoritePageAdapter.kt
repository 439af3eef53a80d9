/*
 * Feeds a view pager from a page list that init fills once with a single CartFragment, so getCount
 * returns 1 and getCardFragment can cast index 0.
 */
package com.telnedex.beymen.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.telnedex.beymen.fragment.CartFragment

/**
 * Only the page on screen is moved to the resumed state; other pages stay started.
 */
class CartFavoritePageAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm,
    BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
) {

    private var fragmentList: MutableList<Fragment> = mutableListOf()


    init {
        fragmentList.apply {
            add(CartFragment())
        }
    }

    override fun getCount(): Int {
        return fragmentList.size
    }

    override fun getItem(position: Int): Fragment {
        return fragmentList[position]
    }


    fun getCardFragment(): CartFragment {
        return fragmentList[0] as CartFragment
    }

}
