package com.telnedex.beymen.v2.data.repository

/**
 * Removes a single product from the favourites of the given store.
 */
internal class FavouriteRepositoryImplRemoveFavoriteClosure2(
    private val repository: FavouriteRepositoryImpl,
    private val storeId: Int,
    private val productId: Int,
) : suspend () -> Any? {

    /**
     * The service result is returned untyped as Any?, so callers must cast or ignore it; nothing
     * here checks it.
     */
    override suspend fun invoke(): Any? =
        repository.favoriteSfService.deleteFavorite(storeId, productId)
}
