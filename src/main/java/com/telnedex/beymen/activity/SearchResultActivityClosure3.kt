package com.telnedex.beymen.activity

import android.view.View

/**
 * The sort dialog's close button: the dialog goes away and the sort is left unchanged.
 */
class SearchResultActivityClosure3(val activity: SearchResultActivity) : View.OnClickListener {
    override fun onClick(view: View?) {
        activity.sortDialog?.dismiss()
    }
}
