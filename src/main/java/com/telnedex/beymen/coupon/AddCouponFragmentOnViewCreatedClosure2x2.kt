/*
 * Success callback: hides loading, goes back from the entry screen, then tells the activity's
 * shared view model to select the returned coupon code and reload the list.
 */
package com.telnedex.beymen.coupon

import com.telnedex.beymen.model.responses.BaseResponseModel
import com.telnedex.beymen.model.responses.coupon.Coupon

internal class AddCouponFragmentOnViewCreatedClosure2x2(private val fragment: AddCouponFragment) : (BaseResponseModel<*>) -> Unit {

    override fun invoke(response: BaseResponseModel<*>) {
        fragment.getBaseActivity()?.hideLoading()

        // Throws if the host or result has another type.
        val activity = fragment.activity as CouponListActivity
        val couponCode = (response.result as Coupon).code

        activity.onBackPressed()

        //getCouponList
        val viewModelCoupon = activity.viewModel
        viewModelCoupon?.selectedCouponCode = couponCode
        viewModelCoupon?.loadCouponList();
    }
}
