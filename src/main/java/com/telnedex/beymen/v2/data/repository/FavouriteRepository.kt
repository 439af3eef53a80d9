/*
 * Declares the favourites data operations: adding, removing, counting, paging and looking up
 * favourites, guest favourite details, user info, favourite statuses and adding several products
 * to the cart. Results always arrive as Flows; every member except addMultipleToCart wraps a
 * nullable payload in NetworkResult.
 */
package com.telnedex.beymen.v2.data.repository

import com.telnedex.beymen.model.FavoriteGetAllModel
import com.telnedex.beymen.model.request.onlinegmc.OnlineGMCProductRequest
import com.telnedex.beymen.v2.data.model.request.favorite.AddFavoriteRequestModel
import com.telnedex.beymen.v2.data.model.request.favorite.FavoriteProductsRequest
import com.telnedex.beymen.v2.data.model.request.favorite.RemoveFavoriteRequestModel
import kotlinx.coroutines.flow.Flow
import com.telnedex.beymen.model.CartItemCountModel
import com.telnedex.beymen.v2.data.model.response.account.GetAllUserInfoModel
import com.telnedex.beymen.v2.data.model.response.basket.FavouriteListResponse
import com.telnedex.beymen.v2.data.model.response.favorite.FavoriteItemModel
import com.telnedex.beymen.v2.data.model.response.favorite.FavoriteProductsResponse
import com.telnedex.beymen.v2.data.model.response.favorite.ProcessedCountModel
import com.telnedex.beymen.v2.data.util.network.NetworkResult

/**
 * Every call returns a cold Flow: nothing runs until the flow is collected.
 */
interface FavouriteRepository {

    /**
     * The only member without a NetworkResult wrapper, so collectors must check the emitted
     * value's type themselves.
     */
    fun addMultipleToCart(request: OnlineGMCProductRequest): Flow<Any?>
    fun getAllUserInfo(): Flow<NetworkResult<GetAllUserInfoModel?>>
    /**
     * Takes the same request type and result type as addFavoriteItem.
     */
    fun addFavorite(request: AddFavoriteRequestModel): Flow<NetworkResult<Boolean?>>

    /**
     * Reports a ProcessedCountModel rather than the Boolean that deleteFavoriteByProductId
     * returns.
     */
    fun removeFavorite(request: RemoveFavoriteRequestModel): Flow<NetworkResult<ProcessedCountModel?>>
    fun getFavoriteCount(): Flow<NetworkResult<Int?>>
    /**
     * offset and limit are passed on as the favourite list's query parameters of the same names.
     */
    fun getFavoritesPage(offset: Int, limit: Int): Flow<NetworkResult<FavouriteListResponse?>>
    fun getFavoriteById(id: Int): Flow<NetworkResult<FavoriteItemModel?>>

    fun deleteFavoriteByProductId(productId: Int): Flow<NetworkResult<Boolean?>>
    fun addFavoriteItem(request: AddFavoriteRequestModel): Flow<NetworkResult<Boolean?>>
    /**
     * Takes a list of FavoriteGetAllModel entries and returns the same list response type as
     * getFavoritesPage.
     */
    fun getGuestFavoriteProductDetail(items: List<FavoriteGetAllModel>): Flow<NetworkResult<FavouriteListResponse?>>
    fun getFavoriteProducts(request: FavoriteProductsRequest): Flow<NetworkResult<FavoriteProductsResponse?>>
    fun getFavoriteStatuses(): Flow<NetworkResult<CartItemCountModel?>>
}
