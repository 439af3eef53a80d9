package com.telnedex.beymen.fragment

import android.content.DialogInterface
import com.telnedex.beymen.connection.RestControllerFactory

/**
 * Confirm button of the cart's dialogs, chosen by kind; kind 0 (a coupon arrives while another is
 * applied) removes the applied coupon, and the callback then hands the new one on.
 */
class CartFragmentConfirmListener(private val fragment: CartFragment,
                                  private val kind: Int) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        if (kind == 0) {
            fragment.showLoading()
            RestControllerFactory.cart.removeCouponCode().enqueue(CartFragmentClosure3(fragment))
        }
    }
}
