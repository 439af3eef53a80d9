/*
 * Describes one recommended product as Gson reads it from a JSON object, each field bound to the
 * capitalized key in its @SerializedName. Prices arrive in pairs: a Double for arithmetic and a
 * preformatted text for display. This holds for the actual price, the strike-through price and the
 * second price. These objects are the items of RecommendedProductsResponse's data list.
 */
package com.telnedex.beymen.model.responses

import com.google.gson.annotations.SerializedName
import com.telnedex.beymen.model.responses.productListResponse.Size

/**
 * Nearly every field is nullable with a null default, so a missing key leaves it null. Two fields
 * differ: newDiscountRate is a non-null Double defaulting to 0.0, and sizeList has no default, so
 * Kotlin callers must pass it. Only sizeList and matchedVariantId are var and can be reassigned
 * after parsing.
 */
data class RecommendedProductsResponseData(
    @SerializedName("ProductId")
    val productId: Int? = null,
    @SerializedName("ExternalSystemCode")
    val externalSystemCode: String? = null,
    @SerializedName("DisplayName")
    val displayName: String? = null,
    @SerializedName("BrandName")
    val brandName: String? = null,
    @SerializedName("ImageUrl")
    val imageUrl: String? = null,
    @SerializedName("ImageUrls")
    val imageUrls: ArrayList<String>? = null,
    @SerializedName("StrikeThroughPriceToShowOnScreenText")
    val strikeThroughPriceToShowOnScreenText: String? = null,
    @SerializedName("StrikeThroughPriceToShowOnScreen")
    val strikeThroughPriceToShowOnScreen: Double? = null,
    @SerializedName("ActualPriceToShowOnScreenText")
    val actualPriceToShowOnScreenText: String? = null,
    @SerializedName("ActualPriceToShowOnScreen")
    val actualPriceToShowOnScreen: Double? = null,
    @SerializedName("IsStrikeThroughPriceExists")
    val isStrikeThroughPriceExists: Boolean? = null,
    @SerializedName("DiscountRate")
    val discountRate: Int? = null,
    @SerializedName("Price")
    val price: Double? = null,
    @SerializedName("CdnResizedImageUrl")
    val cdnResizedImageUrl: String? = null,
    @SerializedName("SecondPrice")
    val secondPrice: Double? = null,
    @SerializedName("SecondPriceText")
    val secondPriceText: String? = null,
    @SerializedName("ShowDefaultDiscountRate")
    val showDefaultDiscountRate: Boolean? = null,
    @SerializedName("NewDiscountRateText")
    val newDiscountRateText: String? = null,
    @SerializedName("NewDiscountRate")
    val newDiscountRate: Double = 0.0,
    @SerializedName("IsOutOfStock")
    val isOutOfStock: Boolean? = null,
    @SerializedName("SizeList")
    var sizeList: List<Size>,
    @SerializedName("MatchedVariantId")
    var matchedVariantId: Int? = null
)
