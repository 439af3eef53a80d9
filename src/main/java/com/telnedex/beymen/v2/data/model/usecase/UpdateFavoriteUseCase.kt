/*
 * Sends an add-favorite request and reduces the repository's stream of network states to a yes/no
 * callback. Loading is ignored, an error reports false with the server message, and success first
 * records an ADD action in the shared FavoriteActionTracker and then reports true with no message.
 */
package com.telnedex.beymen.v2.data.model.usecase

import com.telnedex.beymen.v2.data.model.request.favorite.AddFavoriteRequestModel
import com.telnedex.beymen.v2.data.repository.FavouriteRepository
import com.telnedex.beymen.v2.data.util.network.NetworkResult
import com.telnedex.beymen.v2.presentation.utils.FavoriteActionTracker
import com.telnedex.beymen.v2.presentation.utils.FavoriteOperation
import kotlinx.coroutines.flow.collectLatest
import javax.inject.Inject

class UpdateFavoriteUseCase @Inject constructor(
    private val repository: FavouriteRepository
) {
    suspend fun invoke(
        item: AddFavoriteRequestModel,
        callback: (isAdded: Boolean, response: String?) -> Unit
    ) {
        // collectLatest suspends the caller until the flow completes, and a newer emission cancels
        // handling of the previous one.
        repository.addFavorite(item).collectLatest { result ->
            when (result) {
                is NetworkResult.OnLoading -> {
                    // nothing to report while the request is running
                }
                is NetworkResult.OnError -> {
                    callback(false, result.message)
                }

                is NetworkResult.OnSuccess -> {
                    // The tracker is updated before the callback, so it already holds the action
                    // when the caller hears true.
                    FavoriteActionTracker.addAction(
                        productId = item.productId,
                        productFavoriteId = item.variantId,
                        productSizeFavoriteId = item.addedPrice,
                        operation = FavoriteOperation.ADD
                    )
                    callback(true, null)
                }
            }
        }
    }
}
