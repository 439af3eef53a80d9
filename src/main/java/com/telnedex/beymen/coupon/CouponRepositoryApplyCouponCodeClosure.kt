/*
 * Callback for the apply-coupon request. On success it wraps the body in Result.Success and posts
 * it to liveData. BaseApiResponse is built with the same LiveData, so its other outcomes reach the
 * same observers.
 */
package com.telnedex.beymen.coupon

import androidx.lifecycle.MutableLiveData
import com.telnedex.beymen.BaseApiResponse
import com.telnedex.beymen.Result
import com.telnedex.beymen.model.responses.BaseResponseModel
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Response

class CouponRepositoryApplyCouponCodeClosure(val liveData: MutableLiveData<Result<BaseResponseModel<JSONObject>>>) :
    BaseApiResponse<BaseResponseModel<JSONObject>>(liveData) {
   override fun onSuccess(call: Call<BaseResponseModel<JSONObject>>, response: Response<BaseResponseModel<JSONObject>>)
    {val successResult: Result<BaseResponseModel<JSONObject>> = Result.Success(response.body()!!)
        // postValue can be called from any thread. If several values are posted before the main
        // thread runs, observers see only the last one.
        liveData.postValue(successResult)
    }
}
