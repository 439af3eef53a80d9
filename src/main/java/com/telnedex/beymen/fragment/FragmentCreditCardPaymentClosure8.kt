/*
 * Forwards a product list item's seller-info click to fragment.showSellerInfo, passing the seller
 * name and description unchanged.
 */
package com.telnedex.beymen.fragment

import com.telnedex.beymen.adapter.GroupProductListAdapter

/** Ürünün satıcı bilgisi tıklamasını işler */
internal class FragmentCreditCardPaymentClosure8(private val fragment: FragmentCreditCardPayment) : GroupProductListAdapter.GroupOrderItemListener {
    override fun onItemSellerInfoClicked(sellerName: String, sellerDescription: String) {
        fragment.showSellerInfo(sellerName, sellerDescription)
    }
}
