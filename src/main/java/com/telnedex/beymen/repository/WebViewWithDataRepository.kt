/*
 * Loads what the product factory returns for a URL, as plain content or as a content model, each
 * through safeApiCall.
 */
package com.telnedex.beymen.repository

import com.telnedex.beymen.data.remote.factories.ProductFactory
import com.telnedex.beymen.data.safeApiCall

class WebViewWithDataRepository(val productFactory: ProductFactory) {

    suspend fun getContentDetails(url: String) = safeApiCall {
        productFactory.getContentByUrl(url)
    }

    /**
     * Returns the content model for the URL, not a separate status value.
     */
    suspend fun getPreOwnedStatus(url: String) = safeApiCall {
        productFactory.getContentModelByUrl(url)
    }

}
