/*
 * Adds a product to the favourites through the repository and reports the outcome to the caller as
 * a success flag with an optional error message. Each successful add is also recorded in the
 * shared FavoriteActionTracker as an ADD action.
 */
package com.telnedex.beymen.v2.data.model.usecase

import com.telnedex.beymen.v2.data.model.request.favorite.AddFavoriteRequestModel
import com.telnedex.beymen.v2.data.repository.FavouriteRepository
import com.telnedex.beymen.v2.data.util.network.NetworkResult
import com.telnedex.beymen.v2.presentation.utils.FavoriteActionTracker
import com.telnedex.beymen.v2.presentation.utils.FavoriteOperation
import kotlinx.coroutines.flow.collectLatest
import javax.inject.Inject

class AddFavoriteUseCase @Inject constructor(private val repository: FavouriteRepository){

    @Suppress("UNREACHABLE_CODE")
    suspend operator fun invoke(item: AddFavoriteRequestModel,callback: (Boolean,String?) -> Unit){
        // collectLatest suspends until the repository flow completes, so invoke returns only then;
        // the callback runs once for each OnError or OnSuccess emitted.
        repository.addFavoriteItem(item).collectLatest {
           when(it){
               is NetworkResult.OnError -> {
                   callback(false, it.message)
               }
               is NetworkResult.OnLoading -> {
                   // Nothing to do while loading
               }
               is NetworkResult.OnSuccess -> {
                   FavoriteActionTracker.addAction(item.productId, item.variantId, item.addedPrice, FavoriteOperation.ADD)
                   callback(true,null)
               }
           }
        }

    }
}
