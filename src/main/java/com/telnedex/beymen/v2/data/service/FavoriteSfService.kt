/*
 * Declares Retrofit calls on a favorite resource keyed by store and product: read one entry, add,
 * update, delete, bulk delete, count per store and search. Most are suspend functions that return
 * BaseResponseModelV2. The add and delete operations also have non-suspend forms that return a
 * Call, which sends nothing until the caller runs execute or enqueue.
 */
package com.telnedex.beymen.v2.data.service

import com.telnedex.beymen.v2.data.model.base.BaseResponseModelV2
import com.telnedex.beymen.v2.data.model.request.favorite.AddFavoriteRequestModel
import com.telnedex.beymen.v2.data.model.request.favorite.FavoriteProductsRequest
import com.telnedex.beymen.v2.data.model.request.favorite.RemoveFavoriteRequestModel
import com.telnedex.beymen.v2.data.model.response.favorite.FavoriteItemModel
import com.telnedex.beymen.v2.data.model.response.favorite.FavoriteProductsResponse
import com.telnedex.beymen.v2.data.model.response.favorite.ProcessedCountModel
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query

interface FavoriteSfService {
    @GET("favorite")
    suspend fun getFavorite(
        @Query("StoreId") storeId: Int,
        @Query("ProductId") productId: Int
    ): BaseResponseModelV2<FavoriteItemModel>

    @POST("favorite")
    suspend fun addFavorite(@Body addFavoriteRequest: AddFavoriteRequestModel):BaseResponseModelV2<Boolean>

    /**
     * A single delete sends StoreId and ProductId in the query string, with no body.
     */
    @DELETE("favorite")
    suspend fun deleteFavorite(
        @Query("StoreId") storeId: Int,
        @Query("ProductId") productId: Int
    ) : BaseResponseModelV2<Boolean>

    /**
     * Sends the same path and body as addFavorite but with the PUT method.
     */
    @PUT("favorite")
    suspend fun updateFavorite(
        @Body addFavoriteRequest: AddFavoriteRequestModel
    ) : BaseResponseModelV2<Boolean>

    @HTTP(method = "DELETE", path = "favorite/bulkdelete", hasBody = true)
    suspend fun bulkDeleteFavorites(
        @Body requestModel: RemoveFavoriteRequestModel
    ): BaseResponseModelV2<ProcessedCountModel>

    /**
     * The count comes back as a bare Int payload.
     */
    @GET("favorite/count")
    suspend fun getFavoriteCountByStore(
        @Query("storeId") storeId: Int
    ) : BaseResponseModelV2<Int>


    @POST("favorite/search")
    suspend fun searchFavorites(
        @Body favoriteRequest: FavoriteProductsRequest
    ) : BaseResponseModelV2<FavoriteProductsResponse>

    /**
     * Call form of addFavorite for callers outside coroutines; Retrofit runs each Call only once,
     * so a retry needs clone().
     */
    @POST("favorite")
    fun addFavoriteCall(@Body addFavoriteRequest: AddFavoriteRequestModel): Call<BaseResponseModelV2<Boolean>>

    /**
     * Call form of deleteFavorite with the same query values.
     */
    @DELETE("favorite")
    fun deleteFavoriteCall(
        @Query("StoreId") storeId: Int,
        @Query("ProductId") productId: Int
    ) : Call<BaseResponseModelV2<Boolean>>

}
