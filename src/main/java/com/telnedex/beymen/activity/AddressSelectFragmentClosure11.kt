/*
 * Forwards every click to the fragment's toggleBottomSheet.
 */
package com.telnedex.beymen.activity

import android.view.View

internal class AddressSelectFragmentClosure11 constructor(val fragment: AddressSelectFragment) : View.OnClickListener {
    override fun onClick(p0: View) {
        fragment.toggleBottomSheet()
    }
}
