/*
 * Holds one product of a shop-the-look response as Gson reads it from JSON and turns it into the
 * models other layers use. Each property is bound to a JSON key through SerializedName. Top badges
 * accept four key spellings and are parsed by BadgeListDeserializer. Three methods read the fields
 * without changing them: one builds an analytics event for a basket step, one builds the price and
 * badge model for display, and one builds the top badge list.
 */
package com.telnedex.beymen.v2.data.model.response.shopthelook

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.telnedex.beymen.extensions.toAbsoluteUrl
import com.telnedex.beymen.v2.analytics.BasketSteps
import com.telnedex.beymen.v2.analytics.bigdata.BigDataEventModel
import com.telnedex.beymen.v2.analytics.bigdata.BigDataEventSourceType
import com.telnedex.beymen.v2.data.model.response.productdetail.BadgeListDeserializer
import com.telnedex.beymen.v2.data.model.response.productdetail.BottomBadgeModel
import com.telnedex.beymen.v2.data.model.response.productdetail.ProductPromotionsModel
import com.telnedex.beymen.v2.data.model.response.productdetail.TopBadgeModel
import com.telnedex.beymen.v2.presentation.utils.manager.ProductPriceTypeAndPropertiesModel

/**
 * Prices come in three pairs, each a number plus ready-made text: actual, original and second. The
 * display and analytics mappings assign these pairs to different slots.
 */
data class ShopTheLookProductModel(
    @SerializedName("productId")
    val productId: Int,
    @SerializedName("displayName")
    val displayName: String,
    @SerializedName("brandCategoryId")
    val brandCategoryId: Int,
    @SerializedName("brandCategoryName")
    val brandCategoryName: String,
    @SerializedName("brandName")
    val brandName: String,
    @SerializedName("productUrl")
    val productUrl: String,
    @SerializedName("actualPrice")
    val actualPrice: Double,
    @SerializedName("actualPriceText")
    val actualPriceText: String,
    @SerializedName("originalPrice")
    val originalPrice: Double,
    @SerializedName("orginalPriceText")
    val orginalPriceText: String,
    @SerializedName("secondPrice")
    val secondPrice: Double,
    @SerializedName("secondPriceText")
    val secondPriceText: String,
    @SerializedName("hasDiscount")
    val hasDiscount: Boolean,
    @SerializedName("discountRate")
    val discountRate: Double,
    @SerializedName("newDiscountRate")
    val newDiscountRate: Double,
    @SerializedName("newDiscountRateText")
    val newDiscountRateText: String,
    @SerializedName("showDefaultDiscountRate")
    val showDefaultDiscountRate: Boolean,
    @SerializedName("images")
    val images: List<String>,
    @SerializedName("variant")
    val variant: String,
    @SerializedName("category")
    val category: String,
    @SerializedName("onlineExclusive")
    val onlineExclusive: Int,
    @SerializedName("sellerName")
    val sellerName: String,
    @SerializedName("deliveryDate")
    val deliveryDate: String,
    @SerializedName("categoryId")
    val categoryId: Int,
    @SerializedName("component")
    val component: String,
    @SerializedName("stock")
    val stock: Int,
    @SerializedName("sizeSystem")
    val sizeSystem: String,
    @SerializedName("season")
    val season: String,
    @SerializedName("purchaseType")
    val purchaseType: String,
    @SerializedName("gender")
    val gender: String,
    @SerializedName("productPromotions")
    val productPromotions: List<ProductPromotionsModel>,
    @SerializedName("sizes")
    val sizes: Sizes,
    @SerializedName("tagParams")
    val tagParams: TagParams,
    @SerializedName("colors")
    val colors: List<Color>,
    @SerializedName(value = "TopBadges", alternate = ["TopBadge", "topBadges", "topBadge"])
    @JsonAdapter(BadgeListDeserializer::class)
    val topBadges: List<Badge> = listOf(),
    @SerializedName("bottomBadge")
    val bottomBadge: Badge?,
) {
    // Variant and quantity strings are parsed with toIntOrNull, so a non-numeric value becomes
    // null instead of throwing. Quantity "2" gives quantity 2 with lowstockAlert "true", "5" gives
    // "false", and "abc" gives null for both. Campaign ID and campaign price come only from the
    // first promotion, and an empty list gives null for both. oldPrice takes secondPrice and
    // initialPrice takes originalPrice. The page URL is productUrl made absolute, and no share URL
    // is ever sent.
    fun convertToBigDataEventModel(
        variantID: String?,
        selectedProductQuantity: String?,
        eventSourceType: BigDataEventSourceType,
        steps: BasketSteps
    ): BigDataEventModel = BigDataEventModel(
        steps.stepName,
        productId = productId,
        productVariantId = variantID?.toIntOrNull(),
        quantity = selectedProductQuantity?.toIntOrNull(),
        campaignID = productPromotions?.takeIf { it.isNotEmpty() }?.get(0)?.campaignId,
        // "true" when a non-zero quantity is at most 2, null when missing or zero
        lowstockAlert = selectedProductQuantity?.toIntOrNull()
            ?.takeIf { it != 0 }?.let { if (it <= 2) "true" else "false" },
        eventSource = eventSourceType.name,
        oldPrice = secondPrice,
        actualPrice = actualPrice,
        initialPrice = originalPrice,
        campaignPrice = productPromotions?.takeIf { it.isNotEmpty() }?.get(0)?.promotedPrice,
        shareUrl = null,
        pageUrl = productUrl.orEmpty().toAbsoluteUrl()
    )

    // originalPrice and its text become the struck-through price, while actualPrice and its text
    // become the price shown. Second price, new discount rate and promotions are passed through
    // unchanged. A null bottomBadge gives a null bottom badge.
    fun toProductPriceTypeAndPropertiesModel(): ProductPriceTypeAndPropertiesModel =
        ProductPriceTypeAndPropertiesModel(
            strikeThroughPriceToShowOnScreen = originalPrice,
            strikeThroughPriceToShowOnScreenText = orginalPriceText,
            actualPriceToShowOnScreen = actualPrice,
            actualPriceToShowOnScreenText = actualPriceText,
            secondPrice = secondPrice,
            secondPriceText = secondPriceText,
            newDiscountRate = newDiscountRate,
            newDiscountRateText = newDiscountRateText,
            showDefaultDiscountRate = showDefaultDiscountRate,
            productPromotions = productPromotions,
            bottomBadge = bottomBadge?.let {
                // The badge type and display name are passed by position and the variant IDs by
                // name.
                BottomBadgeModel(
                    it.badgeType,
                    it.badgeDisplayName,
                    variantIds = it.variantIds
                )
            }
        )

    // Maps each top badge in its original order and copies the result into a mutable ArrayList.
    // The result is null only when topBadges is null, and an empty list stays empty.
    fun toTopBadgeList(): ArrayList<TopBadgeModel>? =
        topBadges?.map { it.toTopBadgeModel() }?.let { ArrayList(it) }
}
