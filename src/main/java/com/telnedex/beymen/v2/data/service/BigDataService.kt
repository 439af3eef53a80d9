/*
 * PUTs a JSON object to the path normal and returns a Call, so no request goes out until the
 * caller executes or enqueues it.
 */
package com.telnedex.beymen.v2.data.service

import com.google.gson.JsonObject
import com.telnedex.beymen.model.responses.BaseResponseModel
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.PUT

interface BigDataService {
    @Headers("Content-Type: application/json")
    @PUT("normal")
    fun sendBigData(@Body jsonData: JsonObject): Call<BaseResponseModel<ResponseBody>>
}
