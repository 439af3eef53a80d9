/*
 * Declares the Retrofit calls for cancelling and returning orders. They list the cancellable or
 * returnable items of an order, the cargo companies for a return, the cancel and return reasons,
 * payment info for chosen items, the cancel and return submissions, seller invoice details and the
 * return photos. All of them except getReturnImages are suspend functions returning a Response, so
 * an HTTP error reaches the caller as a status rather than as an exception.
 */
package com.telnedex.beymen.data.remote.factories

import com.telnedex.beymen.model.responses.BaseResponseModel
import com.telnedex.beymen.model.responses.easyreturn.AvailableCargoCompaniesResponse
import com.telnedex.beymen.model.responses.easyreturn.CancelReasonsItem
import com.telnedex.beymen.model.responses.easyreturn.CancelReturnItemRequest
import com.telnedex.beymen.model.responses.easyreturn.CancelReturnOrderItemResponse
import com.telnedex.beymen.model.responses.easyreturn.CancellableOrderItemsResponse
import com.telnedex.beymen.model.responses.easyreturn.OrderPaymentInfoRequest
import com.telnedex.beymen.model.responses.easyreturn.OrderPaymetInfoResponse
import com.telnedex.beymen.model.responses.easyreturn.SellerInvoiceInfoResponse
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Legacy easy-return calls; paths as in v2 EasyReturnService and AccountService.
 */
interface EasyReturnFactory {

    /**
     * A null orderId or sellerCode is left out of the query.
     */
    @GET("mbOrder/GetCancellableOrderItemsAsync")
    suspend fun getCancellableOrderItems(
        @Query("orderId") orderId: String?,
        @Query("SellerCode") sellerCode: String?
    ): Response<BaseResponseModel<CancellableOrderItemsResponse>>

    /**
     * getReturnOrderItems and getReturnableOrderItems call the same path with the same queries, so
     * either one returns the same data.
     */
    @GET("mbOrder/GetReturnableOrderItemsAsyncV2")
    suspend fun getReturnOrderItems(
        @Query("orderId") orderId: String,
        @Query("ShipmentNumber") shipmentNumber: String
    ): Response<BaseResponseModel<CancellableOrderItemsResponse>>

    @GET("mbOrder/GetReturnableOrderItemsAsyncV2")
    suspend fun getReturnableOrderItems(
        @Query("orderId") orderId: String,
        @Query("ShipmentNumber") shipmentNumber: String
    ): Response<BaseResponseModel<CancellableOrderItemsResponse>>

    /**
     * addressId and isAlternativeDelivery are written into the query as text, for example
     * addressId=12&isAlternativeDelivery=false.
     */
    @GET("mbEasyReturn/GetAvailableCargoCompanies")
    suspend fun getAvailableCargoCompanies(
        @Query("orderId") orderId: String,
        @Query("addressId") addressId: Int,
        @Query("isAlternativeDelivery") isAlternativeDelivery: Boolean
    ): Response<BaseResponseModel<AvailableCargoCompaniesResponse>>

    /** The photos the customer sent with the return of an order item (Base64 images). */
    @GET("mbEasyReturn/GetReturnImages")
    fun getReturnImages(@Query("orderItemId") orderItemId: Long): Call<BaseResponseModel<List<String>?>?>

    /**
     * Cancel reasons and return reasons share the CancelReasonsItem model and differ only by path.
     */
    @GET("mbEasyReturn/CustomerCancelReasons")
    suspend fun getCancelReasons(): Response<BaseResponseModel<List<CancelReasonsItem>>>

    @GET("mbEasyReturn/CustomerReturnReasons")
    suspend fun getReturnReasons(): Response<BaseResponseModel<List<CancelReasonsItem>>>

    /**
     * The item IDs in the request are serialized as the JSON body.
     */
    @POST("mbOrder/GetOrderPaymentInfoByItemIds")
    suspend fun getOrderPaymentInfo(
        @Body data: OrderPaymentInfoRequest?
    ): Response<BaseResponseModel<OrderPaymetInfoResponse>>

    @POST("mbEasyReturn/CancelItems")
    suspend fun cancelReturnItems(
        @Body items: CancelReturnItemRequest?
    ): Response<BaseResponseModel<CancelReturnOrderItemResponse>>

    /**
     * The RequestBody is sent unchanged, so the caller sets its content type and encoding, for
     * example multipart when photos are attached.
     */
    @POST("mbEasyReturn/ReturnOrder")
    suspend fun returnOrderItems(
        @Body items: RequestBody
    ): Response<BaseResponseModel<CancelReturnOrderItemResponse>>

    /**
     * A null sellerCode is omitted from the query.
     */
    @GET("mbOrder/GetSellerInvoiceInfoDetails")
    suspend fun getSellerInvoiceInfoDetails(
        @Query("sellerCode") sellerCode: String?
    ): Response<BaseResponseModel<SellerInvoiceInfoResponse>>
}
