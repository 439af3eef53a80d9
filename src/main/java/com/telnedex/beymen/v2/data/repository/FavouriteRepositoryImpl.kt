/*
 * Turns favourites and cart service calls into repository operations, each passing its service
 * call to sendRequest with false as the second argument and returning that result.
 * favoriteSfService handles adding, updating, bulk removal, lookup, counting and search.
 * favoriteService serves the paged list, guest details and statuses, serviceFavorite the
 * multi-item cart add, and cartService user info. The class keeps no state beyond the injected
 * services, so calls need no order.
 */
package com.telnedex.beymen.v2.data.repository

import com.telnedex.beymen.model.FavoriteGetAllModel
import com.telnedex.beymen.model.request.onlinegmc.OnlineGMCProductRequest
import com.telnedex.beymen.v2.data.model.request.favorite.AddFavoriteRequestModel
import com.telnedex.beymen.v2.data.model.request.favorite.FavoriteProductsRequest
import com.telnedex.beymen.v2.data.model.request.favorite.RemoveFavoriteRequestModel
import com.telnedex.beymen.v2.data.service.CartService
import com.telnedex.beymen.v2.data.service.FavoriteService
import com.telnedex.beymen.v2.data.service.FavoriteSfService
import com.telnedex.beymen.v2.data.service.ServiceFavorite
import com.telnedex.beymen.v2.data.util.network.sendRequest
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class FavouriteRepositoryImpl @Inject constructor(
    @JvmField val favoriteService: FavoriteService,
    @JvmField val serviceFavorite: ServiceFavorite,
    @JvmField val favoriteSfService: FavoriteSfService,
    @JvmField val cartService: CartService
) : FavouriteRepository {

    /**
     * Goes to the bulk delete endpoint with the model unchanged, unlike deleteFavoriteByProductId,
     * which removes one product.
     */
    override fun removeFavorite(model:  RemoveFavoriteRequestModel) =  sendRequest({ favoriteSfService.bulkDeleteFavorites(model) }, false)

    override fun getAllUserInfo() = sendRequest({
        cartService.getAllUserInfo()
    }, false)

    /**
     * Offset and limit pass through unchecked, so a negative value reaches the service as given.
     */
    override fun getFavoritesPage(offset: Int, limit: Int) = sendRequest({
        favoriteService.getFavoriteList(offset = offset, limit = limit)
    }, false)

    override fun addMultipleToCart(apiRequestModel: OnlineGMCProductRequest) = sendRequest({
        serviceFavorite.addMultipleToCart(apiRequestModel)
    }, false)

    /**
     * Calls updateFavorite, whereas addFavoriteItem calls addFavorite with the same model type.
     */
    override fun addFavorite(model: AddFavoriteRequestModel) = sendRequest({ favoriteSfService.updateFavorite(model) }, false)

    /**
     * The store id is fixed at 1, matching deleteFavoriteByProductId and getFavoriteCount, so all
     * three use the same store.
     */
    override fun getFavoriteById(id: Int) = sendRequest({
        favoriteSfService.getFavorite(storeId = 1, productId = id)
    }, false)

    /**
     * The store id is fixed at 1, then the product id.
     */
    override fun deleteFavoriteByProductId(id: Int) = sendRequest({ favoriteSfService.deleteFavorite(1, id) }, false)

    /**
     * Also fixed to store 1.
     */
    override fun getFavoriteCount() = sendRequest({
        favoriteSfService.getFavoriteCountByStore(storeId = 1)
    }, false)

    override fun getFavoriteProducts(request: FavoriteProductsRequest) = sendRequest({
        favoriteSfService.searchFavorites(request)
    }, false)

    override fun getGuestFavoriteProductDetail(models: List<FavoriteGetAllModel>) = sendRequest({
        favoriteService.getGuestFavoriteProductDetail(models)
    }, false)

    /**
     * Served by favoriteService.getFavoriteCount, not by the store-based count above.
     */
    override fun getFavoriteStatuses() = sendRequest({
        favoriteService.getFavoriteCount()
    }, false)


    override fun addFavoriteItem(favoriteRequestModel: AddFavoriteRequestModel) = sendRequest({
        favoriteSfService.addFavorite(favoriteRequestModel)
    }, false)

}
