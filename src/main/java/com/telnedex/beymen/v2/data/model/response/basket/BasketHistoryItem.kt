/*
 * Describes one product from the basket history as received from the server, with prices, discount
 * data, badges and its size variants. Gson fills the fields from the annotated keys. Two mapping
 * methods then turn an item into the price model and size list used in presentation, reading only
 * the stored fields and changing nothing.
 */
package com.telnedex.beymen.v2.data.model.response.basket

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.telnedex.beymen.v2.data.model.response.productdetail.NewSize
import com.telnedex.beymen.v2.data.model.response.productdetail.TopBadgeAdapter
import com.telnedex.beymen.v2.data.model.response.productdetail.TopBadgeModel
import com.telnedex.beymen.v2.presentation.utils.formatCurrency
import com.telnedex.beymen.v2.presentation.utils.manager.ProductPriceTypeAndPropertiesModel

/**
 * Only showDefaultDiscountRate and hasDiscount lack defaults. topBadges is parsed through
 * TopBadgeAdapter and accepts any of four key spellings.
 */
data class BasketHistoryItem(
    @SerializedName("BrandName")
    var brandName: String? = null,

    @SerializedName("Category")
    var category: String? = null,

    @SerializedName("DisplayName")
    var displayName: String? = null,

    @SerializedName("ProductUrl")
    var productUrl: String? = null,

    @SerializedName("Image")
    var image: String? = null,

    @SerializedName("Color")
    var color: String? = null,

    @SerializedName("Gender")
    var gender: String? = null,

    @SerializedName("SellerName")
    var sellerName: String? = null,

    @SerializedName("IsOutOfStock")
    var isOutOfStock: Boolean? = null,

    @SerializedName("OriginalPrice")
    var originalPrice: Double? = null,

    @SerializedName("ProductId")
    var productId: Int? = null,

    @SerializedName("ProductGroupId")
    var productGroupId: Int? = null,

    @SerializedName("DiscountRate")
    var discountRate: Int? = null,

    @SerializedName("ActualPrice")
    var actualPrice: Double? = null,

    @SerializedName("Variants")
    var variants: List<BasketHistoryVariantItem>? = emptyList(),

    @SerializedName("SecondPrice")
    var secondPrice: Double? = null,

    @SerializedName("ShowDefaultDiscountRate")
    var showDefaultDiscountRate: Boolean,

    @SerializedName("HasDiscount")
    var hasDiscount: Boolean,

    @SerializedName("NewDiscountRate")
    var newDiscountRate: Int? = null,

    @SerializedName("NewDiscountRateText")
    var newDiscountRateText: String? = null,

    @JsonAdapter(TopBadgeAdapter::class)
    @SerializedName(value = "TopBadges", alternate = ["TopBadge", "topBadges", "topBadge"])
    val topBadges: List<TopBadgeModel> = emptyList(),

    @SerializedName("VariantDisplayName")
    var variantDisplayName: String? = null,

    @SerializedName("SizeConstant")
    var sizeConstant: String? = null,
) {
    // The first argument is true whenever originalPrice and actualPrice differ, including when
    // just one is null; for example, 100.0 and 80.0 give true, while two nulls give false.
    fun toProductPriceTypeAndPropertiesModel() = with(this) {
        // Each price is passed with its formatCurrency text, which is null when the price is null.
        // newDiscountRate is widened to Double, and the last two arguments are always null.
        ProductPriceTypeAndPropertiesModel(
            originalPrice != actualPrice,
            originalPrice,
            originalPrice?.formatCurrency(),
            actualPrice,
            actualPrice?.formatCurrency(),
            secondPrice,
            secondPrice?.formatCurrency(),
            newDiscountRate?.toDouble(),
            newDiscountRateText,
            showDefaultDiscountRate,
            null,
            null
        )
    }

    // A null variants list yields an empty list rather than null.
    fun toSizeList(): List<NewSize> = variants?.map {
        // The third and fourth arguments are always empty strings, and a null isSelected becomes
        // false.
        NewSize(
            it.quantity,
            it.valueText,
            "",
            "",
            it.variantId,
            it.isSelected ?: false
        )
    } ?: emptyList()
}
