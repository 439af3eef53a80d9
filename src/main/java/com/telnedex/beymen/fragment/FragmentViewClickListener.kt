package com.telnedex.beymen.fragment

import android.view.View

/**
 * Opens the address form's popups: kind 1 the neighborhood menu, any other kind the district menu.
 */
class FragmentViewClickListener(private val fragment: FragmentAddAddress,
                                private val kind: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        if (kind == 1) {
            fragment.neighborhoodMenu?.show()
        } else {
            fragment.districtMenu?.show()
        }
    }
}
