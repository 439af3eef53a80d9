/*
 * Forwards a seller-info click from a grouped product list item to the fragment's showSellerInfo
 * with the same id and name.
 */
package com.telnedex.beymen.fragment

import com.telnedex.beymen.adapter.GroupProductListAdapter

class FragmentMasterpassPaymentClosure13(private var fragment: FragmentMasterpassPayment) : GroupProductListAdapter.GroupOrderItemListener {
    override fun onItemSellerInfoClicked(sellerId: String, sellerName: String) {
        fragment.showSellerInfo(sellerId, sellerName)
    }
}
