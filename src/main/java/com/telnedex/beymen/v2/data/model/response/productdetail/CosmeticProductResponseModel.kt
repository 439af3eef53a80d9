/*
 * Holds one cosmetic product parsed by Gson from JSON, with each JSON key mapped to a property
 * through @SerializedName. Prices, the strike-through price, the second price, discount rates and
 * hopiParacik each come as a raw number beside ready-made text, so screens can show the text while
 * logic uses the number. Nested image, items and priceDetail objects are parsed into their own
 * types in the same pass.
 */
package com.telnedex.beymen.v2.data.model.response.productdetail

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable and has no default, so any key that is missing or null in the JSON
 * comes through as null and must be checked before use.
 */
data class CosmeticProductResponseModel (

        @SerializedName("productId")
        val productId: Int?,
        @SerializedName("displayName")
        val displayName: String?,
        @SerializedName("isAboutToRunOutOfStock")
        val isAboutToRunOutOfStock: Boolean?,
        @SerializedName("image")
        val image: CosmeticProductImage?,
        @SerializedName("items")
        val items: List<CosmeticProductItems>?,
        @SerializedName("priceDetail")
        val priceDetail: PriceDetail?,
        @SerializedName("actualPrice")
        val actualPrice: Double?,
        @SerializedName("actualPriceText")
        val actualPriceText: String?,
        @SerializedName("isStrikeThroughPriceExist")
        val isStrikeThroughPriceExist: Boolean?,
        @SerializedName("strikeThroughPrice")
        val strikeThroughPrice: Double?,
        @SerializedName("strikeThroughPriceText")
        val strikeThroughPriceText: String?,
        @SerializedName("secondPrice")
        val secondPrice: Double?,
        @SerializedName("secondPriceText")
        val secondPriceText: String?,
        @SerializedName("discountRate")
        val discountRate: Int?,
        @SerializedName("discountRateText")
        val discountRateText: String?,
        @SerializedName("showDefaultDiscountRate")
        val showDefaultDiscountRate: Boolean?,
        @SerializedName("newDiscountRateText")
        val newDiscountRateText: String?,
        @SerializedName("newDiscountRate")
        val newDiscountRate: Double?,
        @SerializedName("hasHopiParacik")
        val hasHopiParacik: Boolean?,
        @SerializedName("hopiParacik")
        val hopiParacik: Int?,
        @SerializedName("hopiParacikText")
        val hopiParacikText: String?,
        @SerializedName("brandName")
        val brandName: String?,
        @SerializedName("brandCategoryId")
        val brandCategoryId: Int?
)
