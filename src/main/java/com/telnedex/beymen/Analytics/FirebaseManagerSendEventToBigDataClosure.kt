/*
 * A Retrofit callback for a call whose body is a BaseResponseModel wrapping a raw ResponseBody;
 * both a response and a transport failure end in empty handlers.
 */
package com.telnedex.beymen.Analytics

import com.telnedex.beymen.model.responses.BaseResponseModel
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

// The result of the reporting call is ignored.
class FirebaseManagerSendEventToBigDataClosure :
    Callback<BaseResponseModel<okhttp3.ResponseBody>> {

    override fun onResponse(call: Call<BaseResponseModel<ResponseBody>>, response: Response<BaseResponseModel<ResponseBody>>) {
    }

    override fun onFailure(call: Call<BaseResponseModel<ResponseBody>>, t: Throwable) {
    }
}
