package com.telnedex.beymen.coupon

import android.widget.Toast
import com.telnedex.beymen.R
import com.telnedex.beymen.model.responses.BaseResponseModel

class CouponListFragmentApplyCouponObserverClosure1x3(private val fragment: CouponListFragment) : (BaseResponseModel<*>?) -> Unit {

    override fun invoke(model: BaseResponseModel<*>?) {
        fragment.baseActivity?.hideLoading()
        // A failed call posts no model; without a message the general error is shown.
        Toast.makeText(fragment.activity, model?.message ?: fragment.getString(R.string.general_error), Toast.LENGTH_SHORT).show()
    }

}
