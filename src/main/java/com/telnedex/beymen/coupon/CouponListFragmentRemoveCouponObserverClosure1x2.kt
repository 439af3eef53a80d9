/*
 * After a remove response, starts a new coupon list load instead of hiding the loading indicator
 * here.
 */
package com.telnedex.beymen.coupon

import com.telnedex.beymen.model.responses.BaseResponseModel

class CouponListFragmentRemoveCouponObserverClosure1x2(private val fragment: CouponListFragment) :
    (BaseResponseModel<*>) -> Unit {

    override fun invoke(response: BaseResponseModel<*>) {
        fragment.viewModel?.loadCouponList()
    }

}
