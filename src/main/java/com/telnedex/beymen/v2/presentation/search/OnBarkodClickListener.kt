package com.telnedex.beymen.v2.presentation.search

import com.arlib.floatingsearchview.FloatingSearchView
import com.telnedex.beymen.R

/**
 * The search bar's barcode button. The served FloatingSearchView has no barcode button of its own,
 * so the button is the bar's menu action R.id.action_barcode.
 */
fun interface OnBarkodClickListener {
    fun onBarkodClick()
}

/**
 * Shows the barcode action in the search bar and reports its taps to listener.
 */
fun FloatingSearchView.setOnBarkodListener(listener: OnBarkodClickListener) {
    inflateOverflowMenu(R.menu.menu_search_barcode)
    setOnMenuItemClickListener { item ->
        if (item.itemId == R.id.action_barcode) listener.onBarkodClick()
    }
}
