/*
 * Bundles a nullable product detail model with an optional share link that defaults to null.
 */
package com.telnedex.beymen.v2.analytics.bigdata

import com.telnedex.beymen.v2.data.model.response.productdetail.NewProductDetailResponseModel

data class NewBigDataBasketEvent(
    val productModel: NewProductDetailResponseModel?,
    val shareLink : String? = null)
