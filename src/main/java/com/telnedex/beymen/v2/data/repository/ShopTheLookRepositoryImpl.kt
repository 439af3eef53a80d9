/*
 * Wraps three service calls for the shop-the-look screen, handing each to sendRequest as a lambda;
 * the class keeps no state beyond its injected services.
 */
package com.telnedex.beymen.v2.data.repository

import com.telnedex.beymen.v2.data.model.request.ShopTheLookRequestModel
import com.telnedex.beymen.v2.data.service.CartService
import com.telnedex.beymen.v2.data.service.FavoriteService
import com.telnedex.beymen.v2.data.service.ProductServiceSF
import com.telnedex.beymen.v2.data.util.network.sendRequest
import javax.inject.Inject

class ShopTheLookRepositoryImpl @Inject constructor(
    private val productSfService: ProductServiceSF,
    private val favoriteService: FavoriteService,
    private val cartService: CartService
) :ShopTheLookRepository{
    fun getAllFavoritesIds() = sendRequest({ favoriteService.getAllFavorites() })
    fun getBasketItemCount() = sendRequest({ cartService.getAllUserInfo() })
    /**
     * Declared as a star-projected Flow, so callers see no element type and must cast what it
     * emits.
     */
    fun getCombineProducts(request: ShopTheLookRequestModel):kotlinx.coroutines.flow.Flow<*> = sendRequest({
        productSfService.getCombinedProductDetail(request)
    })
}
