package com.telnedex.beymen.activity

import android.view.View

/**
 * The toolbar's search button opens the search screen of the home screen.
 */
class SearchResultActivityClosure6(val activity: SearchResultActivity) : View.OnClickListener {
    override fun onClick(view: View?) {
        NavigationHelper.openHomeWithKeyword(activity, "Search")
    }
}
