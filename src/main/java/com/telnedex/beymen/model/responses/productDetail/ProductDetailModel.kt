/*
 * Pairs an attribute's display name with its options; both may be null.
 */
package com.telnedex.beymen.model.responses.productDetail

data class ProductDetailModel(
    var attributeDisplayName: String? = null,
    var productAttributes: List<ProductAttributes>? = null,
)
