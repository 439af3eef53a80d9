/*
 * Treats a click as a back press on the fragment's host activity.
 */
package com.telnedex.beymen.activity

import android.view.View

internal class AddressSelectFragmentClosure9(val fragment: AddressSelectFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.requireActivity().onBackPressed()
    }
}
