@file:JvmName("ProductAttributesKt")

package com.telnedex.beymen.model.responses.productDetail

import com.telnedex.beymen.v2.data.model.response.productdetail.NewSize
import com.telnedex.beymen.v2.data.model.response.productdetail.ProductDetailOtherColorModel

/**
 * productId goes through toInt(), so a non-numeric or out-of-range id throws
 * NumberFormatException; a null id gives a null id. The display name is passed as colorHex
 * unchanged.
 */
fun ProductAttributes.toProductDetailOtherColorModel(): ProductDetailOtherColorModel {
    return ProductDetailOtherColorModel(
        id = this.productId?.toInt(),
        colorHex = this.attributeOptionDisplayName,
        imagePath = this.productImagePath,
        isSelected = this.isSelected
    )
}

/**
 * Only isDisable == true gives type 0; false or null both give 3.
 */
fun ProductAttributes.toSize(): NewSize {
    return NewSize(
        type = if (isDisable == true ) 0 else 3,
        title = this.attributeOptionDisplayName,
        subtitle = null,
        code = this.productId,
        productId = this.productId?.toInt(),
        isSelected = this.isSelected,
    )
}
