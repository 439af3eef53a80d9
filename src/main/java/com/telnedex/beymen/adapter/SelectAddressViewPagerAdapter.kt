/*
 * Supplies the two tabs of an address picker: position 0 builds SelectOwnAddressFragment and
 * position 1 builds StoreAddressFragment, and any other position falls back to the first.
 */
package com.telnedex.beymen.adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.telnedex.beymen.fragment.SelectOwnAddressFragment
import com.telnedex.beymen.fragment.StoreAddressFragment

private const val NUM_TABS = 2

class SelectAddressViewPagerAdapter (fragment: Fragment) : FragmentStateAdapter(fragment) {
    override fun getItemCount(): Int = NUM_TABS

    override fun createFragment(position: Int): Fragment {
        return when(position) {
            0 -> SelectOwnAddressFragment()
            1 -> StoreAddressFragment()
            else -> SelectOwnAddressFragment()
        }
    }

}
