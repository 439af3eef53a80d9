package com.telnedex.beymen.ui.productDetails.oneCard

// Loads the one card info for the given url through the repository's product factory
internal class OneCardInfoRepositoryGetOneCardInfoClosure2(
    private val repository: OneCardInfoRepository,
    private val url: String
) : suspend () -> Any? {

    /**
     * Calls the factory directly, matching OneCardInfoRepository.getOneCardInfo for the same url.
     */
    override suspend fun invoke(): Any? {
        return repository.productFactory.getOneCardInfoByUrl(url)
    }
}
