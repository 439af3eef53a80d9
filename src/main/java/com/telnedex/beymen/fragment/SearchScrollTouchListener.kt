package com.telnedex.beymen.fragment

import android.view.MotionEvent
import android.view.View
import kotlinx.android.synthetic.main.fragment_brand.*

class SearchScrollTouchListener(private val fragment : BrandFragment) : View.OnTouchListener {

    override fun onTouch(v: View, event: MotionEvent?): Boolean {
        // Touching the brand list while the search view is in that state calls b() on it first.
        if (fragment.floating_search_view.g) {
            fragment.floating_search_view.b()
        }
        // Returning false keeps the touch flowing to the list so scrolling still works.
        return false
    }
}
