/*
 * Holds one favorited product and maps it to a product-detail model. convertProductModel copies
 * the sale price as ActualPrice, along with brand, name, id and category code, and copies
 * promotions into a new mutable list. Original and second prices, discount data, badges and images
 * are not carried over.
 */
package com.telnedex.beymen.model.responses

import com.telnedex.beymen.model.responses.productDetail.BottomBadge
import com.telnedex.beymen.model.responses.productDetail.ProductDetailResponseModel
import com.telnedex.beymen.model.responses.productDetail.ProductPromotionsModel

data class FavoriteItem(
    var Brand: String? = null,
    var CategoryCode: String? = null,
    var DisplayName: String? = null,
    var Image: String? = null,
    var IsOutOfStock: Boolean? = null,
    var OriginalPrice: Double? = null,
    var ProductId: Int? = null,
    var SalePrice: Double? = null,
    var Variants: List<VariantItem>? = emptyList(),
    var SecondPrice: Double? = null,
    var ShowDefaultDiscountRate: Boolean,
    var NewDiscountRateText: String? = null ,
    var ProductPromotions: List<ProductPromotionsModel>? = null,
    var NewDiscountRate: Double? = null,
    var Images: List<String>? = null,
    var TopBadge: BottomBadge? = null,
    var BottomBadge: BottomBadge? =null,
) {

    /**
     * variantValueText is null when Variants is null, when no entry has IsSelected exactly true,
     * or when the selected variant has no attributes. Only the first selected variant is read.
     */
    fun convertProductModel(): ProductDetailResponseModel {
        return ProductDetailResponseModel(
            ActualPrice = SalePrice,
            BrandName = Brand,
            DisplayName = DisplayName,
            ProductId = ProductId,
            CategoryName = CategoryCode,
            // First attribute value of the selected variant
            variantValueText = Variants?.firstOrNull { it.IsSelected == true }?.Attributes
                ?.firstOrNull()?.ValueText,
            ProductPromotions = ProductPromotions?.toMutableList(),
        )
    }
}
