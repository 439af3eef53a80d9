/*
 * Keeps the fragment's currentPage equal to the index of the ViewPager2 page the user selects.
 */
package com.telnedex.beymen.fragment

import androidx.viewpager2.widget.ViewPager2

class SearchFragmentClosure6(val fragment: SearchFragment) : ViewPager2.OnPageChangeCallback(){
    override fun onPageSelected(position: Int) {
        fragment.currentPage.set(position)
    }
}
