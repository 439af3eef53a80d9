/*
 * Looks up a product's favourite entry through the repository, keeping the state set by the last
 * error or success emission and returning it once the flow completes.
 */
package com.telnedex.beymen.v2.data.model.usecase

import com.telnedex.beymen.v2.data.model.response.favorite.FavItem
import com.telnedex.beymen.v2.data.repository.FavouriteRepository
import com.telnedex.beymen.v2.data.util.network.NetworkResult
import kotlinx.coroutines.flow.collectLatest
import javax.inject.Inject

class GetFavoriteItemUseCase @Inject constructor(private val repository: FavouriteRepository){

    @Suppress("UNREACHABLE_CODE")
    suspend operator fun invoke(productId:Int): FavItem?{
        // An empty FavItem, not null, comes back if the flow sends neither error nor success.
        var favoriteItem : FavItem? = FavItem()
        repository.getFavoriteById(productId).collectLatest {
           when(it){
               is NetworkResult.OnError -> {
                   favoriteItem = null
               }
               is NetworkResult.OnLoading -> {
                   // Nothing to do while loading
               }
               is NetworkResult.OnSuccess -> {
                   // Null when the payload or its items list is missing or empty; with several
                   // items, only the first is kept.
                   favoriteItem = it.data?.items?.firstOrNull()
               }
           }
        }
        return favoriteItem
    }
}
