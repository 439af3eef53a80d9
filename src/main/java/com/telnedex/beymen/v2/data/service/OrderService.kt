/*
 * Declares the suspend Retrofit calls for the cart and orders: viewing the cart, changing or
 * removing a line, reading an order's detail, listing orders by item status, fetching installment
 * options for a card, OneCard checks and point info, and cancelling an easy return. Most calls are
 * answered inside BaseResponseModelV2. getInstallmentOptions instead returns a raw Retrofit
 * Response.
 */
package com.telnedex.beymen.v2.data.service

import com.telnedex.beymen.model.CreditCardModel
import com.telnedex.beymen.model.CartUpdateModel
import com.telnedex.beymen.model.responses.CartResponseModel
import com.telnedex.beymen.model.responses.OneCardCheckResponse
import com.telnedex.beymen.model.responses.productDetail.productV2.OneCardPointInfoCheckout
import com.telnedex.beymen.v2.data.model.base.BaseResponseModelV2
import com.telnedex.beymen.v2.data.model.request.CancelEasyReturnRequest
import com.telnedex.beymen.v2.data.model.response.orders.CancelEasyReturnResponse
import com.telnedex.beymen.v2.presentation.accountpage.screens.orders.OrderByItemStatusResponseModel
import com.telnedex.beymen.v2.presentation.accountpage.screens.orders.OrderDetailResponseModel
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface OrderService {

    /**
     * This has the same path and response type as OneCardService.checkOneCard.
     */
    @GET("mbOneCard/check")
    suspend fun checkOneCard(): BaseResponseModelV2<OneCardCheckResponse>

    /**
     * Arguments left at their null defaults are dropped from the query string. For example,
     * viewCart(true) sends only isCheckoutPage=true.
     */
    @GET("mbOrder/ViewCartV2")
    suspend fun viewCart(
        @Query("isCheckoutPage") isCheckoutPage: Boolean?,
        @Query("isPickup") isPickup: Boolean? = null,
        @Query("isSinglePackage") isSinglePackage: Boolean? = null,
        @Query("isMultipleGiftPackage") isMultipleGiftPackage: Boolean? = null,
    ): BaseResponseModelV2<CartResponseModel>

    /**
     * A GET that changes the cart. The quantity is passed as a String and goes into the URL
     * unchanged. A null isGift leaves out the isgift parameter.
     */
    @GET("mbOrder/updatecard")
    suspend fun updateCart(
        @Query("variantID") variantID: String,
        @Query("quantity") quantity: String,
        @Query("isgift") isGift: Boolean?
    ): BaseResponseModelV2<CartUpdateModel>

    /**
     * The order id is sent as a String query parameter named OrderId.
     */
    @GET("mborder/DetailV3")
    suspend fun getOrderDetail(@Query("OrderId") orderId: String): BaseResponseModelV2<OrderDetailResponseModel>

    /**
     * source is required and is sent next to the variant id.
     */
    @GET("mbOrder/removefromcard")
    suspend fun removeFromCart(
        @Query("variantID") variantID: String,
        @Query("source") source: String
    ): BaseResponseModelV2<CartUpdateModel>

    /**
     * Because it returns Response, an HTTP error status does not throw. The caller must check
     * isSuccessful, and the body may be null. The card number goes in the query string and the map
     * goes in the JSON body.
     */
    @POST("mbOrder/installmentoptions")
    suspend fun getInstallmentOptions(
        @Query("cardNo") cardNumber: String,
        @Body body: Map<String, String>
    ): Response<CreditCardModel?>

    // Kullanıcının OneCard puan bilgisini çeker.
    @GET("mbOneCard/GetLoyaltyPointInfo")
    suspend fun getLoyaltyPointInfo(): BaseResponseModelV2<OneCardPointInfoCheckout>

    // Easy Return iade iptali.
    @POST("mbEasyReturn/canceleasyreturnv2")
    suspend fun cancelEasyReturn(
        @Body data: CancelEasyReturnRequest
    ): BaseResponseModelV2<CancelEasyReturnResponse>

    // Ürün durum kodlarına göre siparişleri listeler; `offset` sayfalama içindir.
    @GET("mbOrder/GetOrdersByItemStatus")
    suspend fun getOrdersByItemStatus(
        @Query("ItemStatusCodes") itemStatusCodes: String,
        @Query("offset") offset: Int?
    ): BaseResponseModelV2<OrderByItemStatusResponseModel>
}
