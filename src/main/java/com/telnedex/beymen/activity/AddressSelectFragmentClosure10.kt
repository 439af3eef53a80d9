/*
 * Opens the add-address form for the address that needs fixing: the selected shipping address when
 * its delivery neighborhood is missing, otherwise the selected billing address, which may be null.
 * The form is pushed onto ActivityPayment's back stack.
 */
package com.telnedex.beymen.activity

import android.os.Bundle
import android.view.View
import com.telnedex.beymen.fragment.FragmentAddAddress

internal class AddressSelectFragmentClosure10(val fragment: AddressSelectFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        val bundle = Bundle()
        if (fragment.selectedShippingAddress != null && fragment.deliveryNeighborhoodMissing)
            bundle.putParcelable("address", fragment.selectedShippingAddress)
        else
            bundle.putParcelable("address", fragment.selectedBillingAddress)
        val addAddressFragment = FragmentAddAddress()
        addAddressFragment.arguments = bundle
        (fragment.requireActivity() as ActivityPayment).addFragment(
            addAddressFragment,
            "FragmentAddAddress"
        )
    }
}
