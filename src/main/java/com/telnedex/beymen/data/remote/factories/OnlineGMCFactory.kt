/*
 * Declares the online GMC calls: a content fetch by full URL, adding several products to the cart
 * at once, and recording a cart-share activity.
 */
package com.telnedex.beymen.data.remote.factories

import com.telnedex.beymen.model.request.CartSharerRequest
import com.telnedex.beymen.model.request.onlinegmc.OnlineGMCProductRequest
import com.telnedex.beymen.model.responses.BaseResponseModel
import com.telnedex.beymen.model.responses.onlineGMC.OnlineGMCAddCartResponse
import com.telnedex.beymen.model.responses.onlineGMC.OnlineGMCResponseModel

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Url

interface OnlineGMCFactory {
    @GET
    suspend fun getOnlineGMCResponse(@Url url: String): Response<BaseResponseModel<OnlineGMCResponseModel>>

    @POST("mborder/AddMultipleToCart")
    suspend fun addMultipleToCart(@Body productRequest: OnlineGMCProductRequest): Response<BaseResponseModel<OnlineGMCAddCartResponse>>

    @POST("mbcartshare/CreateCartShareActivity")
    suspend fun createCartShareActivity(@Body cartSharerRequest: CartSharerRequest): Response<BaseResponseModel<Any>>

}
