/*
 * A Retrofit callback for a call returning BaseResponseModel of ResponseBody. Both handlers have
 * empty bodies, so neither a response nor a failure has any effect on the caller.
 */
package com.telnedex.beymen.Analytics

import com.telnedex.beymen.model.responses.BaseResponseModel
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class BigDataSendEventToBigDataClosure : Callback<BaseResponseModel<ResponseBody>> {
        override fun onResponse(
            call: Call<BaseResponseModel<ResponseBody>>, response: Response<BaseResponseModel<ResponseBody>>
        ) {
        }

        override fun onFailure(call: Call<BaseResponseModel<ResponseBody>>, t: Throwable) {
        }

}
