/*
 * Declares the favourite calls as Retrofit Call objects that the caller runs with execute or
 * enqueue. They cover variant lookup by product, merging guest favourites into the account, the
 * full list as raw JSON, a paged list and the product details of guest favourites.
 */
package com.telnedex.beymen.data.remote.factories

import com.google.gson.JsonElement
import com.telnedex.beymen.model.FavoriteGetAllModel
import com.telnedex.beymen.model.responses.BaseResponseModel
import com.telnedex.beymen.model.responses.FavoriteListResponse
import com.telnedex.beymen.model.responses.GetFavoriteVariantResponse

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface FavoriteFactory {

    /**
     * A null productId is omitted from the query, and the result is not wrapped in
     * BaseResponseModel.
     */
    @GET("mbfavorite/getvariantidbyproductid")
    fun getVariantIdByProductId(@Query("productid") productId: String?): Call<GetFavoriteVariantResponse>

    /**
     * The guest list is serialized as the JSON body, the same way guestFavorites sends it.
     */
    @POST("mbfavorite/mergefavorites")
    fun mergeFavorites(@Body guestFavorites: List<FavoriteGetAllModel>): Call<BaseResponseModel<Any>>

    @GET("mbfavorite/getall")
    fun getAll(): Call<BaseResponseModel<JsonElement>>

    /**
     * One page of the signed-in customer's favourites, offset items in, limit items long.
     */
    @GET("mbfavorite/list")
    fun favorites(@Query("offset") offset: Int, @Query("limit") limit: Int): Call<BaseResponseModel<FavoriteListResponse>>

    /**
     * The product details of the favourites a guest keeps on the device.
     */
    @POST("mbfavorite/GuestFavoriteProductDetail")
    fun guestFavorites(@Body guestFavorites: List<FavoriteGetAllModel>): Call<BaseResponseModel<FavoriteListResponse>>
}
