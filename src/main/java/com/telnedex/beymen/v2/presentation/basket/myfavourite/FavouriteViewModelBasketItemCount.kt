/*
 * Collects the repository's user-info flow and copies the basket item count into an app-wide
 * counter, so it must be called from a coroutine.
 */
package com.telnedex.beymen.v2.presentation.basket.myfavourite

import com.telnedex.beymen.BeymenApplication
import com.telnedex.beymen.v2.data.util.network.NetworkResult
import kotlinx.coroutines.flow.collectLatest

// Kullanıcı bilgisindeki sepet ürün sayısını uygulama genelindeki sayaca yazar.
internal suspend fun FavouriteViewModel.observeBasketItemCount() {
    favouriteRepository.getAllUserInfo().collectLatest { result ->
        when(result) {
            is NetworkResult.OnSuccess -> {
                // If data, cartItemCount or count is null, the counter becomes 0. Loading and
                // error results leave the counter unchanged.
                BeymenApplication.getInstance().observableCount.set(result.data?.cartItemCount?.count?: 0)
            }
            else -> {}
        }
    }
}
