/*
 * Reports a cart removal to the SDK. The product detail model is wrapped under "product", and that
 * map is sent under "page_type".
 */
package com.telnedex.beymen.v2.analytics

import com.telnenix.sdk.Telnenix
import com.telnedex.beymen.v2.data.model.response.productdetail.NewProductDetailResponseModel

object TelnenixManagerV2 {
    fun sendRemoveFromCart(model: NewProductDetailResponseModel) {
        val product = mapOf("product" to model)
        val params = hashMapOf<String, Any>()
        params["page_type"] = product
        Telnenix.removeFromCart(params)
    }
}
