/*
 * Declares Retrofit endpoints for sharing a basket. Each is a suspending POST returning a
 * Response, so callers can read the HTTP status as well as the body. createShareTicket sends no
 * body and returns sales-consultant data. generateShareUrl and sendShareLink both post a
 * ShareBasketRequest and get the share result wrapped in BaseResponseModel.
 */
package com.telnedex.beymen.data.remote.factories

import com.telnedex.beymen.model.request.shareBasket.ShareBasketRequest
import com.telnedex.beymen.model.responses.BaseResponseModel
import com.telnedex.beymen.model.responses.shareBasket.ShareBasketResponseModel
import com.telnedex.beymen.model.responses.shareBasket.ShareBasketSalesConsultantResponseModel
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface ShareBasketFactory {

    @POST("mbCartShare/CreateTicket")
    suspend fun createShareTicket(): Response<ShareBasketSalesConsultantResponseModel>

    @POST("mbcartshare/generateurl")
    suspend fun generateShareUrl(
        @Body shareBasketRequest: ShareBasketRequest
    ): Response<BaseResponseModel<ShareBasketResponseModel>>

    @POST("mbcartshare/sendlink")
    suspend fun sendShareLink(
        @Body shareBasketRequest: ShareBasketRequest
    ): Response<BaseResponseModel<ShareBasketResponseModel>>

}
