/*
 * Starts the three coupon network calls (apply a code, remove the applied code, fetch the list).
 * Each call is enqueued, so the method returns at once and the outcome later reaches the LiveData
 * the caller passed in, through the matching closure.
 */
package com.telnedex.beymen.coupon

import androidx.lifecycle.MutableLiveData
import com.telnedex.beymen.CouponActions
import com.telnedex.beymen.Result
import com.telnedex.beymen.data.remote.factories.CartFactory
import com.telnedex.beymen.model.responses.BaseResponseModel
import com.telnedex.beymen.model.responses.coupon.Coupon
import org.json.JSONObject

/**
 * Holds only the cartFactory used for the coupon calls; each call posts its result to the given
 * LiveData through its callback.
 */
class CouponRepository constructor(val cartFactory: CartFactory) {

    /**
     * action.code goes to applyCouponCode unchanged, and the closure posts the outcome to the same
     * liveData.
     */
    fun applyCoupon(liveData: MutableLiveData<Result<BaseResponseModel<JSONObject>>>, action: CouponActions.ApplyCoupon) =
        cartFactory.applyCouponCode(action.code).enqueue(CouponRepositoryApplyCouponCodeClosure(liveData))

    /**
     * Takes no code. Its result has the same JSONObject shape as applyCoupon's, so both can feed
     * the same kind of LiveData.
     */
    fun removeCoupon(liveData: MutableLiveData<Result<BaseResponseModel<JSONObject>>>) =
        cartFactory.removeCouponCode().enqueue(CouponRepositoryRemoveCouponCodeClosure(liveData))

    fun getCoupons(liveData: MutableLiveData<Result<BaseResponseModel<ArrayList<Coupon>>>>) =
        cartFactory.getCoupons().enqueue(CouponRepositoryGetCouponListClosure(liveData))
}
