package com.telnedex.beymen.ui.productDetails.productProperties

import android.app.Activity
import android.view.View

/**
 * Toolbar back button, chosen by kind; kind 0 goes back from the given screen.
 */
class BackClickListener(private val activity: Activity,
                        private val kind: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        if (kind == 0) {
            activity.onBackPressed()
        }
    }
}
