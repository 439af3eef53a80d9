package com.telnedex.beymen.fragment

import android.view.View

/**
 * Toolbar clicks of BrandFragment; [action] 0 is the back icon.
 */
class ToolbarClickListener(private val action: Int, private val fragment: BrandFragment) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (action) {
            0 -> fragment.activity?.onBackPressed()
        }
    }
}
