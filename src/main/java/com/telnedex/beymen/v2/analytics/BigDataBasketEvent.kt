/*
 * Event payload pairing an optional product detail with an optional share link.
 */
package com.telnedex.beymen.v2.analytics

import com.telnedex.beymen.model.responses.productDetail.ProductDetailResponseModel

data class BigDataBasketEvent(val productModel: ProductDetailResponseModel?,val shareLink:String?)
