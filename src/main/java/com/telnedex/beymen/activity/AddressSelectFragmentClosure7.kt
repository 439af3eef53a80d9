package com.telnedex.beymen.activity

import com.telnedex.beymen.adapter.GroupProductListAdapter

internal class AddressSelectFragmentClosure7(val fragment: AddressSelectFragment) : GroupProductListAdapter.GroupOrderItemListener {
    /**
     * Passes the seller title and KEP address on to the fragment's seller info sheet.
     */
    override fun onItemSellerInfoClicked(name: String, email: String) {
        fragment.openSellerInfo(name, email)
    }
}
