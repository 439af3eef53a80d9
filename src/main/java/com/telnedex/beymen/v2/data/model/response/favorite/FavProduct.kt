/*
 * Holds one favorite-list product as read from a response through Gson's SerializedName mappings,
 * plus a local isChecked flag, and turns it into the models other layers use: an analytics event,
 * a size list, display attributes and a pricing model. None of the conversions changes the
 * product, so they can be called in any order and repeated freely. Two of them, the analytics
 * event and the attribute list, depend on which FavSize entries have isSelected set to true. A
 * product with no sizes, or with no selected size, still converts, just with fewer filled values.
 */
package com.telnedex.beymen.v2.data.model.response.favorite

import com.google.gson.annotations.SerializedName
import com.telnedex.beymen.extensions.toAbsoluteUrl
import com.telnedex.beymen.model.AttributeModel
import com.telnedex.beymen.v2.analytics.BasketSteps
import com.telnedex.beymen.v2.analytics.bigdata.BigDataEventModel
import com.telnedex.beymen.v2.analytics.bigdata.BigDataEventSourceType
import com.telnedex.beymen.v2.data.model.response.productdetail.BottomBadgeModel
import com.telnedex.beymen.v2.data.model.response.productdetail.NewSize
import com.telnedex.beymen.v2.data.model.response.productdetail.ProductPromotionsModel
import com.telnedex.beymen.v2.presentation.utils.manager.ProductPriceTypeAndPropertiesModel

/**
 * Every serialized field is nullable with a null default, so any key missing from the payload
 * stays null and each conversion below has to tolerate that; isChecked carries no SerializedName
 * and starts as false.
 */
data class FavProduct(
        @SerializedName("productId") val productId: Int? = null,
        @SerializedName("variantId") val variantId: Int? = null,
        @SerializedName("externalSystemCode") val externalSystemCode: String? = null,
        @SerializedName("displayName") val displayName: String? = null,
        @SerializedName("brandCategoryId") val brandCategoryId: Int? = null,
        @SerializedName("brandCategoryName") val brandCategoryName: String? = null,
        @SerializedName("brandName") val brandName: String? = null,
        @SerializedName("brandUrl") val brandUrl: String? = null,
        @SerializedName("productUrl") val productUrl: String? = null,
        @SerializedName("actualPrice") val actualPrice: Double? = null,
        @SerializedName("actualPriceText") val actualPriceText: String? = null,
        @SerializedName("orginalPriceText") val orginalPriceText: String? = null,
        @SerializedName("originalPrice") val originalPrice: Double? = null,
        @SerializedName("discountRate") val discountRate: Double? = null,
        @SerializedName("images") val images: List<String>? = null,
        @SerializedName("discountRateText") val discountRateText: String? = null,
        @SerializedName("hasDiscount") val hasDiscount: Boolean? = null,
        @SerializedName("category") val category: String? = null,
        @SerializedName("position") val position: Int? = null,
        @SerializedName("onlineExclusive") val onlineExclusive: Int? = null,
        @SerializedName("color") val color: String? = null,
        @SerializedName("sizes") val sizes: List<FavSize>? = null,
        @SerializedName("sellerName") val sellerName: String? = null,
        @SerializedName("secondPrice") val secondPrice: Double? = null,
        @SerializedName("secondPriceText") val secondPriceText: String? = null,
        @SerializedName("showDefaultDiscountRate") val showDefaultDiscountRate: Boolean? = null,
        @SerializedName("newDiscountRateText") val newDiscountRateText: String? = null,
        @SerializedName("newDiscountRate") val newDiscountRate: Double? = null,
        @SerializedName("sizeSystem") val sizeSystem: String? = null,
        @SerializedName("productStatus") val productStatus: String? = null,
        @SerializedName("season") val season: String? = null,
        @SerializedName("stock") val stock: Int? = null,
        @SerializedName("gender") val gender: String? = null,
        @SerializedName("component") val component: String? = null,
        @SerializedName("bottomBadge") val bottomBadge: BottomBadgeModel? = null,
        @SerializedName("isConsigment") val isConsigment: String? = null,
        @SerializedName("purchaseType") val purchaseType: String? = null,
        @SerializedName("productPromotions") val productPromotions: List<ProductPromotionsModel>? = null,
        @SerializedName("hasPreImageTag") val hasPreImageTag: Boolean? = null,
        @SerializedName("isTwentyFourCargo") val isTwentyFourCargo: Boolean? = null,
        @SerializedName("variantTypeText") val variantTypeText: String? = null,
        @SerializedName("secondLevelOfGoodType") val secondLevelOfGoodType: String? = null,
        @SerializedName("combinedAttributeOptionValue") val combinedAttributeOptionValue: String? = null,
        @SerializedName("model") val model: String? = null,
        @SerializedName("mainCategory") val mainCategory: String? = null,
        @SerializedName("subCategory") val subCategory: String? = null,
        @SerializedName("productGroup") val productGroup: String? = null,
        @SerializedName("isOutOfStock") val isOutOfStock: Boolean? = null,
        @SerializedName("showBackInStockFeatureWhenStockOut") val showBackInStockFeatureWhenStockOut: Boolean? = null,
        var isChecked: Boolean = false
) {
    // Builds the analytics event from the current selection: the variant id comes from the first
    // size marked selected, so it is null when none is, and only the first promotion supplies
    // campaignID and campaignPrice. selectedProductQuantity is parsed once for quantity and again
    // for lowstockAlert, so a non-numeric string makes both null. initialPrice falls back to
    // actualPrice when originalPrice is null, and a null productUrl is passed to toAbsoluteUrl as
    // an empty string.
    fun convertToBigDataEventModel(selectedProductQuantity: String?, eventSourceType: BigDataEventSourceType, steps: BasketSteps): BigDataEventModel {
        return BigDataEventModel(
                step = steps.stepName,
                productId = productId,
                productVariantId = sizes?.firstOrNull { it.isSelected == true }?.variantId,
                quantity = selectedProductQuantity?.toIntOrNull(),
                campaignID = productPromotions?.firstOrNull()?.campaignId,
                // no value for a zero quantity, "true" for up to two items
                lowstockAlert = selectedProductQuantity?.toIntOrNull()?.let {
                    // Worked values: "0" gives null, "2" gives "true", "5" gives "false", and "-1"
                    // also gives "true" because only values above two count as not low.
                    if (it == 0) {
                        null
                    } else {
                        if (it > 2) {
                            "false"
                        } else {
                            "true"
                        }
                    }
                },
                eventSource = eventSourceType.name,
                oldPrice = secondPrice,
                actualPrice = actualPrice,
                initialPrice = originalPrice ?: actualPrice,
                campaignPrice = productPromotions?.firstOrNull()?.promotedPrice,
                null,
                pageUrl = (productUrl ?: "").toAbsoluteUrl()
        )
    }

    // Converts each FavSize through toNewSize and keeps the original order; a null sizes list
    // yields null rather than an empty list, so callers must check for null.
    fun toFavSizeList(): List<NewSize>? {
        return sizes?.map { favSize ->
            favSize.toNewSize()
        }
    }

    // Returns the attributes in a fixed order: color first under the label "Renk", then one
    // "Beden" entry for each selected size, following the order of sizes. If several sizes are
    // selected, each adds its own entry. If color and sizes are both null, the list is empty,
    // never null.
    fun toFavoriteItemAttributeModel(): ArrayList<AttributeModel> {
        val favoriteItemAttributeModels = ArrayList<AttributeModel>().apply {
            color?.let {
                add(AttributeModel(valueText = it, displayName = "Renk"))
            }
            sizes?.let {
                it.forEach { favSize ->
                    if (favSize.isSelected == true) {
                        // The size entry takes favSize.sizeName as it stands, so a selected size
                        // without a name still adds a "Beden" entry whose value is null.
                        add(AttributeModel(displayName = "Beden", valueText = favSize.sizeName))
                    }
                }
            }
        }

        return favoriteItemAttributeModels
    }

    // Uses originalPrice and its text as the struck-through price and actualPrice and its text as
    // the price on screen. The second price, discount fields and promotions pass through
    // unchanged.
    fun toProductPriceTypeAndPropertiesModel(): ProductPriceTypeAndPropertiesModel {
        return ProductPriceTypeAndPropertiesModel(strikeThroughPriceToShowOnScreen = originalPrice, strikeThroughPriceToShowOnScreenText = orginalPriceText, actualPriceToShowOnScreen = actualPrice,
                actualPriceToShowOnScreenText = actualPriceText, secondPrice = secondPrice, secondPriceText = secondPriceText, newDiscountRate = newDiscountRate,
                newDiscountRateText = newDiscountRateText, showDefaultDiscountRate = showDefaultDiscountRate, productPromotions = productPromotions, bottomBadge = bottomBadge?.let {
            // Copies only badgeType, badgeDisplayName and variantIds into a new BottomBadgeModel,
            // so the returned model does not share the badge instance with this product; a null
            // badge stays null.
            BottomBadgeModel(badgeType = it.badgeType, badgeDisplayName = it.badgeDisplayName, variantIds = it.variantIds)
        })
    }
}
