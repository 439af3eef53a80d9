/*
 * Retrofit service with a single PUT to the relative path "normal", sending a nullable JSON object
 * as body and returning a wrapped raw response.
 */
package com.telnedex.beymen.connection.Factories

import com.google.gson.JsonObject
import com.telnedex.beymen.model.responses.BaseResponseModel
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.PUT

interface BigDataFactory {

    @Headers("Content-Type: application/json")
    @PUT("normal")
    fun putBigData(@Body jsonData:JsonObject?): Call<BaseResponseModel<ResponseBody>>
}
