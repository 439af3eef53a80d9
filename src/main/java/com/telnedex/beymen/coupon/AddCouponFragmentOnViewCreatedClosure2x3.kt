package com.telnedex.beymen.coupon

import android.widget.Toast
import com.telnedex.beymen.model.responses.BaseResponseModel

/**
 * Failure handler: hides loading and shows the response message; a null response gives a toast
 * with no text.
 */
internal class AddCouponFragmentOnViewCreatedClosure2x3(private val fragment: AddCouponFragment) : (BaseResponseModel<*>?) -> Unit {

    override fun invoke(result: BaseResponseModel<*>?) {
        fragment.getBaseActivity()?.hideLoading()
        Toast.makeText(
            fragment.activity,
            result?.message,
            Toast.LENGTH_LONG
        ).show()
    }
}
