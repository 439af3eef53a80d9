/*
 * Retrofit service for the order list, order detail and easy-return endpoints, each answering
 * inside a BaseResponseModel. The suspend methods return a Response that a coroutine awaits
 * directly. The image and invoice methods return a Call, which the caller must execute or enqueue
 * itself, and they send their id as a form field. The other methods use query strings or a JSON
 * body.
 */
package com.telnedex.beymen.data.remote.factories

import com.telnedex.beymen.model.OrderListModel
import com.telnedex.beymen.model.responses.BaseResponseModel
import com.telnedex.beymen.model.responses.CheckoutThankYouModel
import com.telnedex.beymen.model.responses.easyreturn.CancelEasyReturnRequest
import com.telnedex.beymen.model.responses.easyreturn.CancelEasyReturnResponse
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface OrderFactory {

    @POST("mbEasyReturn/canceleasyreturnv2")
    suspend fun cancelEasyReturn(
        @Body data: CancelEasyReturnRequest
    ): Response<BaseResponseModel<CancelEasyReturnResponse>>

    @FormUrlEncoded
    @POST("mbEasyReturn/GetEasyReturnImages")
    fun getEasyReturnImages(@Field("orderItemId") orderItemId : Long): Call<BaseResponseModel<List<String>>>

    @FormUrlEncoded
    @POST("mbEasyReturn/GetEasyReturnInvoice")
    fun getEasyReturnInvoice(@Field("easyReturnId") easyReturnId: Int): Call<BaseResponseModel<String>>

    @GET("mbOrder/ListV2")
    suspend fun getOrderList(
        @Query("isPromotionItemIncluded") isPromotionItemIncluded: Boolean,
        @Query("offset") offset: Int
    ): Response<BaseResponseModel<OrderListModel>>

    /**
     * isGuestCheckout is nullable, and Retrofit leaves a null query parameter out of the URL.
     */
    @GET("mbOrder/DetailV3")
    suspend fun getOrderDetail(
        @Query("orderId") orderID: String,
        @Query("isGuestCheckout") isGuestCheckout: Boolean?
    ): Response<BaseResponseModel<CheckoutThankYouModel>>
}
