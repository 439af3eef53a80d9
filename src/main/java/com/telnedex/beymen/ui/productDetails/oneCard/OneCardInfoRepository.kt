package com.telnedex.beymen.ui.productDetails.oneCard

import com.telnedex.beymen.data.remote.factories.ProductFactory
import com.telnedex.beymen.data.safeApiCall

class OneCardInfoRepository(val productFactory: ProductFactory) {
    /**
     * Passes the url to the product factory with no caching; a failed call comes back as the
     * StatusModel that safeApiCall returns.
     */
    suspend fun getOneCardInfo(url: String) = safeApiCall(OneCardInfoRepositoryGetOneCardInfoClosure2(this, url))
}
