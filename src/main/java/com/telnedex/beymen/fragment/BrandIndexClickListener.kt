package com.telnedex.beymen.fragment

import android.util.Log
import com.telnedex.beymen.adapter.BrandIndexAdapter
import kotlinx.android.synthetic.main.fragment_brand.*

class BrandIndexClickListener(private val fragment:BrandFragment) : BrandIndexAdapter.OnItemClickListener {

    override fun onItemClick(position: Int) {
        Log.d("BrandFragment",position.toString())
        val layoutManager = fragment.brandLayoutManager
        layoutManager?.let { p ->
            if(position == 0) {
                // Tapping the first index entry also changes the search bar state before
                // scrolling.
                fragment.appbarSearchView.e(true, true,true)

            }
            // Scrolls the brand list to the selected row with an offset of 20
            with(p) {
                // The position is the itemList row, which includes key rows.
                y = position
                z = 20
                // Clearing this value lets the new target position take effect on the next layout.
                A?.a = -1
                t0()
            }
        }
    }
}
