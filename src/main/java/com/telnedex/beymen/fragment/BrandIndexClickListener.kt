package com.telnedex.beymen.fragment

import android.util.Log
import com.telnedex.beymen.adapter.BrandIndexAdapter

class BrandIndexClickListener(private val fragment:BrandFragment) : BrandIndexAdapter.OnItemClickListener {

    override fun onItemClick(position: Int) {
        Log.d("BrandFragment",position.toString())
        val layoutManager = fragment.brandLayoutManager
        layoutManager?.let { p ->
            if(position == 0) {
                // Tapping the first index entry also expands the search bar before scrolling.
                fragment.appbarSearchView?.setExpanded(true, true)

            }
            // Scrolls the brand list to the selected row with an offset of 20
            // The position is the itemList row, which includes key rows.
            p.scrollToPositionWithOffset(position, 20)
        }
    }
}
