package com.telnedex.beymen.activity

import android.os.Bundle
import android.view.View
import com.telnedex.beymen.fragment.FragmentAddAddress

/**
 * Click listener of the address selection screen; kind 0 opens an empty add-address form in the
 * payment screen, any other kind opens or closes the summary bottom sheet.
 */
internal class ClickHandler(val fragment: AddressSelectFragment, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> (fragment.requireActivity() as ActivityPayment).openAddAddress(FragmentAddAddress(), Bundle())
            else -> fragment.toggleBottomSheet()
        }
    }
}
