/*
 * Fetches the favourites count from the repository and returns what is held once the flow
 * completes: the last success payload, null after a later error, or 0 when neither arrives.
 */
package com.telnedex.beymen.v2.data.model.usecase

import com.telnedex.beymen.v2.data.repository.FavouriteRepository
import com.telnedex.beymen.v2.data.util.network.NetworkResult
import kotlinx.coroutines.flow.collectLatest
import javax.inject.Inject

class FavoriteCountUseCase @Inject constructor(private val repository: FavouriteRepository){

    @Suppress("UNREACHABLE_CODE")
    suspend operator fun invoke(): Int?{
        // Starting at 0 rather than null means a flow that emits only loading, or nothing, yields
        // 0.
        var favoriteCount : Int? = 0
        repository.getFavoriteCount().collectLatest {
            when(it){
                is NetworkResult.OnError -> {
                    favoriteCount = null
                }
                is NetworkResult.OnLoading -> {
                    // Nothing to do while loading
                }
                is NetworkResult.OnSuccess -> {
                    favoriteCount = it.data
                }
            }
        }
        return favoriteCount
    }
}
