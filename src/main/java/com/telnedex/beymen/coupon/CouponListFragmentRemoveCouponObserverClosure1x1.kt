/*
 * Shows the base activity's loading indicator, or does nothing when it is null.
 */
package com.telnedex.beymen.coupon

class CouponListFragmentRemoveCouponObserverClosure1x1(private val fragment: CouponListFragment) : () -> Unit {

    override fun invoke() {
        fragment.baseActivity?.showLoading()
    }

}
