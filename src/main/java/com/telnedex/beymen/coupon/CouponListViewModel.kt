/*
 * Holds the coupon screen's state: one LiveData per request, each carrying a Result, plus the
 * selectedCouponCode that the list handler uses to highlight a coupon. Each public method first
 * posts Result.Loading, then passes the same LiveData to CouponRepository along with the request.
 */
package com.telnedex.beymen.coupon

import androidx.lifecycle.MutableLiveData
import com.telnedex.beymen.CouponActions
import com.telnedex.beymen.Result
import com.telnedex.beymen.connection.RestControllerFactory
import com.telnedex.beymen.model.responses.BaseResponseModel
import com.telnedex.beymen.model.responses.coupon.Coupon
import com.telnedex.beymen.viewmodel.BaseViewModel
import org.json.JSONObject

class CouponListViewModel : BaseViewModel() {

    /**
     * Built on first use, so the cart rest controller is only fetched when a request starts.
     */
    private val couponRepository by lazy {
        CouponRepository(RestControllerFactory.cart)
    }

    val couponListData = MutableLiveData<Result<BaseResponseModel<ArrayList<Coupon>>>>()

    val couponDetailData = MutableLiveData<Result<BaseResponseModel<Coupon>>>()

    val applyCouponData = MutableLiveData<Result<BaseResponseModel<JSONObject>>>()

    val removeCouponData = MutableLiveData<Result<BaseResponseModel<JSONObject>>>()

    var selectedCouponCode:String? = null

    fun applyCoupon(action:CouponActions.ApplyCoupon) {
        applyCouponData.postValue(Result.Loading)
        couponRepository.applyCoupon(applyCouponData, action)
    }

    fun removeCouponCode() {
        removeCouponData.postValue(Result.Loading)
        couponRepository.removeCoupon(removeCouponData)
    }

    fun loadCouponList() {
        couponListData.postValue(Result.Loading)
        return couponRepository.getCoupons(couponListData)
    }

}
