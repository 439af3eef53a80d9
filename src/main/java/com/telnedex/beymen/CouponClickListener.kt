/*
 * Turns a click into one CouponActions value, picked by the integer actionType, and hands it to
 * the listener. Only the apply case passes the coupon code; the detail cases pass the coupon's
 * note or description along with its max discount message.
 */
package com.telnedex.beymen

import android.view.View
import com.telnedex.beymen.model.responses.coupon.Coupon

class CouponClickListener(
    val listener: (CouponActions) -> Unit,
    val coupon: Coupon,
    val actionType: Int

) : View.OnClickListener {

    override fun onClick(v: View?) {

        // actionType tells which coupon row and which of its buttons this listener serves
        when (actionType) {
            // Types 0 and 2 send the same RemoveCoupon action, which carries no coupon data.
            0 -> {
                coupon.code
                listener.invoke(CouponActions.RemoveCoupon())
            }
            1 -> {
                listener.invoke(
                    CouponActions.GoUnSuitableCouponDetail(
                        coupon.nonSuitableCouponCodeNote,
                        coupon.maxDiscountMessage
                    )
                )
            }
            2 -> {
                coupon.code
                listener.invoke(CouponActions.RemoveCoupon())
            }
            3 -> {
                listener.invoke(CouponActions.ApplyCoupon(coupon.code))
            }
            4 -> {
                listener.invoke(
                    CouponActions.GoCouponDetail(
                        coupon.description,
                        coupon.maxDiscountMessage
                    )
                )
            }
            else -> {
                // Any actionType outside 0 to 4, such as -1 or 5, falls back to the same
                // unsuitable-coupon detail as type 1.
                listener.invoke(
                    CouponActions.GoUnSuitableCouponDetail(
                        coupon.nonSuitableCouponCodeNote,
                        coupon.maxDiscountMessage
                    )
                )
            }
        }
    }
}
