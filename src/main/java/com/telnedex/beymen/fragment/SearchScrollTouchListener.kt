package com.telnedex.beymen.fragment

import android.view.MotionEvent
import android.view.View

class SearchScrollTouchListener(private val fragment : BrandFragment) : View.OnTouchListener {

    override fun onTouch(v: View, event: MotionEvent?): Boolean {
        // Touching the brand list while the search bar is focused clears its focus first.
        if (fragment.floating_search_view?.isSearchBarFocused == true) {
            fragment.floating_search_view?.clearSearchFocus()
        }
        // Returning false keeps the touch flowing to the list so scrolling still works.
        return false
    }
}
