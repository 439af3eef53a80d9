/*
 * Declares how an event is pushed as a JSON object; callers receive a Retrofit Call they must
 * execute or enqueue themselves.
 */
package com.telnedex.beymen.v2.data.repository

import com.google.gson.JsonObject
import com.telnedex.beymen.model.responses.BaseResponseModel
import okhttp3.ResponseBody
import retrofit2.Call

interface BigDataRepository {

    fun pushEvent(jsonObject: JsonObject): Call<BaseResponseModel<ResponseBody>>
}
