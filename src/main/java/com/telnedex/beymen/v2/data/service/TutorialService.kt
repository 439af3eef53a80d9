/*
 * Declares two suspend tutorial endpoints: a parameterless GET and a POST carrying a request body,
 * both wrapped in the shared response type.
 */
package com.telnedex.beymen.v2.data.service

import com.telnedex.beymen.v2.data.model.base.BaseResponseModelV2
import com.telnedex.beymen.v2.data.model.request.CreateCustomerTutorialRequestModel
import com.telnedex.beymen.v2.data.model.response.account.CreateCustomerTutorialResponseModel
import com.telnedex.beymen.v2.data.model.response.account.InitTutorialResponseModel
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface TutorialService {
    /**
     * Both paths start with v1/ and resolve against the base URL this service is built with.
     */
    @GET("v1/init")
    suspend fun initTutorial(): BaseResponseModelV2<InitTutorialResponseModel>

    @POST("v1/customer-tutorials")
    suspend fun createCustomerTutorial(
        @Body createCustomerTutorialRequestModel: CreateCustomerTutorialRequestModel
    ): BaseResponseModelV2<CreateCustomerTutorialResponseModel>
}
