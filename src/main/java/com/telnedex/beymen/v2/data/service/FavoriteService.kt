/*
 * Declares Retrofit calls under mbfavorite for the paged favorite list, the favorite count, every
 * favorite entry, and product details for guest favorites sent in the request body.
 */
package com.telnedex.beymen.v2.data.service

import com.telnedex.beymen.model.CartItemCountModel
import com.telnedex.beymen.model.FavoriteGetAllModel
import com.telnedex.beymen.v2.data.model.base.BaseResponseModelV2
import com.telnedex.beymen.v2.data.model.response.basket.FavouriteListResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface FavoriteService {

    /**
     * offset and limit are non-null Ints and both are sent on each page request.
     */
    @GET("mbfavorite/list")
    suspend fun getFavoriteList(
        @Query("offset") offset: Int,
        @Query("limit") limit: Int,
    ): BaseResponseModelV2<FavouriteListResponse>


    @GET("mbfavorite/count")
    suspend fun getFavoriteCount(): BaseResponseModelV2<CartItemCountModel>

    @GET("mbfavorite/getall")
    suspend fun getAllFavorites(): BaseResponseModelV2<List<FavoriteGetAllModel>>


    /**
     * Posts the list as a JSON array and gets back the same FavouriteListResponse type as
     * getFavoriteList.
     */
    @POST("mbfavorite/GuestFavoriteProductDetail")
    suspend fun getGuestFavoriteProductDetail(
        @Body guestFavorites: List<FavoriteGetAllModel>
    ):BaseResponseModelV2<FavouriteListResponse>
}
