/*
 * Takes an apply response, hides the loading indicator and finishes the host activity without
 * reading the response content.
 */
package com.telnedex.beymen.coupon

import com.telnedex.beymen.model.responses.BaseResponseModel

class CouponListFragmentApplyCouponObserverClosure1x2(private val fragment: CouponListFragment) :
    (BaseResponseModel<*>) -> Unit {

    override fun invoke(response: BaseResponseModel<*>) {
        fragment.baseActivity?.hideLoading()
        fragment.activity?.finish()
    }

}
