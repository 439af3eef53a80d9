package com.telnedex.beymen.coupon

import android.widget.Toast
import com.telnedex.beymen.R
import com.telnedex.beymen.model.responses.BaseResponseModel

/**
 * Failure handler: hides loading and shows the response message, or the general error where a
 * failed call posts no response or it carries no message.
 */
internal class AddCouponFragmentOnViewCreatedClosure2x3(private val fragment: AddCouponFragment) : (BaseResponseModel<*>?) -> Unit {

    override fun invoke(result: BaseResponseModel<*>?) {
        fragment.getBaseActivity()?.hideLoading()
        Toast.makeText(
            fragment.activity,
            result?.message ?: fragment.getString(R.string.general_error),
            Toast.LENGTH_LONG
        ).show()
    }
}
