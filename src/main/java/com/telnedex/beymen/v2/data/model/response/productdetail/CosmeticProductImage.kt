/*
 * Plain holder of a display order and an optional list of size entries.
 */
package com.telnedex.beymen.v2.data.model.response.productdetail

data class CosmeticProductImage(
    val displayOrder: Int?,
    val sizeList: List<CosmeticProductSizeList>?
)
