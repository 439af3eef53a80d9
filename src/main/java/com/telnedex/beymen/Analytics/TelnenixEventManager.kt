package com.telnedex.beymen.Analytics

import com.telnenix.sdk.Telnenix
import com.telnedex.beymen.model.responses.productDetail.ProductDetailResponseModel

/**
 * Telnenix events of the product detail screen; the product goes nested under "product" in the
 * map sent under "page_type", as the other Telnenix basket events do.
 */
object TelnenixEventManager {
    fun trackAddToCart(product: ProductDetailResponseModel?) {
        if (product == null) return
        val params = hashMapOf<String, Any?>()
        params["page_type"] = mapOf("product" to product)
        Telnenix.addToCart(params)
    }
}
