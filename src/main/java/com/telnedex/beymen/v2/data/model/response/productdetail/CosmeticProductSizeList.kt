/*
 * Pairs a size code with an image URL; either may be null.
 */
package com.telnedex.beymen.v2.data.model.response.productdetail

data class CosmeticProductSizeList (

        val sizeCode: String?,
        val imageUrl: String?
)
