package com.telnedex.beymen.ui.productDetails.oneCard

import com.telnedex.beymen.data.remote.factories.ProductFactory

class OneCardInfoRepository(val productFactory: ProductFactory) {
    /**
     * Passes the url straight to the product factory with no caching.
     */
    suspend fun getOneCardInfo(url: String) = productFactory.getOneCardInfoByUrl(url)
}
