package com.telnedex.beymen.v2.data.model.response.productdetail

import com.telnedex.beymen.model.responses.productDetail.ProductAttributes
import com.telnedex.beymen.model.responses.productDetail.toProductDetailOtherColorModel
import com.telnedex.beymen.model.responses.productDetail.toSize

/**
 * Maps each attribute to one other-color model, keeping order and size; an empty list yields an
 * empty list.
 */
fun List<ProductAttributes>.toProductDetailOtherColorModelList(): List<ProductDetailOtherColorModel> =
    map { it.toProductDetailOtherColorModel() }

/**
 * One NewSize per attribute, in the same order.
 */
fun List<ProductAttributes>.toSizeList(): List<NewSize> = map { it.toSize() }
