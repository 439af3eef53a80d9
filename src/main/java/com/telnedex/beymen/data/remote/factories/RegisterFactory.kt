/*
 * Declares two Retrofit endpoints for registration: one posts customer details for validation and
 * the other fetches the guest's last order info, both suspending and returning the raw Retrofit
 * Response.
 */
package com.telnedex.beymen.data.remote.factories

import com.telnedex.beymen.model.GuestInfo
import com.telnedex.beymen.model.RegisterRequestMain
import com.telnedex.beymen.model.responses.BaseResponseModel
import com.telnedex.beymen.model.responses.CustomerValidateResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface RegisterFactory {

    @POST("mbUser/ValidateCustomerInfoV2")
    suspend fun validateCustomerInfo(
        @Body main: RegisterRequestMain?
    ): Response<BaseResponseModel<CustomerValidateResponse>>

    @GET("mbCheckout/GetGuestLastOrderInfo")
    suspend fun getGuestLastOrderInfo(): Response<BaseResponseModel<GuestInfo>>

}
