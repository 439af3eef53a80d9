/*
 * Retrofit callback that hides loading on either outcome. When a response is received while the
 * fragment is attached, it clears the cart result's coupon code and posts a
 * CouponReceivedFromWISEvent on the default EventBus so other listeners can react.
 */
package com.telnedex.beymen.fragment

import com.telnedex.beymen.events.CouponReceivedFromWISEvent
import com.telnedex.beymen.model.responses.BaseResponseModel
import com.telnedex.beymen.utils.CustomRetrofitCallback
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Response

internal class CartFragmentClosure3(private val fragment: CartFragment) : CustomRetrofitCallback<BaseResponseModel<JSONObject>>() {
    private val couponCode: String? = null
    override fun onResponseReceived(call: Call<BaseResponseModel<JSONObject>>, response: Response<BaseResponseModel<JSONObject>>) {
        fragment.hideLoading()
        val activity = fragment.activity
        // The response body is never read; only the attachment check decides whether the coupon is
        // cleared and the event posted.
        if (fragment.isAdded && activity != null) {
            fragment.cartResult.couponCode = null
            val event = CouponReceivedFromWISEvent()
            event.couponCode = couponCode
            EventBus.getDefault().post(event)
        }
    }

    override fun onFailureReceived(call: Call<BaseResponseModel<JSONObject>>, t: Throwable) {
        fragment.hideLoading()
    }
}
