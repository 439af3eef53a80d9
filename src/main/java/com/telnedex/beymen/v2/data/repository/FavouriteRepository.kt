package com.telnedex.beymen.v2.data.repository

import com.telnedex.beymen.model.FavoriteGetAllModel
import com.telnedex.beymen.model.request.onlinegmc.OnlineGMCProductRequest
import com.telnedex.beymen.v2.data.model.request.favorite.AddFavoriteRequestModel
import com.telnedex.beymen.v2.data.model.request.favorite.FavoriteProductsRequest
import com.telnedex.beymen.v2.data.model.request.favorite.RemoveFavoriteRequestModel
import kotlinx.coroutines.flow.Flow

/**
 * Every call returns a cold Flow of untyped values, so callers must cast results themselves, and
 * nothing runs until the flow is collected.
 */
interface FavouriteRepository {

    fun getGmcProducts(request: OnlineGMCProductRequest): Flow<Any?>
    fun getFavorites(): Flow<Any?>
    fun addFavorite(request: AddFavoriteRequestModel): Flow<Any?>

    fun removeFavorite(request: RemoveFavoriteRequestModel): Flow<Any?>
    fun getFavoriteCount(): Flow<Any?>
    /**
     * The paging convention for pageIndex and pageSize is left to the implementation; this
     * interface does not fix whether indexing starts at zero.
     */
    fun getFavoritesPage(pageIndex: Int, pageSize: Int): Flow<Any?>
    fun getFavoriteById(id: Int): Flow<Any?>

    fun getFavoriteByProductId(productId: Int): Flow<Any?>
    fun addFavoriteItem(request: AddFavoriteRequestModel): Flow<Any?>
    /**
     * Items are untyped, so any element type, including null, compiles here.
     */
    fun removeFavorites(items: List<FavoriteGetAllModel>): Flow<Any?>
    fun getFavoriteProducts(request: FavoriteProductsRequest): Flow<Any?>
    fun getFavoriteStatuses(): Flow<Any?>
}
