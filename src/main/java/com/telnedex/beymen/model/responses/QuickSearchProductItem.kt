/*
 * Holds one product entry from a quick search reply, filled by Gson from the JSON keys named in
 * each SerializedName. Every field is nullable with a null default except the badge list. That
 * list defaults to empty, is read through TopBadgeAdapter, and is accepted under any of four key
 * spellings. Each price comes both as a number and as display text.
 */
package com.telnedex.beymen.model.responses

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.telnedex.beymen.model.responses.productDetail.TopBadge
import com.telnedex.beymen.v2.data.model.response.productdetail.TopBadgeAdapter

/**
 * Every parameter has a default, so Kotlin gives this class a no-argument constructor. A key
 * missing from the JSON therefore keeps its default; for example, a reply with no badge key gives
 * an empty topBadges list rather than null.
 */
data class QuickSearchProductItem(
    @SerializedName("ProductId")
    var productId: Int? = null,
    @SerializedName("Brand")
    var brand: String? = null,
    @SerializedName("DiscountRate")
    var discountRate: Int? = null,
    @SerializedName("DiscountRateText")
    var discountRateText: String? = null,
    @SerializedName("DisplayName")
    var displayName: String? = null,
    @SerializedName("FriendlyUri")
    var friendlyUri: String? = null,
    @SerializedName("IsStrikeThroughPriceExists")
    var isStrikeThroughPriceExists: Boolean? = null,
    @SerializedName("OriginalPrice")
    var originalPrice: Double? = null,
    @SerializedName("OriginalPriceText")
    var originalPriceText: String? = null,
    @SerializedName("ProductMainImages")
    var productMainImages: String? = null,
    @SerializedName("SalePrice")
    var salePrice: Double? = null,
    @SerializedName("SalePriceText")
    var salePriceText: String? = null,
    @SerializedName("SecondPrice")
    var secondPrice: Double? = null,
    @SerializedName("SecondPriceText")
    var secondPriceText: String? = null,
    @SerializedName("ShowDefaultDiscountRate")
    var showDefaultDiscountRate: Boolean? = null,
    @SerializedName(value = "TopBadges", alternate = ["TopBadge", "topBadges", "topBadge"])
    @JsonAdapter(TopBadgeAdapter::class)
    val topBadges: List<TopBadge> = listOf(),
)
