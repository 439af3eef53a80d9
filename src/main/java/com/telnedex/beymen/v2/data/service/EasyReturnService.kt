/*
 * Declares Retrofit calls for cancelling and returning order items. They cover the reason lists,
 * the cancellable or returnable items of an order, payment info for chosen items, the cancel and
 * return submissions, and the customer's addresses. Each payload comes inside BaseResponseModelV2,
 * and the interface keeps no state and fixes no order of calls.
 */
package com.telnedex.beymen.v2.data.service

import com.telnedex.beymen.model.AddressModel
import com.telnedex.beymen.model.responses.easyreturn.CancelReasonsItem
import com.telnedex.beymen.model.responses.easyreturn.CancelReturnItemRequest
import com.telnedex.beymen.model.responses.easyreturn.CancelReturnOrderItemResponse
import com.telnedex.beymen.model.responses.easyreturn.CancellableOrderItemsResponse
import com.telnedex.beymen.model.responses.easyreturn.OrderPaymentInfoRequest
import com.telnedex.beymen.model.responses.easyreturn.OrderPaymetInfoResponse
import com.telnedex.beymen.v2.data.model.base.BaseResponseModelV2
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/*
 * Api for EasyReturn
 */

interface EasyReturnService {

    @GET("mbEasyReturn/CustomerCancelReasons")
    suspend fun getCustomerCancelReasons(): BaseResponseModelV2<List<CancelReasonsItem>>

    /**
     * Filters by order id and shipment number; the query key ShipmentNumber is sent with its
     * capital letter exactly as written.
     */
    @GET("mbOrder/GetReturnableOrderItemsAsyncV2")
    suspend fun getReturnableOrderItems(
        @Query("orderId") orderId: String,
        @Query("ShipmentNumber") shipmentNumber: String
    ): BaseResponseModelV2<CancellableOrderItemsResponse>

    /**
     * Posts a typed CancelReturnItemRequest as JSON; the result type is the same one returnOrder
     * uses.
     */
    @POST("mbEasyReturn/CancelItems")
    suspend fun cancelItems(
        @Body items: CancelReturnItemRequest
    ): BaseResponseModelV2<CancelReturnOrderItemResponse>

    @POST("mbOrder/GetOrderPaymentInfoByItemIds")
    suspend fun getOrderPaymentInfo(
        @Body data: OrderPaymentInfoRequest
    ): BaseResponseModelV2<OrderPaymetInfoResponse>

    /**
     * Takes a prebuilt okhttp RequestBody, so Retrofit's converter is skipped and the caller sets
     * the content type and the encoding.
     */
    @POST("mbEasyReturn/ReturnOrder")
    suspend fun returnOrder(
        @Body items: RequestBody
    ): BaseResponseModelV2<CancelReturnOrderItemResponse>

    /**
     * Same response type as getReturnableOrderItems, but the items are keyed by SellerCode instead
     * of ShipmentNumber.
     */
    @GET("mbOrder/GetCancellableOrderItemsAsync")
    suspend fun getCancellableOrderItems(
        @Query("orderId") orderId: String,
        @Query("SellerCode") sellerCode: String
    ): BaseResponseModelV2<CancellableOrderItemsResponse>

    /**
     * Sends the same AddressModel shape that getCustomerAllAddresses returns; the reply payload is
     * untyped.
     */
    @POST("mbeasyreturn/AddOrUpdateCustomerAddress")
    suspend fun addOrUpdateCustomerAddress(
        @Body address: AddressModel
    ): BaseResponseModelV2<Any>

    @GET("mbEasyReturn/CustomerReturnReasons")
    suspend fun getCustomerReturnReasons(): BaseResponseModelV2<List<CancelReasonsItem>>


    @GET("mbeasyreturn/getcustomeralladdress")
    suspend fun getCustomerAllAddresses(): BaseResponseModelV2<List<AddressModel>>

}
