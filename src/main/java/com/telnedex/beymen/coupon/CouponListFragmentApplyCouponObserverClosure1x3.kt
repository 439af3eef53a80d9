package com.telnedex.beymen.coupon

import android.widget.Toast
import com.telnedex.beymen.model.responses.BaseResponseModel

class CouponListFragmentApplyCouponObserverClosure1x3(private val fragment: CouponListFragment) : (BaseResponseModel<*>?) -> Unit {

    override fun invoke(model: BaseResponseModel<*>?) {
        fragment.baseActivity?.hideLoading()
        // A null model or message is interpolated as the text "null".
        Toast.makeText(fragment.activity, "${model?.message}", Toast.LENGTH_SHORT).show()
    }

}
