package com.telnedex.beymen.coupon

import androidx.lifecycle.MutableLiveData
import com.telnedex.beymen.BaseApiResponse
import com.telnedex.beymen.Result
import com.telnedex.beymen.model.responses.BaseResponseModel
import com.telnedex.beymen.model.responses.coupon.Coupon
import retrofit2.Call
import retrofit2.Response

/**
 * Delivers the added coupon to liveData; BaseApiResponse calls onSuccess only with a body, so the
 * !! holds (an empty body is posted as Result.Error).
 */
class CouponRepositoryAddCouponCodeClosure(val liveData: MutableLiveData<Result<BaseResponseModel<Coupon>>>) :
    BaseApiResponse<BaseResponseModel<Coupon>>(liveData) {
   override fun onSuccess(
        call: Call<BaseResponseModel<Coupon>>, response: Response<BaseResponseModel<Coupon>>) {
        // postValue is used so the result can be posted from a background callback thread.
        val successResult: Result<BaseResponseModel<Coupon>> = Result.Success(response.body()!!)
        liveData.postValue(successResult)
    }
}
