/*
 * Removes a product from the favourites through the repository and reports the outcome as a
 * success flag with an optional error message. On success it records a REMOVE action in
 * FavoriteActionTracker, the only place the variant and price are used.
 */
package com.telnedex.beymen.v2.data.model.usecase

import com.telnedex.beymen.v2.data.repository.FavouriteRepository
import com.telnedex.beymen.v2.data.util.network.NetworkResult
import com.telnedex.beymen.v2.presentation.utils.FavoriteActionTracker
import com.telnedex.beymen.v2.presentation.utils.FavoriteOperation
import kotlinx.coroutines.flow.collectLatest
import javax.inject.Inject

class RemoveFavoriteUseCase @Inject constructor(
    private val repository: FavouriteRepository
){

    @Suppress("UNREACHABLE_CODE")
    suspend operator fun invoke(
        productId:Int,
        variantId:Int?,
        addedPrice:Int?,
        callback: (Boolean,String?) -> Unit
    ){
        // Success here is the answer to the delete request for the product.
        repository.deleteFavoriteByProductId(productId).collectLatest {
            when(it){
                is NetworkResult.OnError -> {
                    // Every error emission triggers a callback, so a flow that emits two errors
                    // reports failure twice.
                    callback(false, it.message)
                }
                is NetworkResult.OnLoading -> {
                    // Nothing to do while loading
                }
                is NetworkResult.OnSuccess -> {
                    // variantId and addedPrice may be null and reach the tracker unchanged.
                    FavoriteActionTracker.addAction(productId, variantId, addedPrice, FavoriteOperation.REMOVE)
                    callback(true,null)
                }
            }
        }
    }
}
