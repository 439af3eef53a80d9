package com.telnedex.beymen.model

import android.os.Parcelable
import com.telnedex.beymen.model.responses.productDetail.ProductDetailResponseModel
import com.telnedex.beymen.model.responses.productDetail.ProductPromotionsModel
import com.telnedex.beymen.model.responses.productListResponse.Size
import kotlinx.parcelize.Parcelize

/**
 * What the size selection screen needs of a product that is added to the basket or the favourites
 * from a list.
 */
@Parcelize
data class AddToBasketAndFavoriteSelectSizeModel(
    var brandName: String? = null,
    var imageUrl: String? = null,
    var sizeList: List<Size>? = null,
    var category: String? = null,
    var color: String? = null,
    var newDiscountRate: Double? = null,
    var newDiscountRateText: String? = null,
    var secondPrice: Double? = null,
    var secondPriceText: String? = null,
    var showDefaultDiscountRate: Boolean? = null,
    var actualPriceToShowOnScreen: Double? = null,
    var actualPriceToShowOnScreenText: String? = null,
    var strikeThroughPriceToShowOnScreenText: String? = null,
    var displayName: String? = null,
    var price: Double? = null,
    var productId: String? = null,
    var matchedVariantId: String? = null,
    var productPromotions: List<ProductPromotionsModel>? = null,
    var sizeSystem: String? = null,
    var showDiscount: Boolean? = null,
    var showSecondPrice: Boolean? = null,
    var isIsStrikeThroughPriceExists: Boolean? = null
) : Parcelable {

    // The product fields the analytics product events read.
    fun toProductResponseModel() = ProductDetailResponseModel(
        ActualPrice = actualPriceToShowOnScreen,
        ActualPriceText = actualPriceToShowOnScreenText,
        BrandName = brandName,
        DisplayName = displayName,
        IsStrikeThroughPriceExist = isIsStrikeThroughPriceExists,
        ProductId = productId?.toIntOrNull(),
        StrikeThroughPriceText = strikeThroughPriceToShowOnScreenText,
        SizeSystem = sizeSystem,
        CategoryName = category,
        SecondPrice = secondPrice,
        SecondPriceText = secondPriceText,
        ShowDefaultDiscountRate = showDefaultDiscountRate,
        NewDiscountRateText = newDiscountRateText,
        NewDiscountRate = newDiscountRate,
        ProductPromotions = productPromotions
    )
}
