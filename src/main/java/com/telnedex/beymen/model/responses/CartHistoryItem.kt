/*
 * Models one cart history product entry with its brand, price, discount, stock and variant data.
 * convertProductModel turns it into a ProductDetailResponseModel.
 */
package com.telnedex.beymen.model.responses

import com.telnedex.beymen.model.responses.productDetail.ProductDetailResponseModel
import com.telnedex.beymen.model.responses.productDetail.TopBadge

/**
 * ShowDefaultDiscountRate and HasDiscount have no defaults, so every construction must pass them.
 * Variants starts as an empty list but can still be set to null.
 */
data class CartHistoryItem(
    var BrandName: String?= null,
    var Category: String?= null,
    var DisplayName: String?= null,
    var ProductUrl: String?= null,
    var Image: String?= null,
    var Color: String?= null,
    var Gender: String?= null,
    var SellerName: String?= null,
    var IsOutOfStock: Boolean?= null,
    var OriginalPrice: Double?= null,
    var ProductId: Int?= null,
    var ProductGroupId: Int?= null,
    var DiscountRate: Int?= null,
    var ActualPrice: Double?= null,
    var Variants: List<CartHistoryVariantItem>?= emptyList(),
    var SecondPrice: Double?= null,
    var ShowDefaultDiscountRate: Boolean,
    var HasDiscount: Boolean,
    var NewDiscountRate: Int?= null,
    var NewDiscountRateText: String?= null,
    var topBadge: TopBadge?= null,
) {

    // Builds a product model from this entry; the variant id is taken from the selected variant ("null" if none)
    fun convertProductModel() : ProductDetailResponseModel {
        // Only these seven fields are copied, with Category going to CategoryName. OriginalPrice,
        // SecondPrice, discounts, stock, image and seller are dropped. A variant counts as
        // selected only when IsSelected is exactly true.
        return ProductDetailResponseModel(
            ActualPrice = ActualPrice,
            BrandName = BrandName,
            DisplayName = DisplayName,
            ProductId = ProductId,
            CategoryName = Category,
            variantValueText = Variants?.firstOrNull { it.IsSelected == true }?.VariantId.toString(),
            TopBadge = topBadge
        )
    }

}
