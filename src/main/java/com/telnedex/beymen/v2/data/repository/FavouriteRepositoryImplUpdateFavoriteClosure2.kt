/*
 * Wraps a favourite update as a suspend lambda object that holds the repository and the request.
 */
package com.telnedex.beymen.v2.data.repository

import com.telnedex.beymen.v2.data.model.request.favorite.AddFavoriteRequestModel

/**
 * Sends the favourite update request.
 */
internal class FavouriteRepositoryImplUpdateFavoriteClosure2(
    private val repository: FavouriteRepositoryImpl,
    private val request: AddFavoriteRequestModel,
) : suspend () -> Any? {

    /**
     * Each invoke sends the same request again.
     */
    override suspend fun invoke(): Any? =
        repository.favoriteSfService.updateFavorite(request)
}
