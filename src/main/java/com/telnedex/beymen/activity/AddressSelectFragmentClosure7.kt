package com.telnedex.beymen.activity

import com.telnedex.beymen.adapter.GroupProductListAdapter

internal class AddressSelectFragmentClosure7(val fragment: AddressSelectFragment) : GroupProductListAdapter.GroupOrderItemListener {
    /**
     * Passes the seller id and name straight through; either may be null.
     */
    override fun onItemSellerInfoClicked(sellerId: String?, sellerName: String?) {
        fragment.openSellerInfo(sellerId, sellerName)
    }
}
