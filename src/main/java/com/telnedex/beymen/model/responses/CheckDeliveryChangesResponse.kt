/*
 * Holds one product variant's descriptive, pricing and delivery-badge data, read by Gson from
 * PascalCase JSON keys, and turns it into two display-oriented forms. One conversion builds a list
 * of labelled attributes from color, size and quantity. The other maps the price fields into a
 * ProductPriceTypeAndPropertiesModel with TL-formatted price texts.
 */
package com.telnedex.beymen.model.responses

import com.google.gson.annotations.SerializedName
import com.telnedex.beymen.model.AttributeModel
import com.telnedex.beymen.model.TopDeliveryInformation
import com.telnedex.beymen.utils.Utils
import com.telnedex.beymen.v2.presentation.utils.manager.ProductPriceTypeAndPropertiesModel

/**
 * Every property is nullable with a null default, so a key absent from the JSON leaves its field
 * null, and both conversions below have to cope with that.
 */
data class CheckDeliveryChangesResponse(
    @SerializedName("VariantId")
    val variantId: Int? = null,
    @SerializedName("DisplayName")
    val displayName: String? = null,
    @SerializedName("Brand")
    val brand: String? = null,
    @SerializedName("Size")
    val size: String? = null,
    @SerializedName("Color")
    val color: String? = null,
    @SerializedName("VariantDisplayName")
    val variantDisplayName: String? = null,
    @SerializedName("SalePrice")
    val salePrice: Double? = null,
    @SerializedName("OriginalPrice")
    val originalPrice: Double? = null,
    @SerializedName("Quantity")
    val quantity: Int? = null,
    @SerializedName("SecondPrice")
    val secondPrice: Double? = null,
    @SerializedName("NewDiscountRateText")
    val newDiscountRateText: String? = null,
    @SerializedName("ShowDefaultDiscountRate")
    val showDefaultDiscountRate: Boolean? = null,
    @SerializedName("ResizedImage")
    val resizedImage: String? = null,
    @SerializedName("DiscountRate")
    val discountRate: Double? = null,
    @SerializedName("TopDeliveryInformation")
    val topDeliveryInformation: TopDeliveryInformation? = null,
    @SerializedName("IsSameDay")
    val isSameDay: Boolean? = null,
    @SerializedName("SameDayBadge")
    val sameDayBadge: String? = null,
    @SerializedName("IsFast")
    val isFast: Boolean? = null,
    @SerializedName("FastBadge")
    val fastBadge: String? = null
) {
    /**
     * Adds entries in a fixed order (color, then size, then quantity), skipping any null field, so
     * an all-null response yields an empty list.
     */
    fun toEditedAttributeModel(): ArrayList<AttributeModel> {
        val list = arrayListOf<AttributeModel>()
        color?.let { list.add(AttributeModel(null, null, null, it, "Renk", null, null)) }
        size?.let { list.add(AttributeModel(null, null, null, it, "Beden", null, null)) }
        // Quantity is turned into text before it is stored, so a quantity of 3 becomes "3".
        quantity?.let { list.add(AttributeModel(null, null, null, it.toInt().toString(), "Adet", null, null)) }
        return list
    }

    /**
     * The strike-through flag compares the nullable prices directly. Original 100.0 with sale 80.0
     * gives true, equal values give false, both null give false, and only one null gives true.
     * Promotions are always empty and the bottom badge is always null here.
     */
    fun toProductPriceTypeAndPropertiesModel() = ProductPriceTypeAndPropertiesModel(
        isStrikeThroughPriceExists = originalPrice != salePrice,
        strikeThroughPriceToShowOnScreen = originalPrice,
        strikeThroughPriceToShowOnScreenText = Utils.formatPriceRounded(originalPrice, "TL"),
        actualPriceToShowOnScreen = salePrice,
        actualPriceToShowOnScreenText = Utils.formatPriceRounded(salePrice, "TL"),
        secondPrice = secondPrice,
        secondPriceText = Utils.formatPriceRounded(secondPrice, "TL"),
        newDiscountRate = discountRate,
        newDiscountRateText = newDiscountRateText,
        showDefaultDiscountRate = showDefaultDiscountRate,
        productPromotions = emptyList(),
        bottomBadge = null
    )
}
