/*
 * Models one favourite product as parsed from JSON by Gson, keyed by the `@SerializedName` names.
 * It also converts the product for display in two ways: `toProductPriceTypeAndPropertiesModel`
 * builds the price and badge model, and `toSizeList` builds the size options. Top badges go
 * through `TopBadgeAdapter` and are read from any of four key spellings.
 */
package com.telnedex.beymen.v2.data.model.response.basket

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.telnedex.beymen.v2.data.model.response.productdetail.BottomBadgeModel
import com.telnedex.beymen.v2.data.model.response.productdetail.NewSize
import com.telnedex.beymen.v2.data.model.response.productdetail.ProductPromotionsModel
import com.telnedex.beymen.v2.data.model.response.productdetail.TopBadgeAdapter
import com.telnedex.beymen.v2.presentation.utils.formatCurrency
import com.telnedex.beymen.v2.presentation.utils.manager.ProductPriceTypeAndPropertiesModel

data class FavouriteItem(
    @SerializedName("Brand")
    var brand: String? = null,
    @SerializedName("CategoryCode")
    var categoryCode: String? = null,
    @SerializedName("DisplayName")
    var displayName: String? = null,
    @SerializedName("Image")
    var image: String? = null,
    @SerializedName("IsOutOfStock")
    var isOutOfStock: Boolean? = null,
    @SerializedName("OriginalPrice")
    var originalPrice: Double? =null,
    @SerializedName("ProductId")
    var productId: Int? = null,
    @SerializedName("SalePrice")
    var salePrice: Double? =null,
    @SerializedName("Variants")
    var variants: List<VariantItemV2>? = emptyList(),
    @SerializedName("SecondPrice")
    var secondPrice: Double? =null,
    @SerializedName("ShowDefaultDiscountRate")
    var showDefaultDiscountRate: Boolean,
    @SerializedName("NewDiscountRateText")
    var newDiscountRateText: String? =null,
    @SerializedName("ProductPromotions")
    var productPromotions: List<ProductPromotionsModel>? =null,
    @SerializedName("NewDiscountRate")
    var newDiscountRate: Double? =null,
    @SerializedName("Images")
    var images: List<String>? =null,
    @JsonAdapter(TopBadgeAdapter::class)
    @SerializedName(value = "TopBadges", alternate = ["TopBadge", "topBadges", "topBadge"])
    val topBadges: List<BottomBadgeModel> = emptyList(),
    @SerializedName("BottomBadge")
    var bottomBadge: BottomBadgeModel? = null,
    @SerializedName("SizeSystem")
    var sizeSystem: String? = null,
    @SerializedName("Color")
    var color: String? = null,
    @SerializedName("VariantTypeText")
    var variantTypeText: String? = null,
    @SerializedName("SizeConstant")
    var sizeConstant: String? = null
)
{
    // The strike-through flag is true whenever the two prices differ, for example 100.0 and 80.0,
    // and also when only one of them is null. When both are null they compare equal and the flag
    // is false. Each formatted price is null when its price is null. The arguments after the first
    // are positional, so their order must match the constructor's parameter order.
    fun toProductPriceTypeAndPropertiesModel() = ProductPriceTypeAndPropertiesModel(
        isStrikeThroughPriceExists = originalPrice != salePrice,
        originalPrice,
        originalPrice?.formatCurrency(),
        salePrice,
        salePrice?.formatCurrency(),
        secondPrice,
        secondPrice?.formatCurrency(),
        newDiscountRate,
        newDiscountRateText,
        showDefaultDiscountRate,
        productPromotions,
        bottomBadge
    )

    // Null variants give an empty list rather than null.
    fun toSizeList() = variants?.map {
        // Only the first attribute supplies the text and code; a variant with no attributes gets
        // nulls for both. The barcode is always empty, and a null selection counts as unselected.
        NewSize(
            stockQuantity = it.quantity,
            valueText = it.attributes?.getOrNull(0)?.valueText,
            variantBarcode = "",
            variantCode = it.attributes?.getOrNull(0)?.codeName,
            variantId = it.id,
            isSelected = it.isSelected ?: false
        )
    } ?: emptyList()
}
