/*
 * Holds one product's detail as Gson maps it from JSON keys named in each SerializedName, giving
 * prices both as display text and as numbers, discount fields, images, sizes and promotions. Every
 * field has a default, so a key missing from the JSON leaves that default in place.
 */
package com.telnedex.beymen.model.responses.wideEyes

import com.google.gson.annotations.SerializedName
import com.telnedex.beymen.model.responses.productDetail.ProductPromotionsModel
import com.telnedex.beymen.model.responses.productListResponse.Size

/**
 * Because every constructor parameter has a default, Kotlin also generates a no-argument
 * constructor, so a missing NewDiscountRate key yields 0.0 instead of null. Only
 * productPromotions, matchedVariantId and sizeSystem are var, so they alone can be reassigned
 * after parsing.
 */
data class WideEyesProductDetail(
    @SerializedName("ProductId")
    val productId: Int? = null,
    @SerializedName("DisplayName")
    val displayName: String? = null,
    @SerializedName("BrandName")
    val brandName: String? = null,
    @SerializedName("ProductUrl")
    val productUrl: String? = null,
    @SerializedName("OrginalPriceText")
    val orginalPriceText: String? = null,
    @SerializedName("ActualPriceText")
    val actualPriceText: String? = null,
    @SerializedName("SecondPriceText")
    val secondPriceText: String? = null,
    @SerializedName("ActualPrice")
    val actualPrice: Double? = null,
    @SerializedName("OrginalPrice")
    val orginalPrice: Double? = null,
    @SerializedName("SecondPrice")
    val secondPrice: Double? = null,
    @SerializedName("DiscountRateText")
    val discountRateText: String? = null,
    @SerializedName("HasDiscount")
    val hasDiscount: Boolean? = null,
    @SerializedName("Image")
    val image: String? = null,
    @SerializedName("Images")
    val images: ArrayList<String>? = null,
    @SerializedName("Sizes")
    val sizes: ArrayList<Size>? = null,
    @SerializedName("DiscountRate")
    val discountRate: Int? = null,
    @SerializedName("NewDiscountRate")
    val newDiscountRate: Double = 0.0,
    @SerializedName("NewDiscountRateText")
    val newDiscountRateText: String? = null,
    @SerializedName("ShowDefaultDiscountRate")
    val showDefaultDiscountRate: Boolean? = null,
    @SerializedName("ProductPromotions")
    var productPromotions: List<ProductPromotionsModel>? = null,
    @SerializedName("MatchedVariantId")
    var matchedVariantId: Int? = null,
    @SerializedName("SizeSystem")
    var sizeSystem: String? = null
)
