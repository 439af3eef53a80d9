/*
 * Declares two suspend Retrofit calls for IMF: looking up card info by a code and asking for an
 * OTP message to be sent to a phone number.
 */
package com.telnedex.beymen.v2.data.service

import com.telnedex.beymen.v2.data.model.base.BaseResponseModelV2
import com.telnedex.beymen.v2.data.model.response.imfrebatecard.ImfCardInfoResponseModel
import com.telnedex.beymen.v2.data.model.response.imfrebatecard.ImfOtpResponseModel
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface ImfService {

    @GET("mbIMF/getcardinfo")
    suspend fun getCardInfo(@Query("code") code: String ,@Query("IsCartPage") isCartPage: Boolean?): BaseResponseModelV2<ImfCardInfoResponseModel>

    /**
     * A POST with no body; the phone number travels in the query string.
     */
    @POST("mbIMF/sendotpmessage")
    suspend fun sendOtpMessage(@Query("phoneNumber") phoneNumber: String): BaseResponseModelV2<ImfOtpResponseModel>

}
