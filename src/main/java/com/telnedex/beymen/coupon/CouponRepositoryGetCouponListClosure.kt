/*
 * Callback for the coupon-list request. It posts a successful body as Result.Success, and it gives
 * BaseApiResponse the same LiveData, so success and failure both reach whoever observes that one
 * stream.
 */
package com.telnedex.beymen.coupon

import androidx.lifecycle.MutableLiveData
import com.telnedex.beymen.BaseApiResponse
import com.telnedex.beymen.Result
import com.telnedex.beymen.model.responses.BaseResponseModel
import com.telnedex.beymen.model.responses.coupon.Coupon
import retrofit2.Call
import retrofit2.Response

class CouponRepositoryGetCouponListClosure(
    val liveData: MutableLiveData<Result<BaseResponseModel<ArrayList<Coupon>>>>) :
    BaseApiResponse<BaseResponseModel<ArrayList<Coupon>>>(liveData) {
   override fun onSuccess(
        call: Call<BaseResponseModel<ArrayList<Coupon>>>, response: Response<BaseResponseModel<ArrayList<Coupon>>>
   ) {
        // The body is asserted non-null (BaseApiResponse posts a missing body as Result.Error);
        // an empty list still posts.
        val successResult: Result<BaseResponseModel<ArrayList<Coupon>>> =
            Result.Success(response.body()!!)
        // postValue delivers on the main thread from any caller. When posts pile up before
        // delivery, only the latest is seen.
        liveData.postValue(successResult)
    }
}
