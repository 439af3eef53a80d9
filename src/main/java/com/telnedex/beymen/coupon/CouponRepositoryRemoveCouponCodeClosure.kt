/*
 * Callback for the remove-coupon request. Its success path matches the apply closure: it posts the
 * body as Result.Success to liveData, which is also handed to BaseApiResponse for the other
 * outcomes.
 */
package com.telnedex.beymen.coupon

import androidx.lifecycle.MutableLiveData
import com.telnedex.beymen.BaseApiResponse
import com.telnedex.beymen.Result
import com.telnedex.beymen.model.responses.BaseResponseModel
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Response

class CouponRepositoryRemoveCouponCodeClosure(
    val liveData: MutableLiveData<Result<BaseResponseModel<JSONObject>>>
) : BaseApiResponse<BaseResponseModel<JSONObject>>(liveData) {
   override fun onSuccess(call: Call<BaseResponseModel<JSONObject>>, response: Response<BaseResponseModel<JSONObject>>)
    {val successResult: Result<BaseResponseModel<JSONObject>> =
        Result.Success(response.body()!!)
        liveData.postValue(successResult)
    }
}
