package com.telnedex.beymen.ui.productDetails.oneCard

import com.telnedex.beymen.model.responses.BaseResponseModel
import com.telnedex.beymen.model.responses.productDetail.productV2.OneCardInfo
import retrofit2.Response

// Loads the one card info for the given url through the repository's product factory
internal class OneCardInfoRepositoryGetOneCardInfoClosure2(
    private val repository: OneCardInfoRepository,
    private val url: String
) : suspend () -> Response<BaseResponseModel<OneCardInfo>> {

    /**
     * Calls the factory directly, matching OneCardInfoRepository.getOneCardInfo for the same url.
     */
    override suspend fun invoke(): Response<BaseResponseModel<OneCardInfo>> {
        return repository.productFactory.getOneCardInfoByUrl(url)
    }
}
