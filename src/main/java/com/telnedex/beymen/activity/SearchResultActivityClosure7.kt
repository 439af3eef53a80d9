package com.telnedex.beymen.activity

import android.view.View

/**
 * The toolbar's back button acts as the system back (which first offers to clear filters).
 */
class SearchResultActivityClosure7(val activity: SearchResultActivity) : View.OnClickListener {
    override fun onClick(view: View?) {
        activity.onBackPressed()
    }
}
