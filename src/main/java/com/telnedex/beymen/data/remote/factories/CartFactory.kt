/*
 * Declares the Retrofit endpoints for the cart and checkout: adding, updating and removing lines,
 * coupons, Hopi, agreements and notices, gift packaging, campaign preference, cart history,
 * summary, installments and basket sharing. Two call styles are mixed. A method that returns Call
 * does nothing until the caller executes or enqueues it, and each Call runs only once. A suspend
 * method runs when awaited and returns a Response whose status the caller checks. Most results are
 * wrapped in BaseResponseModel, but the two summary calls return CartSummaryResponseModel directly
 * and removeHopi returns a raw body.
 */
package com.telnedex.beymen.data.remote.factories

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.telnedex.beymen.model.AgreementModel
import com.telnedex.beymen.model.HopiUpdateModel
import com.telnedex.beymen.model.HopiUpdateResult
import com.telnedex.beymen.model.responses.BaseResponseModel
import com.telnedex.beymen.model.responses.shareBasket.ShareBasketResponseModel
import com.telnedex.beymen.model.responses.CartResponseModel
import com.telnedex.beymen.model.request.shareBasket.ShareBasketRequest
import com.telnedex.beymen.model.responses.CartHistoryResponse
import com.telnedex.beymen.model.responses.CartSummaryResponseModel
import com.telnedex.beymen.model.responses.HopiResponseModel
import com.telnedex.beymen.model.responses.coupon.Coupon
import com.telnedex.beymen.model.responses.globalSettings.GlobalSettingsResponseModel
import com.telnedex.beymen.model.responses.installmentOptions.InstallmentOptionItem

import java.util.ArrayList

import org.json.JSONObject

import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query

interface CartFactory {

    /**
     * A null orderID is left out of the query; the note comes back as untyped JSON for the caller
     * to read.
     */
    @GET("mbOrder/getpreinfonote")
    fun getPreInfoNote(@Query("orderId") orderID: Int?): Call<BaseResponseModel<JsonElement>>

    /**
     * All four values are passed as strings in the query of a GET request, so a numeric ID must be
     * converted to text first.
     */
    @GET("mbOrder/addtocard")
    fun addToCart(@Query("productId") productId: String, @Query("variantID") variantID: String, @Query("categoryCode") categoryCode: String, @Query("quantity") quantity: String): Call<BaseResponseModel<Any>>

    /**
     * Sets a cart line's quantity and gift flag (the legacy cart's rows); a null isgift is left out.
     */
    @GET("mbOrder/updatecard")
    fun updateCart(@Query("variantID") variantID: String?, @Query("quantity") quantity: String?, @Query("isgift") isGift: Boolean?): Call<BaseResponseModel<Any>>

    /**
     * A null variantID is omitted, while source is always sent.
     */
    @GET("mbOrder/removefromcard")
    fun removeFromCart(@Query("variantID") variantID: String?, @Query("source") source: String): Call<BaseResponseModel<Any>>

    /**
     * The AgreementModel is serialized as the JSON body; the note comes back as raw JSON.
     */
    @POST("mbOrder/preinfonotev2")
    fun postPreInfoNoteV2(@Body agreementModel: AgreementModel,): Call<BaseResponseModel<JsonElement>>

    @GET("mbcheckout/PrivacyNotice")
    fun getPrivacyNotice(): Call<BaseResponseModel<JsonElement>>

    @GET("mbCoupon/get")
    fun getCoupons(): Call<BaseResponseModel<ArrayList<Coupon>>>

    /**
     * This call and getOrderPrivacyNotice take the same nullable orderId query, and a null is
     * dropped.
     */
    @GET("mbOrder/getsalesagreement")
    fun getSalesAgreement(@Query("orderId") orderID: Int?): Call<BaseResponseModel<JsonElement>>

    /**
     * The code goes in a form-encoded PUT body; a null couponCode leaves the field out.
     */
    @FormUrlEncoded
    @PUT("mbcart/applycouponcode")
    fun applyCouponCode(@Field("couponCode") couponCode: String?): Call<BaseResponseModel<JSONObject>>

    /**
     * This is the POST counterpart of getSalesAgreement and sends the full AgreementModel instead
     * of only an orderId.
     */
    @POST("mbOrder/salesaggreementv2")
    fun postSalesAgreement(@Body agreementModel: AgreementModel,): Call<BaseResponseModel<JsonElement>>

    @GET("mbOrder/PrivacyNotice")
    fun getOrderPrivacyNotice(@Query("orderId") orderID: Int?): Call<BaseResponseModel<JsonElement>>

    /**
     * The Hopi model goes in the body, while hopiID, amount and hopiCoupon go in the query as
     * strings.
     */
    @POST("mbHopi/updatehopiinfo")
    suspend fun updateHopiInfo(@Body hopiUpdateModel: HopiUpdateModel, @Query("hopiID") hopiID: String, @Query("amount") amount: String, @Query("hopiCoupon") hopiCoupon: String): Response<BaseResponseModel<HopiUpdateResult>>

    /** Unlinks the Hopi account from the cart (same endpoint as HopiService.removeHopiInfo). */
    @POST("mbHopi/removehopiinfo")
    fun removeHopi(): Call<okhttp3.ResponseBody>

    @POST("mbHopi/index")
    suspend fun getHopiIndex(@Query("Token") token: String): Response<BaseResponseModel<HopiResponseModel>>

    /**
     * This call takes no argument, so it clears whatever coupon the cart currently holds.
     */
    @DELETE("mbcart/removecouponcode")
    fun removeCouponCode(): Call<BaseResponseModel<JSONObject>>

    /** Whether the gift items go in one package or each in its own. */
    @PUT("mbCart/UpdateGiftPackageOption")
    suspend fun updateGiftPackageOption(@Body giftPackageOption: com.telnedex.beymen.model.request.GiftPackageOptionRequest): Response<BaseResponseModel<String>>

    /**
     * A null preference is omitted from the query.
     */
    @PUT("mbCart/UpdateCampaignUsagePreference")
    suspend fun updateCampaignUsagePreference(@Query("customerWantsToUseCampaign") customerWantsToUseCampaign: Boolean?): Response<BaseResponseModel<Any>>

    /**
     * Paged like the favourites list: for example, offset 20 and limit 10 request the third page
     * of ten.
     */
    @GET("mbcart/getcarthistory")
    suspend fun getCartHistory(
        @Query("offset") offset: Int,
        @Query("limit") limit: Int,
    ): Response<BaseResponseModel<CartHistoryResponse>>

    /**
     * Both IDs go as form fields, so the product and variant pair picks the history entry to
     * delete.
     */
    @FormUrlEncoded
    @POST("mbcart/deletecarthistory")
    suspend fun deleteCartHistory(
        @Field("productId") productId: Int,
        @Field("variantId") variantId: Int
    ): Response<BaseResponseModel<Any>>

    /**
     * This is the same path as getShippingOptions but without isStoreSelected.
     */
    @GET("mbCart/summary")
    fun getCartSummaryV2(): Call<CartSummaryResponseModel>

    /** The cart summary with the shipping options for delivery to a store (true) or to an address. */
    @GET("mbCart/summary")
    fun getShippingOptions(@Query("isStoreSelected") storeSelected: Boolean): Call<CartSummaryResponseModel>

    /**
     * This is the same path and result type as ProductFactory.getGlobalSettings.
     */
    @GET("mbSetting/GlobalSettings")
    suspend fun getGlobalSettings(): Response<BaseResponseModel<GlobalSettingsResponseModel>>

    /**
     * A null price is dropped from the query, while maxInstallmentCount is always sent.
     */
    @GET("mbCheckout/InstallmentInfo")
    suspend fun getInstallmentInfo(@Query("price") price: Double?, @Query("maxInstallmentCount") maxInstallmentCount: Int): Response<BaseResponseModel<List<InstallmentOptionItem>>>

    /**
     * The caller builds the JsonObject body itself, so its field names must match what the server
     * expects.
     */
    @POST("mbCoupon/add")
    fun addCoupon(@Body code: JsonObject): Call<BaseResponseModel<Coupon>>

    /**
     * A null flag is left out of the query.
     */
    @GET("mbOrder/ViewCartV2")
    suspend fun getCartList(@Query("isCheckoutPage") isCheckoutPage: Boolean?): Response<BaseResponseModel<CartResponseModel>>

    /**
     * The request is posted as JSON, and the response model carries the generated link.
     */
    @POST("mbcartshare/generateurl")
    suspend fun sendShareBasketViaLink(@Body shareBasketRequest: ShareBasketRequest): Response<BaseResponseModel<ShareBasketResponseModel>>
}
