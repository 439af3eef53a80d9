/*
 * Runs each product detail request of ProductFactory inside safeApiCall, so callers get
 * safeApiCall's wrapped result. Every method is suspend and only passes its arguments through.
 */
package com.telnedex.beymen.repository

import com.telnedex.beymen.data.remote.factories.ProductFactory
import com.telnedex.beymen.data.safeApiCall

class ProductDetailRepository(val productFactory: ProductFactory) {

    /**
     * The url reaches the factory unchanged; nothing is added to it here.
     */
    suspend fun fetchOneCardPointInfo(url: String) = safeApiCall { productFactory.getOneCardPointInfo(url) }

    /**
     * productAdId may be null and is passed on as is.
     */
    suspend fun fetchProduct(productID: String, productAdId: String?) =
        safeApiCall { productFactory.getProductDetail(productID, productAdId) }

    suspend fun fetchProductStock(productID: String) = safeApiCall { productFactory.getProductStock(productID) }

    suspend fun fetchWideEyesSimilarAndCombineWidget(productID: String) =
        safeApiCall { productFactory.getWideEyesSimilarAndCombineWidget(productID) }
}
