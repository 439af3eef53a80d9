/*
 * Wraps a bulk favourite removal as a suspend lambda object, binding the repository and request
 * model when it is built.
 */
package com.telnedex.beymen.v2.data.repository

import com.telnedex.beymen.v2.data.model.request.favorite.RemoveFavoriteRequestModel

/**
 * Removes the favourites described by the request model.
 */
internal class FavouriteRepositoryImplRemoveFavoriteListClosure2(
    private val repository: FavouriteRepositoryImpl,
    private val requestModel: RemoveFavoriteRequestModel,
) : suspend () -> Any? {

    /**
     * Reads favoriteSfService from the repository on each call.
     */
    override suspend fun invoke(): Any? =
        repository.favoriteSfService.bulkDeleteFavorites(requestModel)
}
