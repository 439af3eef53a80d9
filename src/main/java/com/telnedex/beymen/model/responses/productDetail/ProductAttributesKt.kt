@file:JvmName("ProductAttributesKt")

package com.telnedex.beymen.model.responses.productDetail

import com.telnedex.beymen.v2.data.model.response.productdetail.NewSize
import com.telnedex.beymen.v2.data.model.response.productdetail.ProductDetailOtherColorModel

/**
 * productId goes through toInt(), so a non-numeric or out-of-range id throws
 * NumberFormatException; a null id gives a null id. The display name is passed as colorName
 * unchanged.
 */
fun ProductAttributes.toProductDetailOtherColorModel(): ProductDetailOtherColorModel {
    return ProductDetailOtherColorModel(
        productId = this.productId?.toInt(),
        colorName = this.attributeOptionDisplayName,
        imageUrl = this.productImagePath,
        isSelected = this.isSelected
    )
}

/**
 * Only isDisable == true gives stock quantity 0; false or null both give 3.
 */
fun ProductAttributes.toSize(): NewSize {
    return NewSize(
        stockQuantity = if (isDisable == true ) 0 else 3,
        valueText = this.attributeOptionDisplayName,
        variantBarcode = null,
        variantCode = this.productId,
        variantId = this.productId?.toInt(),
        isSelected = this.isSelected,
    )
}
