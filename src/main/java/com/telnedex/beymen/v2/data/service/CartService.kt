/*
 * Declares the cart endpoints: item update, fast product and delivery checks, coupon apply and
 * remove, campaign preference, summary, history, share URL and user info. @Body parameters go
 * through the instance's converter, while @FormUrlEncoded methods send fields as a form body. Each
 * suspend call returns its payload inside BaseResponseModelV2 and throws on a non-2xx status.
 */
package com.telnedex.beymen.v2.data.service

import com.telnedex.beymen.model.CartSummaryModel
import com.telnedex.beymen.model.request.CheckDeliveryChangesRequest
import com.telnedex.beymen.model.request.shareBasket.ShareBasketRequest
import com.telnedex.beymen.model.responses.CheckDeliveryChangesResponse
import com.telnedex.beymen.model.responses.shareBasket.ShareBasketResponseModel
import com.telnedex.beymen.v2.data.model.base.BaseResponseModelV2
import com.telnedex.beymen.v2.data.model.request.NonFastProductRequest
import com.telnedex.beymen.v2.data.model.response.NonFastProduct
import com.telnedex.beymen.v2.data.model.response.account.GetAllUserInfoModel
import com.telnedex.beymen.v2.data.model.response.basket.BasketHistoryResponseModel
import org.json.JSONObject
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query

interface CartService {

    /**
     * The PUT carries no body or parameters of its own.
     */
    @PUT("mbCart/UpdateCartItems")
    suspend fun updateCartItems(): BaseResponseModelV2<Any>

    @POST("mbCart/CheckFastProducts")
    suspend fun checkFastProducts(@Body nonFastProductRequest: NonFastProductRequest): BaseResponseModelV2<NonFastProduct>

    /**
     * A null couponCode is left out of the form body, and the payload is read as an org.json
     * JSONObject.
     */
    @FormUrlEncoded
    @PUT("mbcart/applycouponcode")
    suspend fun applyCouponCode(@Field("couponCode") couponCode: String?): BaseResponseModelV2<JSONObject>

    /**
     * A null flag drops the customerWantsToUseCampaign parameter, so the request goes out with no
     * query string.
     */
    @PUT("mbCart/UpdateCampaignUsagePreference")
    suspend fun updateCampaignUsagePreference(@Query("customerWantsToUseCampaign") customerWantsToUseCampaign: Boolean?): BaseResponseModelV2<Any>

    @GET("mbcart/getcarthistory")
    suspend fun getCartHistory(
        @Query("offset") offset: Int,
        @Query("limit") limit: Int,
    ): BaseResponseModelV2<BasketHistoryResponseModel>


    /**
     * Only non-null flags are appended; for example, isPickup true with the other two null gives
     * ?isPickup=true.
     */
    @GET("mbCart/summary")
    suspend fun getCartSummary(
        @Query("isPickup") isPickup: Boolean?,
        @Query("isSinglePackage") isSinglePackage: Boolean?,
        @Query("isMultipleGiftPackage") isMultipleGiftPackage: Boolean?,
    ): BaseResponseModelV2<List<CartSummaryModel>>

    @DELETE("mbcart/removecouponcode")
    suspend fun removeCouponCode(): BaseResponseModelV2<JSONObject>

    @POST("mbCart/CheckDeliveryChanges")
    suspend fun checkDeliveryChanges(@Body checkDeliveryChangesRequest: CheckDeliveryChangesRequest): BaseResponseModelV2<List<CheckDeliveryChangesResponse>>

    @POST("mbcartshare/generateurl")
    suspend fun generateShareUrl(@Body shareBasketRequest: ShareBasketRequest): BaseResponseModelV2<ShareBasketResponseModel?>

    /**
     * Both ids are non-null Ints, so the form body always holds productId and variantId.
     */
    @FormUrlEncoded
    @POST("mbcart/deletecarthistory")
    suspend fun deleteCartHistory(
        @Field("productId") productId: Int,
        @Field("variantId") variantId: Int
    ): BaseResponseModelV2<Any?>

    /**
     * Hits the same path as AccountService.getAllUserInfo.
     */
    @GET("mbUser/GetAllUserInfo")
    suspend fun getAllUserInfo(): BaseResponseModelV2<GetAllUserInfoModel>

}
