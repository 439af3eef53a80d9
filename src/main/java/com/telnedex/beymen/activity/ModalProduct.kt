package com.telnedex.beymen.activity

import com.telnedex.beymen.Analytics.AnalyticsManager
import com.telnedex.beymen.model.responses.productDetail.ProductDetailResponseModel

/**
 * A tap on one of the product detail's expandable parts, sent as an event once built: the action
 * names the part (e.g. "descriptionsee more"), the category the screen, the label the product id.
 */
class ModalProduct(val product: ProductDetailResponseModel, val action: String, val category: String) {
    init {
        AnalyticsManager.getInstance().trackEvent(category, action, product.ProductId?.toString())
    }
}
