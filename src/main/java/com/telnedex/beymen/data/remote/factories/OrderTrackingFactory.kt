/*
 * Runs guest order tracking in two steps: sendOtpForOrderDetail requests a one-time code for the
 * order and email, and getOrderTrackingDetail then sends that code back to read the order.
 */
package com.telnedex.beymen.data.remote.factories

import com.telnedex.beymen.model.ordertracking.OrderTrackingResponseModel
import com.telnedex.beymen.model.responses.BaseResponseModel

import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface OrderTrackingFactory {

    @FormUrlEncoded
    @POST("mbOrder/sendOtpForOrderDetail")
    suspend fun sendOtpForOrderDetail(@Field("OrderCode") orderCode: String, @Field("Email") email: String): Response<BaseResponseModel<Number>>

    /**
     * A null field is left out of the form body.
     */
    @FormUrlEncoded
    @POST("mbOrder/GetOrderTrackingDetailV2")
    suspend fun getOrderTrackingDetail(@Field("OrderCode") orderCode: String?, @Field("Email") email: String?, @Field("Otp") otp: String?): Response<BaseResponseModel<OrderTrackingResponseModel>>

}
