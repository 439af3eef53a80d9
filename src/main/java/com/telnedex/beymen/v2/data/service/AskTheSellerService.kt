/*
 * Declares the endpoints for customer questions to sellers: a paged GET of a customer's questions,
 * a POST that marks messages as seen, and a POST that creates a question. Request bodies go
 * through the instance's converter, and every result comes wrapped in BaseResponseModelV2.
 */
package com.telnedex.beymen.v2.data.service

import com.telnedex.beymen.v2.data.model.base.BaseResponseModelV2
import com.telnedex.beymen.v2.data.model.response.account.CustomerQuestionsResponseModel
import com.telnedex.beymen.v2.data.model.response.account.NotifyMessageSeenRequestModel
import com.telnedex.beymen.v2.data.model.response.productdetail.AskSellerQuestionResponseModel
import com.telnedex.beymen.v2.data.model.response.request.AskSellerQuestionRequestModel
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface AskTheSellerService {

    /**
     * All four query values are non-null Ints, so each request always carries CustomerId,
     * PageSize, PageNumber and storeId.
     */
    @GET("question/get-customer-questions")
    suspend fun getCustomerQuestions(
        @Query("CustomerId") customerId: Int,
        @Query("PageSize") pageSize: Int,
        @Query("PageNumber") pageNumber: Int,
        @Query("storeId") storeId: Int,
    ): BaseResponseModelV2<CustomerQuestionsResponseModel>

    @POST("question/notify-message-seen")
    suspend fun notifyMessageSeen(@Body notifyMessageSeenModel: NotifyMessageSeenRequestModel): BaseResponseModelV2<Any?>

    @POST("question/create-seller-question")
    suspend fun createSellerQuestion(
        @Body askSellerQuestionRequestModel: AskSellerQuestionRequestModel,
    ): BaseResponseModelV2<AskSellerQuestionResponseModel?>
}
