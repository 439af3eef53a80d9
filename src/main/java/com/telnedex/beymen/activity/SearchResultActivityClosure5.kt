package com.telnedex.beymen.activity

import android.view.View

/**
 * The scroll-to-top button: the list goes back to its first row and the button hides.
 */
class SearchResultActivityClosure5(val activity: SearchResultActivity) : View.OnClickListener {
    override fun onClick(view: View?) {
        activity.rvSearch.scrollToPosition(0)
        activity.scrollPosition = 0
        activity.tvScrollToTop.visibility = View.GONE
    }
}
